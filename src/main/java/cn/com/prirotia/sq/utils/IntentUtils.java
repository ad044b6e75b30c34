/*
 * Static helpers that build explicit intents to open the app's screens from a calling activity or
 * context. Most methods set the target class and attach extras under fixed string keys such as
 * "itemModel", "intent-obj", "intent-flag" and "intent-obj-list". They then either start the
 * screen or start it for a result under the caller's request code. Fragment screens share one
 * path: showBaseFragmentAct or showSettingFragmentAct picks a host activity, and showFragmentAct
 * packs the title, the fragment's class name and an optional bundle into the intent. The class
 * keeps no state, so its methods can be called in any order.
 */
package cn.com.prirotia.sq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.act.AliPayReceiveActivity;
import cn.com.prirotia.sq.act.AliPayReceiveItemSettingActivity;
import cn.com.prirotia.sq.act.AliPayReceiveSettingActivity;
import cn.com.prirotia.sq.act.AliPaySendActivity;
import cn.com.prirotia.sq.act.AliPaySendItemSettingActivity;
import cn.com.prirotia.sq.act.AliPaySendSettingActivity;
import cn.com.prirotia.sq.act.BaseFragmentActivity;
import cn.com.prirotia.sq.act.BaseSettingFragActivity;
import cn.com.prirotia.sq.act.CameraRedPacketActivity;
import cn.com.prirotia.sq.act.CameraRedPacketSettingActivity;
import cn.com.prirotia.sq.act.ContactsActivity;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.act.MoreActivity;
import cn.com.prirotia.sq.act.SimpleEditActivity;
import cn.com.prirotia.sq.act.TimeItemSettingActivity;
import cn.com.prirotia.sq.act.UserEditActivity;
import cn.com.prirotia.sq.act.UserGuideActivity;
import cn.com.prirotia.sq.act.UserModifyActivity;
import cn.com.prirotia.sq.act.WXGroupHongbaoActivity;
import cn.com.prirotia.sq.act.WXGroupHongbaoItemSettingActivity;
import cn.com.prirotia.sq.act.WXGroupHongbaoSettingActivity;
import cn.com.prirotia.sq.act.WechatActivity;
import cn.com.prirotia.sq.act.WheelItemSettingActivity;
import cn.com.prirotia.sq.act.YuebaoActivity;
import cn.com.prirotia.sq.act.YuebaoItemSettingsActivity;
import cn.com.prirotia.sq.act.YuebaoSettingsActivity;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.frag.ReceivedRedLuckyFragment;
import cn.com.prirotia.sq.frag.ReceivedRedLuckyPersonalFragment;
import cn.com.prirotia.sq.frag.SentRedLuckyFragment;
import cn.com.prirotia.sq.frag.SentRedLuckyPersonalFragment;
import cn.com.prirotia.sq.frag.UserProtocolFragment;
import cn.com.prirotia.sq.frag.YearReceivedSettingFragment;
import cn.com.prirotia.sq.frag.YearSendSettingFragment;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.RedLuckyGroup;

import java.util.ArrayList;

public class IntentUtils {

