/*
 * Shows a list of WXGroupItemModel settings, where each row is either an on/off switch or a text
 * value with a more icon and an optional picture. Switch rows update the model, write the new
 * state into the SharedPreferences file and key that the model names, and post MyselfEvent or
 * ReceiveMyselfEvent on the EventBus for two particular keys. The adapter keeps the caller's list
 * itself rather than a copy, so changes to it appear after notifyDataSetChanged.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.view.widgets.SwitchView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.event.MyselfEvent;
import cn.com.prirotia.sq.event.ReceiveMyselfEvent;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WXGroupItemModel;
import cn.com.prirotia.sq.utils.SQUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WXGroupItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<WXGroupItemModel> mWXGroupList;
	private LayoutInflater mInflater;

	public WXGroupItemAdapter(Context context,
			List<WXGroupItemModel> wxGroupList) {
		mContext = context;
		mWXGroupList = wxGroupList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mWXGroupList.size();
	}

	@Override
	public Object getItem(int position) {
		return mWXGroupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wxgroup_item, parent, false);
			holder = new ViewHolder();
			holder.mTitle = (TextView) convertView.findViewById(R.id.title);
			holder.mText = (TextView) convertView.findViewById(R.id.text);
			holder.mImage = (ImageView) convertView.findViewById(R.id.image);
			holder.mMore = (ImageView) convertView.findViewById(R.id.more);
			holder.mSwitch = (SwitchView) convertView.findViewById(R.id.sw);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTitle.setText(mWXGroupList.get(position).getTitle());

		// Switch rows hide the text, image and more views and show the switch, and the else branch
		// does the reverse, because a recycled row can come from either kind of item.
		if (mWXGroupList.get(position).getType() == ItemModel.Type.sw) {
			final WXGroupItemModel wXGroupItemModel = mWXGroupList
					.get(position);
			holder.mText.setVisibility(View.GONE);
			holder.mImage.setVisibility(View.GONE);
			holder.mMore.setVisibility(View.GONE);
			holder.mSwitch.setVisibility(View.VISIBLE);

			// The switch starts from the model's stored flag before the listener for this position
			// is attached.
			holder.mSwitch.setOpened(wXGroupItemModel.isSw());

			final ViewHolder finalHolder = holder;
			// The preferences file is named by the model's getShared value; one editor is made per
			// bind and reused by every later toggle of this row.
			SharedPreferences sp = mContext.getSharedPreferences(
					wXGroupItemModel.getShared(), Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sp.edit();
			// The position is captured so the callbacks can read the key of the item at this index
			// when the toggle happens.
			final int index = position;

			holder.mSwitch
					.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
						@Override
						public void toggleToOn(View view) {
							// Moves the switch itself, then keeps the model and the stored value
							// in step: the key maps to the string "1" when on, and commit writes
							// it synchronously.
							finalHolder.mSwitch.toggleSwitch(true);
							wXGroupItemModel.setSw(true);
							editor.putString(wXGroupItemModel.getKey(), "1");
							editor.commit();

							// Only the keys myself and receive_myself post an event; every other
							// key is saved without notification.
							if ("myself".equals(mWXGroupList.get(index)
									.getKey())) {
								EventBus.getDefault().post(
										new MyselfEvent());
							}
							if ("receive_myself".equals(mWXGroupList.get(index)
									.getKey())) {
								EventBus.getDefault().post(
										new ReceiveMyselfEvent());
							}
						}

						@Override
						public void toggleToOff(View view) {
							// Mirrors toggleToOn but stores "0"; the same two keys post the same
							// event types as when switching on.
							finalHolder.mSwitch.toggleSwitch(false);
							wXGroupItemModel.setSw(false);
							editor.putString(wXGroupItemModel.getKey(), "0");
							editor.commit();

							if ("myself".equals(mWXGroupList.get(index)
									.getKey())) {
								EventBus.getDefault().post(
										new MyselfEvent());
							}
							if ("receive_myself".equals(mWXGroupList.get(index)
									.getKey())) {
								EventBus.getDefault().post(
										new ReceiveMyselfEvent());
							}
						}
					});

		} else {
			holder.mSwitch.setVisibility(View.GONE);
			holder.mText.setVisibility(View.VISIBLE);
			holder.mMore.setVisibility(View.VISIBLE);
			String text = mWXGroupList.get(position).getText();
			// Time items drop the first five characters of their text before display, so that text
			// must be at least five characters long or substring throws.
			if(mWXGroupList.get(position).getType() == ItemModel.Type.time) {
				text = text.substring(5);
			}
			// Suffixes come from string resources: ge after count and receive_count, and yuan
			// after money; other keys show the text unchanged.
			if("count".equals(mWXGroupList.get(position).getKey()) || "receive_count".equals(mWXGroupList.get(position).getKey())) {
				text += mContext.getString(R.string.ge);
			}
			if("money".equals(mWXGroupList.get(position).getKey())) {
				text += mContext.getString(R.string.yuan);
			}
			holder.mText.setText(text);

			// Only person items show a picture, loaded from the model's image value; other items
			// hide the view so that a recycled row loses its old picture.
			if (mWXGroupList.get(position).getType() == ItemModel.Type.person) {
				holder.mImage.setVisibility(View.VISIBLE);
				String url = mWXGroupList.get(position).getImage();
				SQUtils.setAssetsImageLoader(url, holder.mImage);
			} else {
				holder.mImage.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	static class ViewHolder {
		private TextView mTitle;
		private TextView mText;
		private ImageView mImage;
		private ImageView mMore;
		private SwitchView mSwitch;
	}

}
