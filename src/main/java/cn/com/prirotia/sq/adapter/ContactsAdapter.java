/*
 * Feeds a sticky-header list of contacts, where each row shows a contact's name, logo and a check
 * mark, and rows are grouped under headers derived from the name through
 * FirstLetterUtils.getPYIndexStr. The constructor copies the given list, so later changes to the
 * caller's list do not reach the rows. The selected ids are supplied separately through
 * setSelectId, which copies them and redraws. getView compares each row's contact id against that
 * selection, while getHeaderId and getHeaderView both derive the group from the name.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ContactsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private Context mContext;
	private List<UserData> contactsList;
	private List<String> selectIdList;
	private LayoutInflater inflater;

	public ContactsAdapter(Context context, List<UserData> list) {
		inflater = LayoutInflater.from(context);
		mContext = context;
		contactsList = new ArrayList<UserData>();
		contactsList.clear();
		contactsList.addAll(list);
	}

	@Override
	public int getCount() {
		return contactsList != null ? contactsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null rather than throwing.
		return (contactsList != null && contactsList.size() > position) ? contactsList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_contacts_list,
					parent, false);
			holder.ivImg = (ImageView) convertView
					.findViewById(R.id.iv_contacts);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_contacts);
			holder.ivChecked = (ImageView) convertView.findViewById(R.id.iv_checked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(contactsList.get(position).getName());
		String str = contactsList.get(position).getLogo();
		SQUtils.setAssetsImageLoader(str, holder.ivImg);
		// Reset first because a recycled row may still show the mark from the contact it displayed
		// before; only a matching id below turns it back on.
		holder.ivChecked.setVisibility(View.GONE);
		if (selectIdList != null && selectIdList.size() > 0) {
			for (String id : selectIdList) {
				// Empty ids in the selection are skipped, so they never mark a contact.
				if (!TextUtils.isEmpty(id) && id.equals(contactsList.get(position).getId())) {
					holder.ivChecked.setVisibility(View.VISIBLE);
				}
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView ivImg;
		TextView tvName;
		ImageView ivChecked;
	}

	@Override
	public long getHeaderId(int position) {
		// The header id is the numeric char code of the first character of the index string for
		// the name's first letter, e.g. an index string starting with 'A' gives 65, and rows with
		// equal ids share one header; the name must be non-empty, since substring(0, 1) is taken.
		return FirstLetterUtils
				.getInstance()
				.getPYIndexStr(
						contactsList.get(position).getName().substring(0, 1),
						true).charAt(0);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = inflater.inflate(R.layout.item_contacts_list_header,
					parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		// The header text uses the index string of the whole name, while getHeaderId keys on only
		// one character of it.
		holder.text.setText(FirstLetterUtils.getInstance().getPYIndexStr(
				contactsList.get(position).getName(), true));
		return convertView;
	}

	class HeaderViewHolder {
		TextView text;
	}
	
	/**
	 * Takes a non-null list, since addAll on null throws; the ids are copied, so the caller may
	 * reuse its list, and notifyDataSetChanged redraws the rows so check marks follow the new
	 * selection.
	 */
	public void setSelectId(List<String> selectIdList) {
		if (this.selectIdList == null) {
			this.selectIdList = new ArrayList<String>();
		}
		this.selectIdList.clear();
		this.selectIdList.addAll(selectIdList);
		notifyDataSetChanged();
	}
}
