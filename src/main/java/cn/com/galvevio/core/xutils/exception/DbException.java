/*
 * Checked exception for failed database operations, built either from a message or by wrapping the
 * underlying cause.
 */
package cn.com.galvevio.core.xutils.exception;

/**
 * 数据库操作失败
 */
public class DbException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbException(String detailMessage) {
		super(detailMessage);
	}

	public DbException(Throwable throwable) {
		super(throwable);
	}
}
