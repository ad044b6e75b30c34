/*
 * Shows a contact picker. A background thread reads every WXUserEntity row, copies each into a
 * UserData, sorts the list with FirstLetterUtils and posts it to mHandler, which installs a new
 * adapter and marks the ids already chosen. Tapping a contact returns it to the caller with
 * RESULT_OK, unless its id is in the excluded list built from "intent-obj-list" plus the id of any
 * "intent-obj" user passed in. The add button opens the user edit screen, and a successful result
 * from that screen becomes this screen's result.
 */
package cn.com.prirotia.sq.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.ContactsAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 类名：ContactsActivity 类的说明:【选择联系人】
 */
public class ContactsActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContect;
    private ImageView backBtn;
    private TextView btnAdd;
    private final int ADD_REQUEST_CODE = 10001;
    private final int MSG_GET_CONTACTS = 20001;
    private StickyListHeadersListView lvContacts;
    private ContactsAdapter contactsAdapter;
    private List<UserData> allContactsList;
    private List<String> selectIdList;
    private UserData userData;

    /* (non-Javadoc)
     * @see cn.com.galvevio.base.act.AbsBaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_contacts);
	// initData must run first because initView builds the adapter on the allContactsList it
	// creates.
	initData();
	initView();
	// Started after initView so that lvContacts is already set when the handler receives the
	// loaded list.
	new GetContactsThread().start();
    }

    /**
     * 方法名：initData 功能说明：【初始化数据】
     */
    private void initData() {
	mContect = this;
	allContactsList = new ArrayList<UserData>();
	userData = (UserData) getIntent().getSerializableExtra("intent-obj");
	selectIdList = getIntent().getStringArrayListExtra("intent-obj-list");
	if (selectIdList == null) {
	    selectIdList = new ArrayList<String>();
	}
	if (userData != null) {
	    // The incoming user's own id is excluded as well, so tapping that same contact again does
	    // nothing.
	    selectIdList.add(userData.getId());
	}
    }

    /**
     * 方法名：initView 功能说明：【初始化组件】
     */
    private void initView() {
	super.getNavBarLayout().setVisibility(View.GONE);
	backBtn = (ImageView) findViewById(R.id.iv_nav_back);
	backBtn.setOnClickListener(this);
	btnAdd = (TextView) findViewById(R.id.btn_add);
	btnAdd.setOnClickListener(this);
	lvContacts = (StickyListHeadersListView) findViewById(R.id.lv_contacts);
	contactsAdapter = new ContactsAdapter(this, allContactsList);
	lvContacts.setDivider(null);
	lvContacts.setAdapter(contactsAdapter);
	lvContacts.setOnItemClickListener(this);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int,
     * long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
	UserData user = allContactsList.get(location);
	for (String userId : selectIdList) {
	    // Empty or null ids never match, so a contact is refused only when its id equals a listed
	    // one; with the list ["a","b"], tapping id "b" returns without finishing.
	    if (!TextUtils.isEmpty(userId) && userId.equals(user.getId())) {
		return;
	    }
	}
	// Reusing the launching intent sends the caller's own extras back together with the chosen
	// user.
	Intent intent = getIntent();
	intent.putExtra("intent-obj", user);
	setResult(RESULT_OK, intent);
	finish();
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	    case R.id.iv_nav_back:
		// Back returns the user passed in, with RESULT_OK, so the caller keeps its earlier choice;
		// on the list form no user came in, so it cancels.
		Intent intent = getIntent();
		intent.putExtra("intent-obj", userData);
		setResult(userData != null ? RESULT_OK : RESULT_CANCELED, intent);
		onBackPressed();
		break;
	    case R.id.btn_add:
		// The caller's "intent-flag" is passed on to the edit screen, or -1 when it was absent.
		IntentUtils.intentToUserEditAct(this, null, getIntent().getIntExtra("intent-flag", -1), ADD_REQUEST_CODE);
		break;
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (resultCode == RESULT_OK) {
	    switch (requestCode) {
		case ADD_REQUEST_CODE:
		    if (data != null) {
			// The edit screen's data is forwarded unchanged; if that data is null, this screen
			// stays open.
			setResult(RESULT_OK, data);
			finish();
		    }
		    break;
		default:
		    break;
	    }
	}
    }

    class GetContactsThread extends Thread {
	@Override
	public void run() {
	    // Runs off the main thread, so the query does not block the UI.
	    DbUtils db = DbUtils.create(mContect);
	    List<WXUserEntity> entityList;
	    try {
		entityList = db.findAll(WXUserEntity.class);
		// A null result posts no message and the list stays empty; a DbException is only printed.
		if (entityList != null) {
		    List<UserData> loaded = new ArrayList<UserData>();
		    for (WXUserEntity wxUserEntity : entityList) {
			UserData userData = new UserData();
			userData.setId(wxUserEntity.getS9id());
			userData.setLogo(wxUserEntity.getLogoImage());
			userData.setName(wxUserEntity.getUserName());
			loaded.add(userData);
		    }
		    // The sorted list goes to the main thread with the message, where it replaces the field
		    // and gets a new adapter; the displayed list is never changed here.
		    mHandler.obtainMessage(MSG_GET_CONTACTS, FirstLetterUtils.getInstance().sortList(loaded)).sendToTarget();
		}
	    } catch (DbException e) {
		e.printStackTrace();
	    }
	}
    }

    private Handler mHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
		case MSG_GET_CONTACTS:
		    // The cast relies on MSG_GET_CONTACTS messages carrying only the List<UserData> that
		    // GetContactsThread sends.
		    allContactsList = (List<UserData>) msg.obj;
		    if (allContactsList != null) {
			contactsAdapter = new ContactsAdapter(mContect, allContactsList);
			lvContacts.setAdapter(contactsAdapter);
			if (selectIdList != null) {
			    // initData leaves selectIdList non-null, so the marked ids are always applied to
			    // the new adapter.
			    contactsAdapter.setSelectId(selectIdList);
			}
		    }

		    break;
	    }
	};

    };
}
