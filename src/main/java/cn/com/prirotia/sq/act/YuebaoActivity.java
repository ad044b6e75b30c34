/*
 * Shows balance-fund figures and a profit chart, filling them first from local data and stored
 * server history, then from a network request. A YuebaoController owns the views, the model and
 * two flags. localDataGot is cleared in onPause so that onResume reloads local values.
 * serverDataGot stays false until a reply with status 0 is applied, so every resume retries the
 * request until one succeeds. A good reply updates the model from its "data" object and is saved,
 * while a failed request falls back to the stored history. A tap on any of the figures or top
 * buttons opens the settings screen.
 */
package cn.com.prirotia.sq.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.volley.request.BaseParser;
import cn.com.galvevio.core.volley.request.NFRequest;
import cn.com.galvevio.core.volley.request.NFRequestDispatcher;
import cn.com.galvevio.core.volley.request.ResquestHandler;
import cn.com.galvevio.core.volley.request.VolleyRequestManager;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.YuebaoModel;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.view.YuebaoProfitsView;

import org.json.JSONObject;

public class YuebaoActivity extends AbsBaseActivity implements ResquestHandler<BaseParser>{
	
	/**
	 * Holds the views bound in initView; its update methods need initView to have run first.
	 */
	public class YuebaoController{
		private TextView tvProfit = null;
		private TextView tvTotalmoney = null;
		private TextView tvWfsy = null;
		private TextView tvLjsy = null;
		private YuebaoProfitsView vProfitsView = null;
		private boolean serverDataGot = false;
		private boolean localDataGot = false;
		
		YuebaoModel mYuebaoModel = new YuebaoModel();
		
		/**
		 * Reads local values into the model and shows total money and ljsy, then wfsy and profit.
		 */
		public void updateViewFromLocalData(){
			mYuebaoModel.readLocalData(getApplicationContext());
			tvTotalmoney.setText(mYuebaoModel.getTotalmoney());
			tvLjsy.setText(mYuebaoModel.getLjsy());
			updateProfitView();
			localDataGot = true;
		}
		
		private void updateProfitView(){
			tvWfsy.setText(mYuebaoModel.getWfsy());
			tvProfit.setText(mYuebaoModel.getProfit());
		}
		
		public void updateViewFromNetServer(JSONObject obj, boolean saveData){
			if(obj != null){
				int status = obj.optInt("status", -1);
				if(status == 0){
					// serverDataGot takes the model's own verdict on the "data" object, so a reply
					// with status 0 can still leave it false.
					serverDataGot = mYuebaoModel.updateDataFromServer(obj.optJSONObject("data"));
					if(saveData)
						mYuebaoModel.saveServerData(getApplicationContext(), obj);
				}
			}
			
			// The views are redrawn whenever serverDataGot is true, even when this obj was null or
			// failed, so they then show the last model data applied.
			if(serverDataGot){
				updateProfitView();
				updateProfitsView(null);
			}
		}
		
		/**
		 * The failure text is not shown; stored history is applied instead.
		 */
		public void updateViewFromNetServer(String failureMsg){
			updateViewFromHistoryData(true);
		}
		
		/**
		 * 从历史数据设置画面显示
		 */
		private void updateViewFromHistoryData(boolean readDefaultData){
			// Applying history may set serverDataGot to true; restoring the saved value keeps
			// cached data from stopping refreshData's network request.
			boolean serverDataGot = this.serverDataGot;// 临时保存此值
			updateViewFromNetServer(mYuebaoModel.getServerHistoryData(getApplicationContext(), readDefaultData), false);
			this.serverDataGot = serverDataGot;
		}
	
		private void updateProfitsView(String failureMsg) {
			vProfitsView.setData(mYuebaoModel.mYuebaoData, failureMsg);
		}
	}
	
	
	YuebaoController mYuebaoController = new YuebaoController();
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navBarLayout.setVisibility(View.GONE);// 关闭系统标题bar
		setContentView(R.layout.act_yuebao);
		
