/*
 * Start-up screen that shows its layout and asks UserGuideUtils whether the guide is due. It then
 * opens either the user guide or the main tab screen and finishes itself.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.os.Bundle;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.UserGuideUtils;

/**
 * 启动页：首次启动（或新版本）进入用户引导，否则直接进入主界面
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_loading);
		// True until the guide has been shown for this version.
		if (UserGuideUtils.shouldShowUserGuide(this)) {
			IntentUtils.intentToUserGuideAct(this);
		} else {
			IntentUtils.intentToMainTabAct(this);
		}
		// Finishing here drops this screen from the back stack, so Back from the next screen does
		// not return to it.
		finish();
	}
}
