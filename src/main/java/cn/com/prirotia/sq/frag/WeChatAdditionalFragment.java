/*
 * Extra-actions panel for the chat screen: a ViewPager holding one page of six buttons (picture,
 * short video, red packet, voice input, system message, transfer). Every button shares this
 * fragment as its listener, and onClick dispatches on the view id. Each action starts an activity
 * for a result through the host activity with a WechatActivity request code. The result therefore
 * reaches the host, not this fragment.
 */
package cn.com.prirotia.sq.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.WeChatAudioSettingActivity;
import cn.com.prirotia.sq.act.WeChatHongbaoSettingActivity;
import cn.com.prirotia.sq.act.WeChatSystemMsgSetting;
import cn.com.prirotia.sq.act.WechatActivity;
import cn.com.prirotia.sq.adapter.CommonViewPagerAdapter;

import com.photoselector.ui.UseCameraActivity;

public class WeChatAdditionalFragment extends BaseFragment implements OnClickListener {
	
	private ViewPager mViewPager;
	private CommonViewPagerAdapter mPagerAdapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the XML root are not applied.
		return inflater.inflate(R.layout.fragment_wechat_additional, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mViewPager = (ViewPager) view.findViewById(R.id.vp_additional);
		
		// Only one page is added; further pages would need adding here before setAdapter.
		mPagerAdapter = new CommonViewPagerAdapter();
		mPagerAdapter.add(initViewOne(view.getContext()));
		mViewPager.setAdapter(mPagerAdapter);
	}
	
	private View initViewOne(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_additional_one, null);
		view.findViewById(R.id.ll_share_pic).setOnClickListener(this);
		view.findViewById(R.id.ll_share_xiaoshipin).setOnClickListener(this);
		view.findViewById(R.id.ll_share_hongbao).setOnClickListener(this);
		view.findViewById(R.id.ll_share_yuyinshuru).setOnClickListener(this);
		view.findViewById(R.id.ll_share_system).setOnClickListener(this);
		view.findViewById(R.id.ll_share_zhuanzhang).setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//选择图片
		case R.id.ll_share_pic:
			// Opens the system picker over images in external storage.
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Called on the activity, so WechatActivity receives the result under GOTO_PIC.
			getActivity().startActivityForResult(intent, WechatActivity.GOTO_PIC);
			break;
		//小视频
		case R.id.ll_share_xiaoshipin:
			Intent intentCamera = new Intent(getActivity(), UseCameraActivity.class);
			getActivity().startActivityForResult(intentCamera, WechatActivity.GOTO_CAMERA);
			break;
		//红包设置
		case R.id.ll_share_hongbao:
			Intent intentHongbao = new Intent(v.getContext(), WeChatHongbaoSettingActivity.class);
			getActivity().startActivityForResult(intentHongbao, WechatActivity.GOTO_HONGBAO);
			break;
		//语音输入设置
		case R.id.ll_share_yuyinshuru:
			Intent intentAudio = new Intent(v.getContext(), WeChatAudioSettingActivity.class);
			getActivity().startActivityForResult(intentAudio, WechatActivity.GOTO_AUDIO);
			break;
		//系统消息设置
		case R.id.ll_share_system:
			Intent intentSysten = new Intent(v.getContext(), WeChatSystemMsgSetting.class);
			getActivity().startActivityForResult(intentSysten, WechatActivity.GOTO_SYSTEM_MSG);
			break;
		//转账
		case R.id.ll_share_zhuanzhang:
			// Opens the same settings activity as the red-packet button; only the request code
			// GOTO_ZHUANZHANG lets the host tell the two results apart.
			Intent intentZhuanzhang = new Intent(v.getContext(), WeChatHongbaoSettingActivity.class);
			getActivity().startActivityForResult(intentZhuanzhang, WechatActivity.GOTO_ZHUANZHANG);
			break;
		default:
			break;
		}
	}
}
