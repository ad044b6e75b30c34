package cn.com.prirotia.sq.push;

/**
 * Integer codes for local notification actions, numbered 1 to 5: update, create, add, clear and
 * delete.
 */
public class Constants {
	public final static int UPDATE_LOCAL_NOTIFICATION=1;
	public final static int CREATE_LOCAL_NOTIFICATION=2;
	public final static int ADD_LOCAL_NOTIFICATION=3;
	public final static int CLEAR_LOCAL_NOTIFICATION=4;
	public final static int DELETE_LOCAL_NOTIFICATION=5;
}