	/**
	 * 直接启动主界面
	 * 
	 * @param activity
	 */
	public static void intentToMainTabAct(Activity activity) {
		// A plain start with no extras and no result, so the caller gets nothing back from the
		// main screen.
		Intent intent = new Intent();
		intent.setClass(activity, MainTabActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 用户引导界面
	 * 
	 * @param activity
	 */
	public static void intentToUserGuideAct(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, UserGuideActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 微信红包
	 * 
	 * @param activity
	 */
	public static void intentToWechatAct(Context activity) {
		// Accepts any Context, not only an activity, and only calls startActivity, so no result
		// comes back to the caller.
		Intent intent = new Intent();
		intent.setClass(activity, WechatActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到收到的红包
	 * 
	 * @param activity
	 */
	public static void intentToReceivedRedLuckyAct(Activity activity) {
		// Passes an empty bundle rather than null, so the host still receives an "intent-bundle"
		// extra. This overload starts the screen with request code 0.
		Class<?> cls = ReceivedRedLuckyFragment.class;
		Bundle bundle = new Bundle();
		showBaseFragmentAct(activity, "收到的红包", cls, bundle);
	}

	/**
	 * 跳转年度红包设置页面
	 * 
	 * @param activity
	 * @param group
	 * @param requestCode
	 */
	public static void intentToYearReceivedSettingAct(Activity activity,
			RedLuckyGroup group, int requestCode) {
		Bundle bundle = new Bundle();
		// The group is put into the bundle, not onto the intent, so it reaches the host nested
		// inside the "intent-bundle" extra under the key "intent-obj".
		bundle.putSerializable("intent-obj", group);
		// Uses the settings host, BaseSettingFragActivity, and starts it for a result so the
		// caller's onActivityResult sees requestCode.
		showSettingFragmentAct(activity, "年度收红包设置",
				YearReceivedSettingFragment.class, bundle, requestCode);
	}

	/**
	 * 跳转到发出的红包
	 * 
	 * @param activity
	 */
	public static void intentToSentRedLuckyAct(Activity activity) {
		Class<?> cls = SentRedLuckyFragment.class;
		Bundle bundle = new Bundle();
		// Same route as the received list: the plain fragment host, an empty bundle and request
		// code 0.
		showBaseFragmentAct(activity, "发出的红包", cls, bundle);
	}

	/**
	 * 打开个人发出红包
	 * 
	 * @param activity
	 */
	public static void intentToSentRedLuckyPersonalAct(Activity activity) {
		Class<?> cls = SentRedLuckyPersonalFragment.class;
		Bundle bundle = new Bundle();
		showBaseFragmentAct(activity, "个人发出的红包", cls, bundle);
	}

	/**
	 * 打开个人接收的红包
	 * 
	 * @param activity
	 */
	public static void intentToRecieveRedLuckyPersonalAct(Activity activity) {
		Class<?> cls = ReceivedRedLuckyPersonalFragment.class;
		Bundle bundle = new Bundle();
		showBaseFragmentAct(activity, "个人收到的红包", cls, bundle);
	}

	/**
	 * 发年度红包设置
	 * 
	 * @param activity
	 * @param group
	 * @param requestCode
	 */
	public static void intentToYearSendSettingAct(Activity activity,
			RedLuckyGroup group, int requestCode) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent-obj", group);
		// Mirrors the received-side settings call; only the title and the fragment class differ.
		showSettingFragmentAct(activity, "年度发红包设置",
				YearSendSettingFragment.class, bundle, requestCode);
	}

	/**
	 * Overload for screens that need no reply. It passes request code 0, and because 0 is not
	 * negative, startActivityForResult still reports a result to the caller under code 0.
	 */
	private static void showBaseFragmentAct(Activity act, String title,
			Class<?> cls, Bundle bundle) {
		showBaseFragmentAct(act, title, cls, bundle, 0);
	}

	/**
	 * Picks BaseFragmentActivity as the host; showSettingFragmentAct differs only in using
	 * BaseSettingFragActivity.
	 */
	private static void showBaseFragmentAct(Activity act, String title,
			Class<?> cls, Bundle bundle, int requestCode) {
		showFragmentAct(act, title, cls, bundle, BaseFragmentActivity.class,
				requestCode);
	}

	private static void showSettingFragmentAct(Activity act, String title,
			Class<?> cls, Bundle bundle, int requestCode) {
		showFragmentAct(act, title, cls, bundle, BaseSettingFragActivity.class,
				requestCode);
	}

	/**
	 * Shared launcher for both fragment hosts. The fragment travels as its fully qualified class
	 * name string, not as a Class object, so moving or renaming a fragment class changes the
	 * string that is sent.
	 */
	private static void showFragmentAct(Activity act, String title,
			Class<?> cls, Bundle bundle, Class<?> actCls, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra("intent-title", title);
		// For example, UserProtocolFragment is sent as
		// "cn.com.prirotia.sq.frag.UserProtocolFragment".
		intent.putExtra("intent-fragment-type", cls.getName());
		// A null bundle just leaves the "intent-bundle" extra out. Every caller in this class
		// passes a non-null bundle, even when it is empty.
		if (bundle != null) {
			intent.putExtra("intent-bundle", bundle);
		}
		intent.setClass(act, actCls);
		// Always started for a result, because act must be an Activity for this call.
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开余额宝页面
	 * 
	 * @param activity
	 */
	public static void intentToYuebaoAct(FragmentActivity activity) {
		Intent intent = new Intent();
		// Takes a FragmentActivity, so callers must hold one; the body only needs it as a Context.
		intent.setClass(activity, YuebaoActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 余额宝 设置动作
	 * 
	 * @param activity
	 */
	public static void intentToYuebaoSettingsAct(FragmentActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, YuebaoSettingsActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开余额宝个人设置界面
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToYuebaoSettingsItemSettingAct(Activity activity,
			ItemModel itemModel, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, YuebaoItemSettingsActivity.class);
		// The model is passed straight through under "itemModel", the same key used by every
		// item-setting screen in this class.
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开支付宝转账发送页面
	 * 
	 * @param activity
	 */
	public static void intentToAliPaySendAct(Context activity) {
		Intent intent = new Intent();
		// Context-based start with no extras, like the other top-level launchers.
		intent.setClass(activity, AliPaySendActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 支付宝收款
	 * 
	 * @param activity
	 */
	public static void intentToAliPayReceiveAct(Context activity) {
		Intent intent = new Intent();
		intent.setClass(activity, AliPayReceiveActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 支付宝转账发款设置
	 * 
	 * @param activity
	 * @param requestCode
	 */
	public static void intentToAliPaySendSettingAct(Activity activity,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, AliPaySendSettingActivity.class);
		// No extras are sent; the settings screen starts bare and replies under requestCode.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 支付宝转账收款设置
	 * 
	 * @param activity
	 * @param requestCode
	 */
	public static void intentToAliPayReceiveSettingAct(Activity activity,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, AliPayReceiveSettingActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 支付宝转账发款个人设置
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToAliPaySendItemSettingAct(Activity activity,
			ItemModel itemModel, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, AliPaySendItemSettingActivity.class);
		// Same pattern as the Yuebao item screen: one model under "itemModel", with the result
		// coming back under requestCode.
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 支付宝转账收款个人设置
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToAliPayReceiveItemSettingAct(Activity activity,
			ItemModel itemModel, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, AliPayReceiveItemSettingActivity.class);
		// Receive-side twin of the send item-setting launcher above.
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开简单编辑界面,传递类型及输入内容
	 * 
	 * @param activity
	 * @param editData
	 * @param requestCode
	 */
	public static void intentToSimpleEditAct(Activity activity,
			String editData, int requestCode) {
		// Delegates with -1 as the flag, so SimpleEditActivity always gets an "intent-flag" extra
		// even when the caller gives none.
		intentToSimpleEditAct(activity, editData, -1, requestCode);
	}

	/**
	 * 打开简单编辑界面,传递类型及输入内容
	 * 
	 * @param activity
	 * @param editData
	 * @param flag
	 * @param requestCode
	 */
	public static void intentToSimpleEditAct(Activity activity,
			String editData, int flag, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, SimpleEditActivity.class);
		// Wraps the plain text in a fresh ItemModel, so SimpleEditActivity gets the same
		// "itemModel" extra as the overload that takes a model directly.
		ItemModel itemModel = new ItemModel();
		itemModel.setText(editData);
		// 请求码决定输入类型: 3、4 为整数, 2 为小数
		if (requestCode == Constant.INTENT_REQUEST_LUCKYNUM
				|| requestCode == Constant.INTENT_REQUEST_NUM) {
			// The existing note gives the codes behind INTENT_REQUEST_LUCKYNUM and
			// INTENT_REQUEST_NUM. Both map to whole-number input.
			itemModel.setType(ItemModel.Type.number);
		} else if (requestCode == Constant.INTENT_REQUEST_ACCOUNT) {
			itemModel.setType(ItemModel.Type.numberDecimal);
		}
		// For any request code other than the three constants, setType is never called, so the
		// model keeps whatever type a new ItemModel starts with.
		intent.putExtra("itemModel", itemModel);
		// The flag travels next to the model. The three-argument overload sends -1 here.
		intent.putExtra("intent-flag", flag);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开简单编辑界面,传递itemModel
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToSimpleEditAct(Activity activity,
			ItemModel itemModel, int requestCode) {

		// Unlike the String overload, the caller's model is sent as is, so its input type is not
		// derived from requestCode.
		Intent intent = new Intent();
		intent.setClass(activity, SimpleEditActivity.class);
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 进入联系人界面
	 * 
	 * @param activity
	 * @param userData
	 * @param requestCode
	 */
	public static void intentToContactAct(Activity activity, UserData userData,
			int requestCode) {
		// Sends -1 as the flag when the caller gives none.
		intentToContactAct(activity, userData, -1, requestCode);
	}

	/**
	 * 进入联系人界面
	 * 
	 * @param activity
	 * @param userData
	 * @param flag
	 * @param requestCode
	 */
	public static void intentToContactAct(Activity activity, UserData userData,
			int flag, int requestCode) {
		Intent intent = new Intent();
		// The single-user overloads use "intent-obj", while the list overload below uses
		// "intent-obj-list", so each path sets only its own key.
		intent.putExtra("intent-obj", userData);
		intent.putExtra("intent-flag", flag);
		intent.setClass(activity, ContactsActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 选中的列表
	 * 
	 * @param activity
	 * @param userData
	 * @param flag
	 * @param requestCode
	 */
	public static void intentToContactAct(Activity activity,
			ArrayList<String> userData, int flag, int requestCode) {
		Intent intent = new Intent();
		// The selected entries travel as a String list. No "intent-obj" extra is set on this path.
		intent.putStringArrayListExtra("intent-obj-list", userData);
		intent.putExtra("intent-flag", flag);
		intent.setClass(activity, ContactsActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 编辑新增用户
	 * 
	 * @param activity
	 * @param userData
	 * @param requestCode
	 */
	public static void intentToUserEditAct(Activity activity,
			UserData userData, int requestCode) {
		// Unlike the contact and simple-edit overloads, this three-argument form sends no
		// "intent-flag" extra at all instead of -1.
		Intent intent = new Intent();
		intent.putExtra("intent-obj", userData);
		intent.setClass(activity, UserEditActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 编辑新增用户
	 * 
	 * @param activity
	 * @param userData
	 * @param flag
	 * @param requestCode
	 */
	public static void intentToUserEditAct(Activity activity,
			UserData userData, int flag, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra("intent-obj", userData);
		// The flag sits next to the user under "intent-flag", the same key the contact screen
		// receives.
		intent.putExtra("intent-flag", flag);
		intent.setClass(activity, UserEditActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 编辑修改用户
	 * 
	 * @param activity
	 * @param userData
	 * @param requestCode
	 */
	public static void intentToUserModifyAct(Activity activity,
			UserData userData, int requestCode) {
		Intent intent = new Intent();
		// Uses the same "intent-obj" key as the edit screen, but opens UserModifyActivity and
		// sends no flag.
		intent.putExtra("intent-obj", userData);
		intent.setClass(activity, UserModifyActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 微信群红包
	 * 
	 * @param activity
	 */
	public static void intentToWXGroupHongbaoAct(Context activity) {
		Intent intent = new Intent();
		// Context-based start with no extras and no result.
		intent.setClass(activity, WXGroupHongbaoActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 微信群红包设置
	 * 
	 * @param activity
	 * @param requestCode
	 */
	public static void intentToWXGroupHongbaoSettingAct(Activity activity,
			int requestCode) {
		Intent intent = new Intent();
		// No extras; the caller reads the reply under requestCode.
		intent.setClass(activity, WXGroupHongbaoSettingActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 微信群红包个人设置
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToWXGroupHongbaoItemSettingAct(Activity activity,
			ItemModel itemModel, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, WXGroupHongbaoItemSettingActivity.class);
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 日期个人设置
	 * 
	 * @param activity
	 * @param itemModel
	 * @param requestCode
	 */
	public static void intentToTimeItemSettingAct(Activity activity,
			ItemModel itemModel, int requestCode) {
		Intent intent = new Intent();
		// Same "itemModel" hand-off as the other item-setting screens, aimed at
		// TimeItemSettingActivity.
		intent.setClass(activity, TimeItemSettingActivity.class);
		intent.putExtra("itemModel", itemModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 轮盘个人设置
	 * 
	 * @param activity
	 * @param itemModel
	 * @param data
	 * @param requestCode
	 */
	public static void intentToWheelItemSettingAct(Activity activity,
			ItemModel itemModel, String[] data, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, WheelItemSettingActivity.class);
		intent.putExtra("itemModel", itemModel);
		// The String array goes under "data", next to the model under "itemModel".
		intent.putExtra("data", data);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 摄像红包
	 * 
	 * @param activity
	 */
	public static void intentToCameraRedPacketAct(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, CameraRedPacketActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 摄像红包设置
	 * 
	 * @param activity
	 * @param requestCode
	 * @param bundle
	 */
	public static void intentToCameraRedPacketActSetting(Activity activity,
			int requestCode, Bundle bundle) {
		Intent intent = new Intent();
		// The caller's bundle is merged into the intent's top-level extras with putExtras, not
		// nested under "intent-bundle" as in showFragmentAct. A null bundle sends no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(activity, CameraRedPacketSettingActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 用户使用协议
	 * 
	 * @param activity
	 */
	public static void intentToUserProtocolAct(Activity activity) {
		Class<?> cls = UserProtocolFragment.class;
		Bundle bundle = new Bundle();
		// Opened through the plain fragment host with an empty bundle and request code 0.
		showBaseFragmentAct(activity, "用户使用协议", cls, bundle);
	}

	/**
	 * 跳转到更多页面
	 * 
	 * @param activity
	 */
	public static void intentToMoreAct(FragmentActivity activity) {
		Intent intent = new Intent();
		// Plain start with no extras and no result.
		intent.setClass(activity, MoreActivity.class);
		activity.startActivity(intent);
	}
}