		// 1.初始化view
		initView();
		// 2.设置view的OnClickListener
		setViewClickListener();
	}
	
	
	/**
	 * 初始化view
	 */
	private void initView() {
		mYuebaoController.tvProfit = (TextView) findViewById(R.id.alipay_yuebao_profit);
		mYuebaoController.tvTotalmoney = (TextView) findViewById(R.id.alipay_yuebao_totalmoney);
		mYuebaoController.tvWfsy = (TextView) findViewById(R.id.alipay_yuebao_wfsy);
		mYuebaoController.tvLjsy = (TextView) findViewById(R.id.alipay_yuebao_ljsy);
		mYuebaoController.vProfitsView = (YuebaoProfitsView) findViewById(R.id.alipay_yuebao_profits);
		
		// 数据
		mYuebaoController.updateViewFromLocalData();
		// Fills the profit fields and chart from stored history, with readDefaultData set, before
		// any reply arrives.
		mYuebaoController.updateViewFromHistoryData(true);
	}
	
	
	/**
	 * 设置view的OnClickListener
	 */
	private void setViewClickListener() {
		View.OnClickListener lis = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {
				case R.id.alipay_base_toptitle_left_img:
					finish();
					break;
				case R.id.alipay_base_toptitle_right_imgr:
				case R.id.alipay_base_toptitle_right_imgl:
				case R.id.alipay_yuebao_help:
				case R.id.alipay_yuebao_profit:
				case R.id.alipay_yuebao_totalmoney:
				case R.id.alipay_yuebao_wfsy:
				case R.id.alipay_yuebao_ljsy:
				case R.id.alipay_yuebao_promote:
				case R.id.alipay_yuebao_trsout:
				case R.id.alipay_yuebao_trsin:
					IntentUtils.intentToYuebaoSettingsAct(YuebaoActivity.this);
					break;
				}
			}
		};

		findViewById(R.id.alipay_base_toptitle_left_img).setOnClickListener(lis);
		findViewById(R.id.alipay_base_toptitle_right_imgl).setOnClickListener(lis);
		findViewById(R.id.alipay_base_toptitle_right_imgr).setOnClickListener(lis);
		findViewById(R.id.alipay_yuebao_help).setOnClickListener(lis);
		mYuebaoController.tvProfit.setOnClickListener(lis);
		mYuebaoController.tvTotalmoney.setOnClickListener(lis);
		mYuebaoController.tvWfsy.setOnClickListener(lis);
		mYuebaoController.tvLjsy.setOnClickListener(lis);
		findViewById(R.id.alipay_yuebao_promote).setOnClickListener(lis);
		findViewById(R.id.alipay_yuebao_trsout).setOnClickListener(lis);
		findViewById(R.id.alipay_yuebao_trsin).setOnClickListener(lis);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forces the next onResume to reread local values.
		mYuebaoController.localDataGot = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}
	
	private void refreshData() {
		if(!mYuebaoController.localDataGot)
			mYuebaoController.updateViewFromLocalData();
		if(!mYuebaoController.serverDataGot)
			requestYuebaoProfits();
	}
	
	
	/**
	 * 获取收益列表数据
	 */
	private void requestYuebaoProfits() {
		BaseParser baseParser = new BaseParser(){
			@Override
			protected void parseResult(JSONObject obj) {
				super.parseResult(obj);
				if (null != obj) {
					int status = obj.optInt("status", -1);
					if (status == 0){
						// A reply with status 0 is given code 1000.
						setCode(1000);
					}
				}
			}
		};
		
		// The system property "yuebao.fund.url" can replace the default address.
		String url = System.getProperty("yuebao.fund.url", "http://caifu.baidu.com/trade/fund/zst?fund_code=000198&before=7&fund_type=0");
		NFRequest req = NFRequestDispatcher.getInstance().requestByGet(url, this, baseParser);
		// The request is tagged with this class's name.
		VolleyRequestManager.getInstance().addRequest(req, getClass().getName());
	}

	
	@Override
	public void onSuccessPostExecute(BaseParser response) {
		if(null != response){
			// Passing true saves the reply as history when its status is 0.
			mYuebaoController.updateViewFromNetServer(response.getObj(), true);
		}
	}
	
	@Override
	public void onPreExcute() {
	}

	@Override
	public void onFailurePostExecute(String failureMsg) {
		// An empty failure message leaves the screen as it is, with no history fallback.
		if(!TextUtils.isEmpty(failureMsg)){
			mYuebaoController.updateViewFromNetServer(failureMsg);
		}
	}
	
	@Override
	public void onCompleteExcute() {
	}

}
