/*
 * Starts the app process: seeds a local contacts table on first run, enables crash reporting,
 * initializes the network request queue and configures push messaging. onCreate calls initDb
 * first, which checks whether the WXUserEntity table exists and, if not, starts CopyContactsThread
 * to fill it from default users in the background. The push agent gets a message handler that
 * tracks custom messages and builds notifications, and a click handler for custom actions.
 */
package cn.com.prirotia.sq;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import cn.com.galvevio.base.app.UILApplication;
import cn.com.galvevio.core.exception.LogUtil;
import cn.com.galvevio.core.volley.request.VolleyRequestManager;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.PhotoUtils;

import com.crashlytics.android.Crashlytics;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.List;

public class SqApplication extends UILApplication {
    
    private PushAgent mPushAgent;
	
    @Override
	public void onCreate() {
		super.onCreate();
		initDb();
		Fabric.with(this, new Crashlytics());
		//关闭抓bug
	    LogUtil.OpenBug = false;
	    
		// 初始化网络请求队列
		VolleyRequestManager.initialize(this);
		mPushAgent = PushAgent.getInstance(this);

		// Debug mode follows BuildConfig.DEBUG; the interval limit on local notifications is
		// switched off.
		mPushAgent.setDebugMode(BuildConfig.DEBUG);
		mPushAgent.setPushCheck(true);
		 mPushAgent.setLocalNotificationIntervalLimit(false);
		 UmengMessageHandler messageHandler = new UmengMessageHandler(){
			    @Override
			    public void dealWithCustomMessage(final Context context, final UMessage msg) {
			    	// Posts the tracking to a Handler created on the thread running this callback.
			    	new Handler().post(new Runnable() {
						@Override
						public void run() {
							// 对于自定义消息，PushSDK默认只统计送达。若开发者需要统计点击和忽略，则需手动调用统计方法。
							boolean isClickOrDismissed = true;
							// isClickOrDismissed is fixed to true, so each custom message is
							// recorded as clicked and the dismiss branch never runs.
							if(isClickOrDismissed) {
							    //自定义消息的点击统计
								UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
							} else {
							    //自定义消息的忽略统计
								UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
							}
						}
			    	});
			    }
			    @Override
			    public Notification getNotification(Context context, UMessage msg) {
			    	Notification mNotification;
			        // builder_id 1 gets the app's own layout with title, text and both icons; any
			        // other id uses the SDK default.
			        switch (msg.builder_id) {
			        case 1:
			            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			            RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
			            myNotificationView.setTextViewText(R.id.notification_title, msg.title);
			            myNotificationView.setTextViewText(R.id.notification_text, msg.text);
			            myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
			            myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
			            builder.setContent(myNotificationView)
			            .setContentTitle(msg.title)
			            .setSmallIcon(getSmallIconId(context, msg))
			            .setContentText(msg.text)
			            .setTicker(msg.ticker)
			            .setAutoCancel(true);
			            
			            mNotification = builder.getNotification();
			            // Sets the custom view on the built notification directly as well as
			            // through setContent.
			            mNotification.contentView = myNotificationView;
			            break;
			        default:
			            //默认为0，若填写的builder_id并不存在，也使用默认。
			        	mNotification = super.getNotification(context, msg);
			        	break;
			        }
			        return mNotification;
			    }

			};
			mPushAgent.setMessageHandler(messageHandler);
			// Enables push after the message handler is installed.
			mPushAgent.enable();
			
		 UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
			    // Custom notification actions are accepted and do nothing.
			    @Override
			    public void dealWithCustomAction(Context context, UMessage msg) {
			    }
		 };
		 mPushAgent.setNotificationClickHandler(notificationClickHandler);
		 
	}

	@Override
	public String getWeiboDeviceId() {
		return null;
	}

	@Override
	public void startDAU(Boolean login, Boolean callback) {
		
	}
	
	/**
	 * Shared with CopyContactsThread, which saves entities through it; set by initDb before the
	 * thread starts.
	 */
	DbUtils db=null;
	private void initDb(){
		db = DbUtils.create(this);
		try {
			// A missing table is the first-run signal; errors while checking are only printed and
			// no copy is started.
			boolean flag=db.tableIsExist(WXUserEntity.class);
			if(!flag){
				new CopyContactsThread().start();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies each default user into the database and its logo asset to the photo directory, then
	 * copies the shared default logo.
	 */
	class CopyContactsThread extends Thread{
		@Override
		public void run() {
			List<UserData> list=new DefaultUserParser().parser(getApplicationContext());
			for(int i=0;i<list.size();i++){
				UserData userData=list.get(i);
				WXUserEntity userEntity=new WXUserEntity();
				userEntity.setUserName(userData.getName());
				userEntity.setIndexString(FirstLetterUtils.getInstance().getPYIndexStr(userData.getName(), true));
				// Ids are the prefix plus the loop index with no padding: index 3 gives default003
				// and index 12 gives default0012.
				String s9Id="default00"+i;
				userEntity.setS9id(s9Id);
				String path=PhotoUtils.getInstance().getPhotoPath(getApplicationContext())+"/"
				              +s9Id+".jpg";
				// Saving shares the try with the copy, so a user whose logo fails to copy is not
				// saved, and the loop moves on.
				try {
					PhotoUtils.getInstance().copyAssetToSd(getApplicationContext(), userData.getLogo(), path);
					userEntity.setLogoImage("file://" + path);
					db.save(userEntity);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			//复制头像到手机
			try {
				String path=PhotoUtils.getInstance().getPhotoPath(getApplicationContext())+"/"
		                  +"default"+".jpg";
				// Copies default.png from the default-logo asset folder to default.jpg in the
				// photo directory; only the name changes.
				PhotoUtils.getInstance().copyAssetToSd(getApplicationContext(), Constant.DEFAULT_LOGO_PATH+"default.png", path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
