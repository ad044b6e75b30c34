/*
 * Fragment base providing a page name and one lazily created, non-cancellable progress dialog that
 * is reused across show and dismiss calls.
 */
package cn.com.galvevio.base.fra;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * Fragment基类
 */
public class AbsBaseFragment extends Fragment {

	private ProgressDialog mProgressDialog;

	/**
	 * 页面名（统计用），默认类名
	 */
	protected String getPageName() {
		return getClass().getSimpleName();
	}

	/**
	 * 显示不可取消的加载框，fragment已离开activity时不显示
	 */
	protected void showProgressBar() {
		if (getActivity() == null) {
			return;
		}
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.show();
	}

	protected void dismissProgressBar() {
		// Does nothing when no dialog was created yet or it is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
