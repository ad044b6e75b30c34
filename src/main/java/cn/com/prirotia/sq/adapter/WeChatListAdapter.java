/*
 * Binds a list of chat messages to list rows, choosing a layout for each message kind and for each
 * side: mine or the other party's. getConvertView first checks whether a recycled row can be
 * reused by comparing the message's type and side with the holder stored in the row's tag. If it
 * can't, it inflates a new row and wires up a new holder, and then it fills the holder from the
 * message. setUserInfo must run before any row showing an avatar or a name is bound, because
 * binding reads both user records. Taps on a claimable red packet or transfer go to the registered
 * listener, and a long press opens a dialog whose delete button removes that message from the
 * adapter.
 */
package cn.com.prirotia.sq.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.BaseAdapter;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.WeChatAudioObj;
import cn.com.prirotia.sq.model.WeChatHongbaoObj;
import cn.com.prirotia.sq.model.WeChatImageObj;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WeChatReceiveHongbaoObj;
import cn.com.prirotia.sq.model.WeChatZhuanzhangObj;
import cn.com.prirotia.sq.utils.EmotionUtil;
import cn.com.prirotia.sq.utils.SQUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WeChatListAdapter extends BaseAdapter<WeChatObj> {
	/**
	 * Receives taps on claimable red packet and transfer rows; when it is null, those taps do
	 * nothing.
	 */
	private WeChatAdapterCallbackListener mWeChatAdapterCallbackListener;
	/**
	 * Avatar source for my messages, read on every bind of a text, picture, audio, red packet or
	 * transfer row, so it must be set before those rows appear.
	 */
	private UserData mOwnUserData;
	/**
	 * Avatar source for the other party's rows; the received-packet notice also takes its name
	 * from here, whichever side the notice belongs to.
	 */
	private UserData mOtherUserData;
	
	/**
	 * Starting width of a voice bubble in pixels, before getAudioWidth adds any growth per second.
	 */
	private int audioInitWidth;
	/**
	 * Width added per second in each of six ten-second duration bands; getAudioWidth sums these
	 * band by band.
	 */
	private int audioTen;
	private int audioTwenty;
	private int audioThirty;
	private int audioForty;
	private int audioFifty;
	private int audioSixty;

	/**
	 * Converts all seven dimensions to pixels once, so each audio bind does only integer
	 * arithmetic.
	 */
	public WeChatListAdapter(Context context) {
		super(context);
		Resources res = context.getResources();
		audioInitWidth = res.getDimensionPixelSize(R.dimen.audio_init_width);
		audioTen = res.getDimensionPixelSize(R.dimen.audio_init_ten);
		audioTwenty = res.getDimensionPixelSize(R.dimen.audio_init_twenty);
		audioThirty = res.getDimensionPixelSize(R.dimen.audio_init_thirty);
		audioForty = res.getDimensionPixelSize(R.dimen.audio_init_forty);
		audioFifty = res.getDimensionPixelSize(R.dimen.audio_init_fifty);
		audioSixty = res.getDimensionPixelSize(R.dimen.audio_init_sixty);
	}
	
	/**
	 * Both records are kept by reference and read at bind time, so rows that are already drawn
	 * change only after the list is redrawn, for example by notifyDataSetChanged.
	 */
	public void setUserInfo(UserData own,UserData other){
		mOwnUserData = own;
		mOtherUserData = other;
	}

	@Override
	public View getConvertView(int position, View convertView,
			LayoutInflater inflater, ViewGroup parent) {

		// A null item gives a null row view instead of an exception.
		WeChatObj obj = getItem(position);
		if (obj == null) {
			return null;
		}

		// A row is rebuilt when there is no recycled view, or when the recycled holder was made
		// for another message type or side, because each type and side has its own layout.
		boolean isNew = false;
		ViewHolder viewHolder = null;
		if (convertView != null) {
			// Assumes every recycled view came from this method, so its tag is a ViewHolder.
			viewHolder = (ViewHolder) convertView.getTag();
			// 如果Type是－1，或两次类型不一样，都应该为新的
			if (obj.mDataType != viewHolder.type) {
				isNew = true;
			}
			if (obj.mDataBelong != viewHolder.belong) {
				isNew = true;
			}
		} else {
			isNew = true;
		}

		if (isNew) {
			// obj已经判空过了
			switch (obj.mDataType) {
			case WeChatObj.DATA_TYPE_TEXT: {
				ContentTextViewHolder contentViewHolder = new ContentTextViewHolder();

				// My messages use the right-hand layout and the other party's use the left-hand
				// one.
				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					contentViewHolder.belong = WeChatObj.DATA_BELONG_ME;
					convertView = inflater.inflate(
							R.layout.item_wechat_content_text_right, null);
					contentViewHolder.contentTextView = (TextView) convertView
							.findViewById(R.id.tv_wechat_contant_text_right);
					contentViewHolder.userIcon = (ImageView) convertView
							.findViewById(R.id.iv_wechat_user_icon_right);
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					contentViewHolder.belong = WeChatObj.DATA_BELONG_OTHER;
					convertView = inflater.inflate(
							R.layout.item_wechat_content_text_left, null);
					contentViewHolder.contentTextView = (TextView) convertView
							.findViewById(R.id.tv_wechat_contant_text_left);
					contentViewHolder.userIcon = (ImageView) convertView
							.findViewById(R.id.iv_wechat_user_icon_left);
				}

				viewHolder = contentViewHolder;

			}
				break;
			case WeChatObj.DATA_TYPE_SYSTEM: {
				ContentSystemViewHolder systemViewHolder = new ContentSystemViewHolder(); 
				convertView = inflater.inflate(
						R.layout.item_wechat_only_text, null);
				
				systemViewHolder.msg = (TextView) convertView
						.findViewById(R.id.tv_wechat_text_msg);
				
				viewHolder = systemViewHolder;

			}
				break;
			case WeChatObj.DATA_TYPE_PIC: {
				ContentPicViewHolder picViewHolder = new ContentPicViewHolder();

				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					picViewHolder.belong = WeChatObj.DATA_BELONG_ME;
					convertView = inflater.inflate(R.layout.item_wechat_content_pic_right, null);
					picViewHolder.sharedPic = (ImageView) convertView.findViewById(R.id.iv_wechat_content_pic_right);
					picViewHolder.userIcon = (ImageView) convertView
							.findViewById(R.id.iv_wechat_user_icon_right);
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					picViewHolder.belong = WeChatObj.DATA_BELONG_OTHER;
					convertView = inflater.inflate(R.layout.item_wechat_content_pic_left, null);
					picViewHolder.sharedPic = (ImageView) convertView.findViewById(R.id.iv_wechat_content_pic_left);
					picViewHolder.userIcon = (ImageView) convertView
							.findViewById(R.id.iv_wechat_user_icon_left);
				}
				viewHolder = picViewHolder;
			}
				break;
			case WeChatObj.DATA_TYPE_AUDIO: {
				ContentVoiceViewHolder audioViewHolder = new ContentVoiceViewHolder();
				
				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					audioViewHolder.belong = WeChatObj.DATA_BELONG_ME;
					convertView = inflater.inflate(R.layout.item_wechat_voice_right, null);
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					audioViewHolder.belong = WeChatObj.DATA_BELONG_OTHER;
					convertView = inflater.inflate(R.layout.item_wechat_voice_left, null);
				}
				// Both voice layouts use the same view ids, so these lookups after the side branch
				// work for either side.
				audioViewHolder.audioLayout = (LinearLayout) convertView.findViewById(R.id.ll_audio);
				audioViewHolder.msg = (TextView) convertView.findViewById(R.id.tv_wechat_voice);
				audioViewHolder.userIcon = (ImageView) convertView
						.findViewById(R.id.iv_wechat_user_icon);
				viewHolder = audioViewHolder;
			}
				break;
			case WeChatObj.DATA_TYPE_SEND_HONGBAO: {
				//发送红包
				ContentHongBaoViewHolder sendHongbaoViewHolder = new ContentHongBaoViewHolder();

				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					sendHongbaoViewHolder.belong = WeChatObj.DATA_BELONG_ME;
					convertView = inflater.inflate(R.layout.item_wechat_content_hongbao_left, null);
					
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					sendHongbaoViewHolder.belong = WeChatObj.DATA_BELONG_OTHER;
					convertView = inflater.inflate(R.layout.item_wechat_content_hongbao_right, null);
				}
				// Both red packet layouts share these view ids, so one set of lookups serves
				// either side.
				sendHongbaoViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll_wechat_hongbao);
				sendHongbaoViewHolder.msg = (TextView) convertView
						.findViewById(R.id.tv_wechat_hongbao_msg);
				sendHongbaoViewHolder.userIcon = (ImageView) convertView
						.findViewById(R.id.iv_wechat_user_icon);
				viewHolder = sendHongbaoViewHolder;
			}
				break;
			case WeChatObj.DATA_TYPE_GET_HONGBAO: {
				// A received-packet notice reuses the system-text layout and holder class; only
				// its binding below differs.
				ContentSystemViewHolder receiveHongbaoViewHolder = new ContentSystemViewHolder(); 
				convertView = inflater.inflate(
						R.layout.item_wechat_only_text, null);
				
				receiveHongbaoViewHolder.msg = (TextView) convertView
						.findViewById(R.id.tv_wechat_text_msg);
				
				viewHolder = receiveHongbaoViewHolder;
			}
				break;
			case WeChatObj.DATA_TYPE_ZHUANZHANG: {
				
				ContentZhuanzhangViewHolder zhuanzhangViewHolder = new ContentZhuanzhangViewHolder();

				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					zhuanzhangViewHolder.belong = WeChatObj.DATA_BELONG_ME;
					convertView = inflater.inflate(R.layout.item_wechat_content_zhuanzhang_left, null); 
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					zhuanzhangViewHolder.belong = WeChatObj.DATA_BELONG_OTHER;
					convertView = inflater.inflate(R.layout.item_wechat_content_zhuanzhang_right, null);
				}
				// A transfer row reuses the red packet container id ll_wechat_hongbao and adds an
				// amount field and a status icon.
				zhuanzhangViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll_wechat_hongbao);
				zhuanzhangViewHolder.userIcon = (ImageView) convertView.findViewById(R.id.iv_wechat_user_icon);
				zhuanzhangViewHolder.msg = (TextView) convertView.findViewById(R.id.tv_wechat_hongbao_msg);
				zhuanzhangViewHolder.money = (TextView) convertView.findViewById(R.id.tv_zhuangzhang_money);
				zhuanzhangViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_zhuanzhang_icon);
				viewHolder = zhuanzhangViewHolder;
			}
				break;

			default:
				break;
			}

			// Only a new row gets a tag. A reused row keeps the holder found above, which already
			// matches the message's type and side.
			convertView.setTag(viewHolder);

		}
		// Binding runs on every call, new or reused, so each branch must overwrite every view it
		// shows, or values from the recycled message would stay.
		switch (obj.mDataType) {
		case WeChatObj.DATA_TYPE_TEXT: {
			ContentTextViewHolder contentViewHolder = (ContentTextViewHolder) viewHolder;
			if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
				SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), contentViewHolder.userIcon);
			} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
				SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), contentViewHolder.userIcon); 
			}
			// EmotionUtil turns emoticon codes in the text into images before it is shown.
			contentViewHolder.contentTextView.setText(EmotionUtil.getInstance().getEmotionContent(convertView.getContext(),obj.mContent));
		}
			break;
		case WeChatObj.DATA_TYPE_SYSTEM: {
			ContentSystemViewHolder systemHolder = (ContentSystemViewHolder) viewHolder;
			// The size is in scaled pixels. Received-packet notices, built on the same holder
			// class, set 14 instead.
			systemHolder.msg.setTextSize(12);
			systemHolder.msg.setText(obj.mContent);
		}
			break;
		case WeChatObj.DATA_TYPE_PIC: {
			// Every picture message must be a WeChatImageObj; any other subclass makes this cast
			// throw.
			WeChatImageObj imageObj = (WeChatImageObj) obj;
			ContentPicViewHolder picViewHolder = (ContentPicViewHolder) viewHolder;
			BitmapFactory.Options options = new BitmapFactory.Options(); // 对分辨率进行压缩
			// The first pass reads only the image's dimensions, so no pixels are allocated before
			// the sample size is known.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imageObj.mImagePath, options);
			// Example: a file 1080 pixels wide with a 360-pixel target gives inSampleSize 3, so
			// the second decode keeps about one pixel in three along each side.
			options.inSampleSize = calculateInSampleSize(options,convertView.getResources().getDimensionPixelSize(R.dimen.wechat_image_width));
			options.inJustDecodeBounds = false;
			// A missing or unreadable file leaves bmp null, which skips both the compression and
			// the display below.
			Bitmap bmp = BitmapFactory.decodeFile(imageObj.mImagePath, options);
			ByteArrayOutputStream baos = null;
			if (null != bmp) { // 对图片的质量进行压缩
				try {
					baos = new ByteArrayOutputStream();
					// Re-encodes at JPEG quality 70 and decodes the bytes again, so the shown
					// bitmap carries JPEG's loss at the same pixel size. The source is recycled
					// right after encoding because only the byte copy is used after that.
					bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
					bmp.recycle();
					ByteArrayInputStream isBm = new ByteArrayInputStream(
							baos.toByteArray());
					// If these bytes fail to decode, bmp becomes null and the else branch below
					// clears the picture.
					bmp = BitmapFactory.decodeStream(isBm, null, null);
				} finally {
					if (null != baos) {
						try {
							baos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			
			if (null != bmp) {
				// The image view is sized to the decoded bitmap's pixels, so the sample size
				// directly sets how large the picture appears.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bmp.getWidth(), bmp.getHeight());
				
				picViewHolder.sharedPic.setLayoutParams(params);
				picViewHolder.sharedPic.setImageBitmap(bmp);
				if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
					SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), picViewHolder.userIcon);
				} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
					SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), picViewHolder.userIcon);
				}
			} else {
				// A picture that does not decode shows none, not the recycled row's picture.
				picViewHolder.sharedPic.setImageBitmap(null);
			}
		}
			break;
		case WeChatObj.DATA_TYPE_AUDIO: {
			
			WeChatAudioObj audioObj = (WeChatAudioObj) obj;
			ContentVoiceViewHolder audioViewHolder = (ContentVoiceViewHolder) viewHolder;
			
			// The bubble's width grows with the duration, while its height follows its content.
			int width = getAudioWidth(convertView.getContext().getResources(), audioObj.mDuration);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
			audioViewHolder.audioLayout.setLayoutParams(params);
			
			// Shows the duration followed by a double quote; for example, 8 becomes 8".
			audioViewHolder.msg.setText(audioObj.mDuration + "\"");
			if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
				SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), audioViewHolder.userIcon);
			} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
				SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), audioViewHolder.userIcon);
			}
		}
			break;
		case WeChatObj.DATA_TYPE_SEND_HONGBAO: {
			WeChatHongbaoObj hongbaoObj = (WeChatHongbaoObj) obj;
			ContentHongBaoViewHolder hongbaoViewHolder = (ContentHongBaoViewHolder) viewHolder;
			hongbaoViewHolder.msg.setText(hongbaoObj.mContent);
			if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
				SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), hongbaoViewHolder.userIcon);
			} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
				SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), hongbaoViewHolder.userIcon);
			}
			// Listeners are replaced on every bind, so a recycled row acts on the message it now
			// shows. The anonymous class captures hongbaoObj, which works because that local is
			// effectively final.
			hongbaoViewHolder.layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Taps on a packet already marked received are ignored; this adapter never
					// sets that flag itself.
					if (!hongbaoObj.isReceived) {
						if (mWeChatAdapterCallbackListener != null) {
							mWeChatAdapterCallbackListener.callback(hongbaoObj);
						}
					}
				}
			});
			
			hongbaoViewHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					// Returning true consumes the long press, so no click is delivered after it.
					if (hongbaoObj != null) {
						showLongClickDialog(v.getContext(),hongbaoObj);
						return true;
					}
					return false;
				}
			});
		}
			break;
		case WeChatObj.DATA_TYPE_GET_HONGBAO: {
			
			WeChatReceiveHongbaoObj receiveHongbaoObj = (WeChatReceiveHongbaoObj) obj;
			ContentSystemViewHolder receiveHongbaoViewHolder = (ContentSystemViewHolder) viewHolder;
			String text = "";
			// Both sentences name the other party and end in the two-character word for red
			// packet, which gets the yellow span below.
			if (receiveHongbaoObj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
				text = mOtherUserData.getName() + "领取了你的红包";
			} else if(receiveHongbaoObj.mDataBelong == WeChatObj.DATA_BELONG_OTHER){
				text = "你领取了" + mOtherUserData.getName() + "的红包";
			}
			int textLength = text.length();
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			ForegroundColorSpan whiteSpan = new ForegroundColorSpan(0xffffffff);
			ForegroundColorSpan yellowSpan = new ForegroundColorSpan(0xfff3a75a);
			// Example: a 9-character sentence gets white on 0 to 7 and yellow on 7 to 9. The
			// exclusive flags keep text inserted at either edge outside the span.
			builder.setSpan(whiteSpan, 0, textLength-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(yellowSpan, textLength-2, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			receiveHongbaoViewHolder.msg.setTextSize(14);
			receiveHongbaoViewHolder.msg.setCompoundDrawablePadding(5);
			Drawable iconLeft = convertView.getContext().getResources().getDrawable(R.drawable.c2c_hongbao_icon);
			// Scales the packet icon to one and a half times its minimum size; for example, 20 by
			// 24 becomes 30 by 36. setCompoundDrawables needs these bounds set beforehand, or the
			// icon has no size.
			iconLeft.setBounds(0, 0, (int)(iconLeft.getMinimumWidth() * 1.5F), (int)(iconLeft.getMinimumHeight() * 1.5F));
			receiveHongbaoViewHolder.msg.setCompoundDrawables(iconLeft, null, null, null);
			receiveHongbaoViewHolder.msg.setText(builder);
		}
			break;
		case WeChatObj.DATA_TYPE_ZHUANZHANG: {
			
			WeChatZhuanzhangObj zhuanzhangObj = (WeChatZhuanzhangObj) obj;
			ContentZhuanzhangViewHolder  zhuanzhangHolder = (ContentZhuanzhangViewHolder) viewHolder;
			
			if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
				SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), zhuanzhangHolder.userIcon);
			} else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
				SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), zhuanzhangHolder.userIcon);
			}
			
			zhuanzhangHolder.msg.setText(zhuanzhangObj.mContent);
			// The amount is shown exactly as stored, with a yuan sign in front and no number
			// formatting.
			zhuanzhangHolder.money.setText("￥" + zhuanzhangObj.mMoney);
			if (zhuanzhangObj.isSend) {
				zhuanzhangHolder.icon.setImageResource(R.drawable.c2c_transfer_icon);
			} else {
				zhuanzhangHolder.icon.setImageResource(R.drawable.c2c_received_icon);
			}
			
			zhuanzhangHolder.layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only a sent transfer that isn't received yet reaches the callback. Received
					// transfers, and those with isSend false, ignore taps.
					if (zhuanzhangObj.isSend) {
						if (!zhuanzhangObj.isReceived) {
							if (mWeChatAdapterCallbackListener != null) {
								mWeChatAdapterCallbackListener.callback(zhuanzhangObj);
							}
						}	
					}
				}
			});
			
			zhuanzhangHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					if (zhuanzhangObj != null) {
						showLongClickDialog(v.getContext(),zhuanzhangObj);
						return true;
					}
					return false;
				}
			});
		}
			break;

		default:
			break;
		}

		return convertView;
	}
	
	/**
	 * Builds the width band by band: each full ten-second band below the duration adds ten times
	 * that band's rate, and the partial band adds the rest. Example: 25 seconds gives
	 * audioInitWidth + 10×audioTen + 10×audioTwenty + 5×audioThirty. Durations over 50 seconds
	 * keep growing at audioSixty with no upper limit.
	 */
	private int getAudioWidth(Resources res,int audioDuration){
		int width = audioInitWidth;
		if (audioDuration <= 10) {
			width += audioTen * audioDuration; 
		} else {
			width += 10 * audioTen;
			if (audioDuration <= 20) {
				width += (audioDuration - 10) * audioTwenty;
			} else {
				width += 10 * audioTwenty;
				if (audioDuration <= 30) {
					width += (audioDuration - 20) * audioThirty;
				} else {
					width += 10 * audioThirty;
					if (audioDuration <= 40) {
						width += (audioDuration - 30) * audioForty;
					} else {
						width += 10 * audioForty;
						if (audioDuration <= 50) {
							width += (audioDuration - 40) * audioFifty;
						} else {
							width += 10 * audioFifty;
							width += (audioDuration - 50) * audioSixty;
						}
					}
				}
			}
		}
		return width;
	}

	/**
	 * Returns 1 when the image is no wider than reqWidth, and otherwise the width ratio rounded to
	 * the nearest whole number. Only width is considered, so a tall, narrow image is never reduced
	 * for its height. Example: outWidth 1000 and reqWidth 300 give round(3.33) = 3.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth) {

		int inSampleSize = 1;
		if (options.outWidth > reqWidth) {
			inSampleSize = Math.round((float) options.outWidth / (float) reqWidth);
		}
		return inSampleSize;
	}

	public void setWeChatAdapterCallbackListener(
			WeChatAdapterCallbackListener l) {
		// Passing null turns the tap callbacks off.
		this.mWeChatAdapterCallbackListener = l;
	}

	/**
	 * Receives the red packet or transfer message whose row was tapped while it was still
	 * claimable.
	 */
	public interface WeChatAdapterCallbackListener {
		public void callback(WeChatObj weChatObj);
	}

	/**
	 * Stored as each row's tag. type and belong record which layout the row was built for, and
	 * getConvertView's reuse test compares them. Holders that never set belong keep
	 * DATA_BELONG_ME.
	 */
	class ViewHolder {
		public int type = -1;
		public int belong = WeChatObj.DATA_BELONG_ME;
	}

	class ContentPicViewHolder extends ViewHolder {
		public ContentPicViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_PIC;
		}

		ImageView userIcon;
		ImageView sharedPic;
	}

	class ContentTextViewHolder extends ViewHolder {
		public ContentTextViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_TEXT;
		}

		TextView contentTextView;
		ImageView userIcon;
	}
	
	/**
	 * Used for both system text and received-packet rows, and in both cases it records
	 * DATA_TYPE_GET_HONGBAO as its type.
	 */
	class ContentSystemViewHolder extends ViewHolder {
		public ContentSystemViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_GET_HONGBAO;
		}
		
		TextView msg;
	}
	
	class ContentVoiceViewHolder extends ViewHolder {
		public ContentVoiceViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_AUDIO;
		}
		
		LinearLayout audioLayout;
		TextView msg;
		ImageView userIcon;
	}
	
	class ContentHongBaoViewHolder extends ViewHolder {
		public ContentHongBaoViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_SEND_HONGBAO;
		}
		
		LinearLayout layout;
		TextView msg;
		ImageView userIcon;
	}
	
	class ContentZhuanzhangViewHolder extends ViewHolder {
		public ContentZhuanzhangViewHolder() {
			super();
			type = WeChatObj.DATA_TYPE_ZHUANZHANG;
		}
		
		ImageView icon;
		ImageView userIcon;
		TextView msg;
		TextView money;
		LinearLayout layout;
		
	}
	
	/**
	 * Creates a new dialog for each long press, hands it the message, then shows it; the dialog's
	 * layout is set when show first creates it.
	 */
	public void showLongClickDialog(Context context,WeChatObj obj) {
		MyLongClickDialog mLongClickDialog = new MyLongClickDialog(context);
		mLongClickDialog.setObject(obj);
        mLongClickDialog.show();
	}
	
	class MyLongClickDialog extends AlertDialog implements View.OnClickListener{
		
		/**
		 * The message to delete; setObject must set it before the delete button is pressed.
		 */
		private WeChatObj mWeChatObj;

		public MyLongClickDialog(Context context) {
			super(context);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Content is set in onCreate, which runs on the first show, so the delete view can
			// only be found from that point on.
			setContentView(R.layout.dialog_wechat_long_click);
			findViewById(R.id.tv_long_click_delete).setOnClickListener(this);
		}
		
		public void setObject(WeChatObj obj) {
			this.mWeChatObj = obj;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_long_click_delete:
				// Removes the stored message from this adapter's list and redraws the list. Any
				// click the dialog handles then closes it.
				remove(mWeChatObj);
				notifyDataSetChanged();
				break;
			}
			dismiss();
		}
		
	}

}
