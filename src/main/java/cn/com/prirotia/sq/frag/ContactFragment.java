/*
 * Contacts tab shown inside the main tab activity. Each onResume starts a background thread that
 * reads every stored user entity from the database, maps it to UserData, sorts the result by first
 * letter and posts it to a handler, which installs the list together with a fresh adapter. onShow
 * and onHide put the add-contact button on the shared title bar and hide it again, and tapping a
 * row opens that contact for modification.
 */
package cn.com.prirotia.sq.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.adapter.ContactsAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.tab.ITab;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactFragment extends BaseFragment implements ITab,
        AdapterView.OnItemClickListener {
    private RelativeLayout rltyTitle;
    private TextView btnAdd;
    private StickyListHeadersListView lvContacts;

    /**
     * Context used for the adapters and the database, taken from the host activity in initView.
     */
    private Context mContect;
    private ContactsAdapter contactsAdapter;
    private final int ADD_REQUEST_CODE = 10003; // 10001 is MineFragment's EDIT_USER_CODE on the same activity
    /**
     * Request code used when a row tap opens an existing contact.
     */
    private final int MODIFY_REQUEST_CODE = 10002;
    /**
     * Contact from the last row tap; it is the value passed to the modify screen.
     */
    private UserData userData;
    /**
     * Message sent by GetContactsThread with the rebuilt list, which becomes contactsList.
     */
    private final int MSG_GET_CONTACTS = 20001;
    /**
     * The list the current adapter was built with; it is replaced as a whole, so onItemClick's
     * position indexes the same data the adapter shows.
     */
    private List<UserData> contactsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_contacts, container, false);
        initView(view);
        setListener();
        return view;
    }

    private void initView(View view) {
        mContect = getActivity();
        // Starts empty so the list view has an adapter before the first load arrives.
        contactsList = new ArrayList<UserData>();
        rltyTitle = (RelativeLayout) view.findViewById(R.id.rlty_contact_title);
        // The fragment's own title row is hidden; onShow writes the title into the tab activity's
        // bar instead.
        rltyTitle.setVisibility(View.GONE);
        lvContacts = (StickyListHeadersListView) view.findViewById(R.id.lv_contacts);
        contactsAdapter = new ContactsAdapter(mContect, contactsList);
        lvContacts.setDivider(null);
        lvContacts.setAdapter(contactsAdapter);
        lvContacts.setOnItemClickListener(this);

    }

    private void setListener() {

    }

    class GetContactsThread extends Thread {

        @Override
        public void run() {
            // A new thread is started on every resume; whichever message is handled last sets the
            // list.
            DbUtils db = DbUtils.create(mContect);
            List<WXUserEntity> entityList;
            try {
                entityList = db.findAll(WXUserEntity.class);
                // A null result, like a DbException, sends no message, so the previous list stays
                // on screen.
                if (entityList != null) {
                    List<UserData> loaded = new ArrayList<UserData>();
                    UserData userData;
                    for (WXUserEntity wxUserEntity : entityList) {
                        userData = new UserData();
                        userData.setId(wxUserEntity.getS9id());
                        userData.setLogo(wxUserEntity.getLogoImage());
                        userData.setName(wxUserEntity.getUserName());
                        loaded.add(userData);
                    }
                    // The sorted list goes to the main thread with the message, where it replaces the
                    // field and gets a fresh adapter; the displayed list is never changed here.
                    mHandler.obtainMessage(MSG_GET_CONTACTS, FirstLetterUtils.getInstance().sortList(loaded)).sendToTarget();
                }
            } catch (DbException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Created with no looper argument, so it handles messages on the thread that constructed the
     * fragment, where the views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_CONTACTS:
                    // A new adapter is built for the new list object and set on the view; a null
                    // payload leaves the old adapter in place.
                    contactsList = (List<UserData>) msg.obj;
                    if (contactsList != null) {
                        contactsAdapter = new ContactsAdapter(mContect, contactsList);
                        lvContacts.setAdapter(contactsAdapter);
                    }
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    public void onShow(MainTabActivity mainTabActivity) {
        // Sets the title and points the shared right button at the add-contact screen with
        // ADD_REQUEST_CODE, replacing any listener another tab set on it.
        mainTabActivity.getTopTitleView().setText(R.string.tab_contact);
        mainTabActivity.getRightButton().setVisibility(View.VISIBLE);
        mainTabActivity.getRightButton().setImageResource(R.drawable.ic_user_add);
        mainTabActivity.getRightButton().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                IntentUtils.intentToUserEditAct(getActivity(), null,ADD_REQUEST_CODE);
            }
        }); 

    }

    @Override
    public void onHide(MainTabActivity mainTabActivity) {
        // Only hides the button; its listener stays until the next onShow replaces it.
        mainTabActivity.getRightButton().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list, including after returning from the add or
        // modify screen.
        new GetContactsThread().start();
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position is used directly as an index into contactsList.
        userData = contactsList.get(position);
        IntentUtils.intentToUserModifyAct(getActivity(), userData,MODIFY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is acted on here; changes appear through the reload started in onResume.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }

    }
}
