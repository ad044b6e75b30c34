/*
 * Keeps every part of HongbaoPersonalReceiveSettingActivity and changes only isSent, which returns
 * true here.
 */
package cn.com.prirotia.sq.act;

/**
 * 个人发红包的设置：与收红包的设置同样的编辑项（没有蓝字与底部文字），存于 Constant.KEY_HONGBAO_PERSONAL_SENT_DATA
 */
public class HongbaoPersonalSentSettingActivity extends HongbaoPersonalReceiveSettingActivity {

	@Override
	protected boolean isSent() {
		return true;
	}
}
