/*
 * Edits the settings of a simulated group red-packet record, kept in the "wxgroup"
 * SharedPreferences file, along with the receiver rows (RedLuckyGroupEntity) stored through
 * DbUtils. onCreate calls initData, which builds the picker values, registers with EventBus,
 * builds both settings lists and loads or generates the receiver rows. It then calls initView,
 * which binds adapters and click listeners. Each click opens a sub-activity with a request code.
 * onActivityResult reads back the preferences or the returned extra, updates the in-memory
 * entities and their database rows by id, and rebuilds the adapters. Regeneration runs through
 * WXGroupHongbaoSettingTask, and EventBus events can trigger regeneration or a sender change until
 * onDestroy unregisters.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.db.sqlite.WhereBuilder;
import cn.com.galvevio.view.widgets.LinearLayoutForListView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.MenuItemVO;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.RedLuckyGroupAdapter;
import cn.com.prirotia.sq.adapter.RedLuckyGroupSettingAdapter;
import cn.com.prirotia.sq.adapter.WXGroupItemAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.event.MyselfEvent;
import cn.com.prirotia.sq.event.ReceiveMyselfEvent;
import cn.com.prirotia.sq.menu.BaseMenuPop;
import cn.com.prirotia.sq.menu.WXGroupMenuPop;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WXGroupItemModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.task.GenerateRedLuckyGroupTask;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.RandomCalculateUtils;
import cn.com.prirotia.sq.utils.WXGroupHongbaoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WXGroupHongbaoSettingActivity extends AbsBaseActivity {

	/**
	 * Request codes for the sub-activities started below; onActivityResult switches on them to
	 * decide which preference or entity to refresh.
	 */
	public static final int REFRESH = 0;
	public static final int CHANGE_ROLE = 2;
	public static final int EDIT_ROLE = 3;
	public static final int CHANGE_MONEY = 5;
	public static final int REFRESH_ALL = 7;
	public static final int TIME = 8;
	public static final int LEAVE_MESSAGE = 9;

	/**
	 * Size of the 1..COUNT value list in mCount, offered by the picker at position 4 of the send
	 * list.
	 */
	public static final int COUNT = 100;
	public static final int LENGTH = 10;

	private ImageView mback;
	private LinearLayoutForListView mLinearLayoutForListView;
	private LinearLayoutForListView mReceiveSettingList;
	private LinearLayoutForListView mReceiveList;
	private TextView mGeneratedAgain;
	private TextView mUnderHint;
	private TextView mBottomInfo;
	private RelativeLayout mUnderHintLayout;
	private RelativeLayout mBottomInfoLayout;

	/**
	 * Rows of the send section, rebuilt from preferences by setWXGroupList; the click handler
	 * relies on their index order.
	 */
	private List<WXGroupItemModel> mWXGroupList;
	private List<WXGroupItemModel> mWXGroupReceiveList;
	/**
	 * Receiver rows, either loaded from the database or replaced by a generation result; entities
	 * are edited in place and written back by their id.
	 */
	private List<RedLuckyGroupEntity> mRedLuckyList;

	private WXGroupMenuPop mWXGroupMenuPop;
	private EditMenuPop mEditMenuPop;
	/**
	 * Receiver row last clicked in the receive list; the CHANGE_ROLE, EDIT_ROLE, CHANGE_MONEY and
	 * LEAVE_MESSAGE results all apply to it.
	 */
	private RedLuckyGroupEntity mCurRedLucky;
	private DbUtils mDb;
	/**
	 * True between the task's onPreExecute and onPostExecute; only the "generate again" button
	 * checks it.
	 */
	private boolean mIsGenerating;
	private String[] mCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_wxgroup_hongbao_setting);

		// initData must run first, because initView sets an adapter only on lists that are already
		// filled.
		initData();
		initView();

	}

	private void initView() {
		// The base class's navigation bar is hidden; this layout's own back image takes its place.
		navBarLayout.setVisibility(View.GONE);

		mback = (ImageView) findViewById(R.id.iv_nav_back);
		mLinearLayoutForListView = (LinearLayoutForListView) findViewById(R.id.send_list);
		mLinearLayoutForListView.setDivider(R.color.divider);
		if (mWXGroupList != null && mWXGroupList.size() > 0) {
			WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupList);
			mLinearLayoutForListView.setAdapter(adapter);
		}

		mReceiveSettingList = (LinearLayoutForListView) findViewById(R.id.receive_setting_list);
		mReceiveSettingList.setDivider(R.color.divider);
		if (mWXGroupReceiveList != null && mWXGroupReceiveList.size() > 0) {
			WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupReceiveList);
			mReceiveSettingList.setAdapter(adapter);
		}
		mReceiveList = (LinearLayoutForListView) findViewById(R.id.receive_list);
		mReceiveList.setDivider(R.color.divider);
		// On first run generation is asynchronous, so this list is still empty here and the task's
		// onPostExecute sets the adapter later.
		if (mRedLuckyList != null && mRedLuckyList.size() > 0) {
			RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(this, mRedLuckyList);
			mReceiveList.setAdapter(adapter);
		}
		mGeneratedAgain = (TextView) findViewById(R.id.generated_again);
		mUnderHintLayout = (RelativeLayout) findViewById(R.id.under_hint_layout);
		mBottomInfoLayout = (RelativeLayout) findViewById(R.id.bottom_info_layout);

		// Both footer texts come from the "wxgroup" preferences, falling back to string resources
		// when the keys are unset.
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		mUnderHint = (TextView) findViewById(R.id.under_hint);
		mUnderHint.setText(sp.getString("under_hint", getString(R.string.wxgroup_under_hint_default)));
		mBottomInfo = (TextView) findViewById(R.id.bottom_info);
		mBottomInfo.setText(sp.getString("bottom_info", getString(R.string.wxgroup_bottom_info_default)));

		setListener();
	}

	private void setListener() {
		mback.setOnClickListener(mOnClickListener);
		mGeneratedAgain.setOnClickListener(mOnClickListener);
		mUnderHintLayout.setOnClickListener(mOnClickListener);
		mBottomInfoLayout.setOnClickListener(mOnClickListener);

		mLinearLayoutForListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

			@Override
			public void onItemClick(LinearLayoutForListView parent, View view, int position, long id) {
				// Position 0 is the sender row. With "myself" equal to "1" the edit popup gets
				// only the current sender; otherwise it also gets a two-id list of the myself user
				// and the current sender.
				if (position == 0) {
					SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
					if (mEditMenuPop == null) {
						mEditMenuPop = new EditMenuPop(WXGroupHongbaoSettingActivity.this);
					}
					if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default)))) {
						mEditMenuPop.show(getUserData());
					} else {
						ArrayList<String> userList = new ArrayList<String>();
						userList.add(WXGroupHongbaoUtils.getMyselfUserData(WXGroupHongbaoSettingActivity.this).getId());
						userList.add(getUserData().getId());
						mEditMenuPop.show(userList, getUserData());
					}

				}
				// Positions match the indices built in setWXGroupList; REFRESH_ALL results
				// regenerate receivers, while the REFRESH result for position 3 only redraws.
				if (position == 1) {
					IntentUtils.intentToTimeItemSettingAct(WXGroupHongbaoSettingActivity.this, mWXGroupList.get(position),
							TIME);
				}
				if (position == 2) {
					IntentUtils.intentToWXGroupHongbaoItemSettingAct(WXGroupHongbaoSettingActivity.this,
							mWXGroupList.get(position), REFRESH_ALL);
				}
				if (position == 3) {
					IntentUtils.intentToWXGroupHongbaoItemSettingAct(WXGroupHongbaoSettingActivity.this,
							mWXGroupList.get(position), REFRESH);
				}
				if (position == 4) {
					IntentUtils.intentToWheelItemSettingAct(WXGroupHongbaoSettingActivity.this, mWXGroupList.get(position),
							mCount, REFRESH_ALL);
				}
			}
		});
		mReceiveSettingList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

			@Override
			public void onItemClick(LinearLayoutForListView parent, View view, int position, long id) {

				if (position == 0) {
					SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
					// Picker values run from 1 to the stored total count, so a receive count above
					// the packet count cannot be picked here; for example, count "5" gives
					// {"1","2","3","4","5"}.
					int count = Integer.parseInt(sp.getString("count", getString(R.string.wxgroup_count_default)));
					String[] data = new String[count];
					for (int i = 0; i < count; i++) {
						data[i] = String.valueOf(i + 1);
					}

					IntentUtils.intentToWheelItemSettingAct(WXGroupHongbaoSettingActivity.this,
							mWXGroupReceiveList.get(position), data, REFRESH_ALL);
				}
			}
		});

		mReceiveList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

			@Override
			public void onItemClick(LinearLayoutForListView parent, View view, int position, long id) {
				// Set before the menu opens, so the menu and later results know which row they act
				// on.
				mCurRedLucky = mRedLuckyList.get(position);
				// The popup and its listener are created once and reused; the listener reads
				// mCurRedLucky at click time, so it follows the latest clicked row.
				if (mWXGroupMenuPop == null) {
					mWXGroupMenuPop = new WXGroupMenuPop(WXGroupHongbaoSettingActivity.this);
					mWXGroupMenuPop.setOnMenuItemClickListener(new BaseMenuPop.OnMenuItemClickListener() {

						@Override
						public void onMenuItemClick(MenuItemVO menuItem) {

							switch (menuItem.getId()) {
							case WXGroupMenuPop.ITEM_CHANGE_MONEY:
								// With a single receiver there is no other row to absorb the
								// remainder, so changing the amount is skipped.
								if (mRedLuckyList.size() == 1) {
									mWXGroupMenuPop.dismiss();
									return;
								}
								ItemModel itemModel = new ItemModel();
								SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
								String moneyStr = sp.getString("money", getString(R.string.wxgroup_money_default));
								String countStr = sp.getString("count", getString(R.string.wxgroup_count_default));
								if (StringUtil.isDouble(moneyStr) && StringUtil.isDouble(countStr)) {
									double money = Double.parseDouble(moneyStr);
									int count = Integer.parseInt(countStr);
									// every other receiver keeps at least 0.01
									double max = money - (count - 1) * 0.01;
									itemModel.setText(mCurRedLucky.getAccount());
									itemModel.setType(ItemModel.Type.numberDecimal);
									itemModel.setMin(0.01);
									itemModel.setMax(max);
									itemModel.setDecimal(2);
									itemModel.setMaxHint(getString(R.string.wxgroup_money_limit));
									IntentUtils.intentToSimpleEditAct(WXGroupHongbaoSettingActivity.this, itemModel,
											CHANGE_MONEY);
								}

								break;
							case WXGroupMenuPop.ITEM_CHANGE_ROLE:
								// The ids of every current receiver are passed to the contact
								// picker.
								ArrayList<String> userIds = new ArrayList<String>();
								int size = mRedLuckyList.size();
								for (int i = 0; i < size; i++) {
									userIds.add(mRedLuckyList.get(i).getUserId());
								}
								IntentUtils.intentToContactAct(WXGroupHongbaoSettingActivity.this, userIds, 0, CHANGE_ROLE);
								break;
							case WXGroupMenuPop.ITEM_EDIT_ROLE:
								// Wraps the row's current identity in a UserData so the edit
								// screen can show and return it.
								UserData userData = new UserData();
								userData.setId(mCurRedLucky.getUserId());
								userData.setName(mCurRedLucky.getName());
								userData.setLogo(mCurRedLucky.getLogo());
								IntentUtils.intentToUserEditAct(WXGroupHongbaoSettingActivity.this, userData, EDIT_ROLE);
								break;
							case WXGroupMenuPop.ITEM_LEAVE_MESSAGE:
								IntentUtils.intentToSimpleEditAct(WXGroupHongbaoSettingActivity.this,
										mCurRedLucky.getMsg(), LEAVE_MESSAGE);
								break;
							default:
								break;
							}
							// Runs after every menu choice, including unknown ids, but not after
							// the single-receiver early return, which dismisses on its own.
							mWXGroupMenuPop.dismiss();
						}
					});
				}
				mWXGroupMenuPop.show();
			}
		});

	}

	private void initData() {
		// Builds "1" through "100" for the count picker.
		mCount = new String[COUNT];
		for (int i = 0; i < COUNT; i++) {
			mCount[i] = String.valueOf(i + 1);
		}

		mRedLuckyList = new ArrayList<RedLuckyGroupEntity>();

		// Registered for the life of the activity; onDestroy unregisters.
		EventBus.getDefault().register(this);
		setWXGroupList();
		setWXGroupReceiveList();
		mDb = DbUtils.create(this);
		try {
			// The first run generates rows; later runs reuse the persisted rows. Any exception
			// leaves the empty list created above.
			if (!mDb.tableIsExist(RedLuckyGroupEntity.class)) {
				generateRedLuckyList();
			} else {
				mRedLuckyList = mDb.findAll(Selector.from(RedLuckyGroupEntity.class));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads five preferences and passes them as strings, in this order: money, count, receive
	 * count, send time and receive-myself flag. The work runs asynchronously, and results arrive
	 * in onPostExecute.
	 */
	private void generateRedLuckyList() {
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		String account = sp.getString("money", getString(R.string.wxgroup_money_default));
		String count = sp.getString("count", getString(R.string.wxgroup_count_default));
		String receiveCount = sp.getString("receive_count", getString(R.string.wxgroup_receive_count_default));
		String time = sp.getString("send_time", getString(R.string.wxgroup_send_time_default));
		String receiveMyself = sp.getString("receive_myself", getString(R.string.wxgroup_receive_myself_default));
		new WXGroupHongbaoSettingTask(this).execute(account, count, receiveCount, time, receiveMyself);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_nav_back:
				finish();
				break;
			case R.id.generated_again:
				// Blocks a second generation while one started from this button is still running.
				if (!mIsGenerating) {
					generateRedLuckyList();
				}
				break;
			case R.id.under_hint_layout:
				// Offers the fixed resource choices and saves the pick under "under_hint" in
				// "wxgroup"; the REFRESH result then re-reads it into the text view.
				String[] data = getResources().getStringArray(R.array.wxgroup_under_hint);
				WXGroupItemModel wXGroupItemModel = new WXGroupItemModel();
				wXGroupItemModel.setShared("wxgroup");
				wXGroupItemModel.setKey("under_hint");
				wXGroupItemModel.setText(mUnderHint.getText().toString());
				IntentUtils.intentToWheelItemSettingAct(WXGroupHongbaoSettingActivity.this, wXGroupItemModel, data,
						REFRESH);
				break;
			case R.id.bottom_info_layout:
				data = getResources().getStringArray(R.array.wxgroup_bottom_info);
				wXGroupItemModel = new WXGroupItemModel();
				wXGroupItemModel.setShared("wxgroup");
				wXGroupItemModel.setKey("bottom_info");
				wXGroupItemModel.setText(mBottomInfo.getText().toString());
				IntentUtils.intentToWheelItemSettingAct(WXGroupHongbaoSettingActivity.this, wXGroupItemModel, data,
						REFRESH);
				break;
			default:
				break;
			}

		}

	};

	/**
	 * Adds to the generation task the busy flag and the swap of the receiver list and adapter on
	 * completion.
	 */
	class WXGroupHongbaoSettingTask extends GenerateRedLuckyGroupTask {

		public WXGroupHongbaoSettingTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before the background work, so the flag is set
			// before any second button click can be handled.
			mIsGenerating = true;
		}

		@Override
		protected void onPostExecute(List<RedLuckyGroupEntity> result) {
			super.onPostExecute(result);
			// A null or empty result keeps the previous list and adapter; a non-empty one also
			// marks this screen's result as changed for its caller.
			if (result != null && result.size() > 0) {
				mRedLuckyList = result;
				RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(WXGroupHongbaoSettingActivity.this,
						mRedLuckyList);
				mReceiveList.setAdapter(adapter);
				setResult(RESULT_OK);
			}

			// Cleared whether or not the result was usable, so the button works again.
			mIsGenerating = false;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Any successful sub-screen marks this activity's own result as OK, so its caller can
			// tell that something changed.
			setResult(RESULT_OK);
			switch (requestCode) {
			case REFRESH_ALL:
			case REFRESH:
				SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
				int count = Integer.parseInt(sp.getString("count", getString(R.string.wxgroup_count_default)));
				int receiveCount = Integer
						.parseInt(sp.getString("receive_count", getString(R.string.wxgroup_receive_count_default)));
				// Clamps receive_count to count, for example count 3 with receive_count 5 stores
				// "3"; this happens before generateRedLuckyList so the task reads the clamped
				// value.
				if (count < receiveCount) {
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("receive_count", String.valueOf(count));
					editor.commit();
				}
				// Only REFRESH_ALL regenerates receivers; REFRESH just rebuilds the lists and
				// footer texts from preferences.
				if (requestCode == REFRESH_ALL) {
					generateRedLuckyList();
				}
				setWXGroupList();
				setWXGroupReceiveList();
				if (mWXGroupList != null && mWXGroupList.size() > 0) {
					WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupList);
					mLinearLayoutForListView.setAdapter(adapter);
				}

				if (mWXGroupReceiveList != null && mWXGroupReceiveList.size() > 0) {
					WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupReceiveList);
					mReceiveSettingList.setAdapter(adapter);
				}

				mUnderHint = (TextView) findViewById(R.id.under_hint);
				mUnderHint.setText(sp.getString("under_hint", getString(R.string.wxgroup_under_hint_default)));
				mBottomInfo = (TextView) findViewById(R.id.bottom_info);
				mBottomInfo.setText(sp.getString("bottom_info", getString(R.string.wxgroup_bottom_info_default)));
				break;
			case Constant.INTENT_REQUEST_ROLE:
			case Constant.INTENT_REQUEST_EDIT_ROLE: {
				// a new sender was chosen
				UserData userData = (UserData) data.getSerializableExtra("intent-obj");
				sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
				// In myself mode the new sender is also stored as the myself user, before it is
				// saved as sender.
				if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default)))) {
					WXGroupHongbaoUtils.saveMyselfUserData(this, userData);
				}
				saveUserData(userData);
				setWXGroupList();
				if (mWXGroupList != null && mWXGroupList.size() > 0) {
					WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupList);
					mLinearLayoutForListView.setAdapter(adapter);
				}
				// Receivers are regenerated only in myself mode; otherwise the existing rows stay.
				if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default)))) {
					generateRedLuckyList();
				}
				break;
			}
			case CHANGE_ROLE:
			case EDIT_ROLE:
				try {
					// Only the userId, name and logo columns of the row with mCurRedLucky's id are
					// written. Exceptions are swallowed, so an absent extra leaves the screen
					// unchanged.
					UserData userData = (UserData) data.getSerializableExtra("intent-obj");
					mCurRedLucky.setUserId(userData.getId());
					mCurRedLucky.setName(userData.getName());
					mCurRedLucky.setLogo(userData.getLogo());
					mDb.update(mCurRedLucky, WhereBuilder.b("id", "=", mCurRedLucky.getId()), "userId",
							"name", "logo");
					RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(this, mRedLuckyList);
					mReceiveList.setAdapter(adapter);
				} catch (Exception e) {

				}
				break;
			case CHANGE_MONEY:
				try {
					// New amount entered for mCurRedLucky, as a string.
					String accountStr = data.getStringExtra("intent-obj");
					sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
					String moneyStr = sp.getString("money", getString(R.string.wxgroup_money_default));
					String countStr = sp.getString("count", getString(R.string.wxgroup_count_default));
					Integer.parseInt(sp.getString("count", getString(R.string.wxgroup_count_default)));
					// The receive count decides below whether any row is marked optimal.
					int receiveCountInt = Integer.parseInt(sp.getString("receive_count",
							getString(R.string.wxgroup_receive_count_default)));
					if (StringUtil.isDouble(moneyStr) && StringUtil.isDouble(countStr) && StringUtil.isDouble(accountStr)) {
						float money = Float.parseFloat(moneyStr);
						int countInt = Integer.parseInt(countStr);
						float account = Float.parseFloat(accountStr);
						// redistribute the remaining money among the other receivers
						List<Float> accountList = RandomCalculateUtils.getList(money - account, countInt - 1);
						float maxAccount = Collections.max(accountList);
						// The edited row is optimal only when it beats every other share and the
						// receive count equals the packet count.
						mCurRedLucky.setOptimal(account > maxAccount && countInt == receiveCountInt);
						int index = 0;
						String accountVal = null;
						// The US symbols force a dot separator; "#.00" drops the leading zero, so
						// 0.5 formats as ".50" and gets a "0" prefix below.
						DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
						int size = mRedLuckyList.size();
						for (int i = 0; i < size; i++) {
							// index advances only for rows other than mCurRedLucky, so the shares
							// are handed out in list order, skipping the edited row.
							if (mRedLuckyList.get(i).getId() != mCurRedLucky.getId()) {
								accountVal = df.format(accountList.get(index));

								if (accountVal.startsWith(".")) {
									accountVal = "0" + accountVal;
								}
								mRedLuckyList.get(i).setAccount(accountVal);
								// If the edited row wins, every other row loses optimal. Otherwise
								// any row whose share equals the maximum becomes optimal when the
								// counts match, so a tie can mark more than one.
								if (account > maxAccount) {
									mRedLuckyList.get(i).setOptimal(false);
								} else {
									if (accountList.get(index) == maxAccount && countInt == receiveCountInt) {
										mRedLuckyList.get(i).setOptimal(true);
									} else {
										mRedLuckyList.get(i).setOptimal(false);
									}
								}
								// Only the account and optimal columns are written for each other
								// row.
								mDb.update(mRedLuckyList.get(i),
										WhereBuilder.b("id", "=", mRedLuckyList.get(i).getId()), "account",
										"optimal");
								index++;
							}
						}
						// The edited row is formatted the same way and written after the others.
						accountStr = df.format(account);
						if (accountStr.startsWith(".")) {
							accountStr = "0" + accountStr;
						}
						mCurRedLucky.setAccount(accountStr);
						mDb.update(mCurRedLucky, WhereBuilder.b("id", "=", mCurRedLucky.getId()), "account",
								"optimal");
						RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(this, mRedLuckyList);
						mReceiveList.setAdapter(adapter);
					}
				} catch (Exception e) {
					System.out.println(e);
				}
				break;
			case TIME:
				sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
				String countPeople = sp.getString("count", getString(R.string.wxgroup_count_default));
				// random seconds within the send minute, latest first
				int[] times = new int[Integer.parseInt(countPeople)];
				for (int i = 0; i < times.length; i++) {
					times[i] = (int) (Math.random() * 60.0);
				}
				Arrays.sort(times);
				String time = sp.getString("send_time", getString(R.string.wxgroup_send_time_default));
				int receiveCountPeople = Integer.parseInt(sp.getString("receive_count",
						getString(R.string.wxgroup_receive_count_default)));

				// The stored send time is parsed to the minute; only the time of day with the new
				// seconds is kept for each row.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
				try {
					// An index outside the times array throws; the catch then stops updating and
					// skips the adapter refresh, leaving later rows unchanged.
					for (int i = 0; i < mRedLuckyList.size(); i++) {
						// Parsing again for each row gives a fresh Date, so setSeconds on one row
						// does not leak into the next.
						Date date = sdf.parse(time);
						date.setSeconds(times[receiveCountPeople - 1 - i]);
						String timeStr = sdf2.format(date);
						mRedLuckyList.get(i).setTime(timeStr);
						mDb.update(mRedLuckyList.get(i), WhereBuilder.b("id", "=", mRedLuckyList.get(i).getId()),
								"time");
					}
					RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(this, mRedLuckyList);
					mReceiveList.setAdapter(adapter);
				} catch (Exception e) {
				}
				// The send list is rebuilt so its time row shows the newly saved send time.
				setWXGroupList();
				if (mWXGroupList != null && mWXGroupList.size() > 0) {
					WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupList);
					mLinearLayoutForListView.setAdapter(adapter);
				}
				break;
			case LEAVE_MESSAGE:
				try {
					// Only the msg column of the clicked row is written.
					String msg = data.getStringExtra("intent-obj");
					mCurRedLucky.setMsg(msg);
					mDb.update(mCurRedLucky, WhereBuilder.b("id", "=", mCurRedLucky.getId()), "msg");
					RedLuckyGroupAdapter adapter = new RedLuckyGroupSettingAdapter(this, mRedLuckyList);
					mReceiveList.setAdapter(adapter);
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Reads three parallel resource arrays indexed by the keys array, so titles and defaults must
	 * be at least as long. Row 0 replaces its stored text with the sender's name and logo; the
	 * other rows keep their stored text and get a row type by index.
	 */
	private void setWXGroupList() {
		mWXGroupList = new ArrayList<WXGroupItemModel>();
		String[] keys = getResources().getStringArray(R.array.wxgroup_key);
		String[] titles = getResources().getStringArray(R.array.wxgroup_title);
		String[] defaults = getResources().getStringArray(R.array.wxgroup_default);
		int len = keys.length;
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		for (int i = 0; i < len; i++) {
			WXGroupItemModel itemModel = new WXGroupItemModel();
			itemModel.setShared("wxgroup");
			itemModel.setKey(keys[i]);
			itemModel.setTitle(titles[i]);
			itemModel.setText(sp.getString(keys[i], defaults[i]));
			mWXGroupList.add(itemModel);

			// The row is already in the list; setting its type afterwards still applies, because
			// the same object is changed.
			if (i == 0) {
				itemModel.setType(ItemModel.Type.person);
				UserData userData = getUserData();
				itemModel.setText(userData.getName());
				itemModel.setImage(userData.getLogo());
			}
			if (i == 1) {
				itemModel.setType(ItemModel.Type.time);
			}
			if (i == 2) {
				itemModel.setType(ItemModel.Type.numberDecimal);
				itemModel.setDecimal(2);
			}
			if (i == 4) {
				itemModel.setType(ItemModel.Type.number);
			}
			if (i == 5) {
				itemModel.setType(ItemModel.Type.sw);
				// Switch rows are on only when the stored value is exactly "1".
				itemModel.setSw("1".equals(sp.getString(keys[i], defaults[i])));
			}
		}
	}

	/**
	 * Same construction as the send list, with row 0 as a number and row 1 as a switch.
	 */
	private void setWXGroupReceiveList() {
		mWXGroupReceiveList = new ArrayList<WXGroupItemModel>();
		String[] keys = getResources().getStringArray(R.array.wxgroup_receive_key);
		String[] titles = getResources().getStringArray(R.array.wxgroup_receive_title);
		String[] defaults = getResources().getStringArray(R.array.wxgroup_receive_default);
		int len = keys.length;
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		for (int i = 0; i < len; i++) {
			WXGroupItemModel itemModel = new WXGroupItemModel();
			itemModel.setShared("wxgroup");
			itemModel.setKey(keys[i]);
			itemModel.setTitle(titles[i]);
			itemModel.setText(sp.getString(keys[i], defaults[i]));
			mWXGroupReceiveList.add(itemModel);

			if (i == 0) {
				itemModel.setType(ItemModel.Type.number);
			}
			if (i == 1) {
				itemModel.setType(ItemModel.Type.sw);
				itemModel.setSw("1".equals(sp.getString(keys[i], defaults[i])));
			}
		}
	}

	/**
	 * Resolves the current sender from "sender_id", falling back to the default user's id. An id
	 * that passes isEmail is replaced by the default user, which is also saved.
	 */
	private UserData getUserData() {
		DefaultUserParser userDataParser = new DefaultUserParser();
		UserData defaultUserData = userDataParser.getDefaultUser(this);
		UserData userData = new UserData();
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		String id = sp.getString("sender_id", defaultUserData.getId());
		if (StringUtil.isEmail(id)) {
			userData = defaultUserData;
			saveUserData(userData);
		} else {
			userData.setId(id);
			try {
				// Uses its own DbUtils instance, because setWXGroupList calls this from initData
				// before mDb is assigned.
				DbUtils db = DbUtils.create(this);
				WXUserEntity wXUserEntity = db.findFirst(Selector.from(WXUserEntity.class).where("s9id", "=", id));
				userData.setName(wXUserEntity.getUserName());
				userData.setLogo(wXUserEntity.getLogoImage());
				String logo = userData.getLogo();
				if (logo.startsWith("file://")) {
					logo = logo.substring(7);
				}
				// fall back to the default sender when the avatar file is gone
				if (!new File(logo).exists()) {
					userData = defaultUserData;
					saveUserData(userData);
				}

			} catch (Exception e) {
			}
		}

		return userData;
	}

	/**
	 * commit writes synchronously, so getUserData and setWXGroupList read the new sender straight
	 * after.
	 */
	private void saveUserData(UserData userData) {
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sender_id", userData.getId());
		editor.putString("sender", userData.getName());
		editor.putString("sender_logo", userData.getLogo());
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Regenerates without checking mIsGenerating.
	 */
	public void onEventMainThread(ReceiveMyselfEvent event) {
		generateRedLuckyList();
	}

	/**
	 * Chooses the sender again: the myself user when "myself" is "1", otherwise a random stored
	 * user whose s9id differs from it.
	 */
	public void onEventMainThread(MyselfEvent event) {
		UserData userData = null;
		SharedPreferences sp = getSharedPreferences("wxgroup", Activity.MODE_PRIVATE);
		UserData defaultUserData = WXGroupHongbaoUtils.getMyselfUserData(this);
		if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default)))) {
			userData = defaultUserData;
		} else {
			try {
				// pick a random sender other than myself
				List<WXUserEntity> userList = mDb.findAll(Selector.from(WXUserEntity.class).where("s9id", "!=",
						defaultUserData.getId()));
				int max = userList.size();
				// Gives an index from 0 to max - 1; an empty list makes get throw, which is caught
				// and leaves userData null.
				int index = (int) (Math.random() * max);
				WXUserEntity wXUserEntity = userList.get(index);
				userData = new UserData();
				userData.setId(wXUserEntity.getS9id());
				userData.setName(wXUserEntity.getUserName());
				userData.setLogo(wXUserEntity.getLogoImage());
			} catch (Exception e) {
			}
		}

		// Saves the sender and redraws the send list; the receiver rows are left as they are.
		if (userData != null) {
			setResult(RESULT_OK);
			saveUserData(userData);
			setWXGroupList();
			if (mWXGroupList != null && mWXGroupList.size() > 0) {
				WXGroupItemAdapter adapter = new WXGroupItemAdapter(this, mWXGroupList);
				mLinearLayoutForListView.setAdapter(adapter);
			}
		}

	}

}
