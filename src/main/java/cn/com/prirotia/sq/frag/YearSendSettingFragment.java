/*
 * Yearly summary of sent red packets, built on BaseRedLuckySettingFragment. It relabels the shared
 * views for sent totals and hides fourLayout. On resume it fills the summary and list from
 * redLuckyGroup, and a YearSettingAdapter in sent mode renders the shared list.
 */
package cn.com.prirotia.sq.frag;

import android.os.Bundle;
import android.view.View;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.prirotia.sq.adapter.YearSettingAdapter;
import cn.com.prirotia.sq.model.RedLucky;

import java.util.List;

public class YearSendSettingFragment extends BaseRedLuckySettingFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		twoView.setText("发出红包总额");
		threeView.setText("发出红包数量");
		titleView2.setText("我发送的红包");
		// Hidden here, unlike the received page, which shows it.
		fourLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fills only while the list is empty, the page is visible and a group exists, so one load
		// is not redone on later resumes.
		if (list.isEmpty() && (getUserVisibleHint()) && redLuckyGroup != null) {
			accountView.setText(redLuckyGroup.getAccount() + "元");
			numView.setText(redLuckyGroup.getNum() + "个");
			luckyNumView.setText(redLuckyGroup.getLuckyNum() + "次");
			yearView.setText(redLuckyGroup.getYear() + "年");
			setUserDataShow(redLuckyGroup.getUserData());
			setUserList(redLuckyGroup.getList());
		}
	}
	

	private void setUserList(List<RedLucky> redLuckys) {
		// A null list keeps existing rows; otherwise the list is replaced in place, which the
		// adapter holding it picks up.
		if (redLuckys != null) {
			list.clear();
			list.addAll(redLuckys);
			getCurrentListAdapter().notifyDataSetChanged();
		}
	}

	@Override
	protected AbsListAdapter createAbsListAdapter() {
		return new YearSettingAdapter(getActivity(), list,
				YearSettingAdapter.Type.sent);
	}
}
