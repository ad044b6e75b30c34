/*
 * Supplies the outgoing-payment version of the record screen and keeps every value in the
 * "alipay_send" preference file. Unlike the receive version, it also loads the payment detail row.
 * The trade price is stored with a leading "-", which is removed for editing and for the payment
 * price line. The shown user is resolved the same way: a stored id is looked up in the
 * WXUserEntity table, and the default user from DefaultUserParser takes its place whenever that
 * fails.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.model.AliPayModel;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.io.File;
import java.text.DecimalFormat;

public class AliPaySendActivity extends AliPayBaseActivity {

	/** 进入支付宝设置 */
	protected void gotoAliPaySetting() {
		IntentUtils.intentToAliPaySendSettingAct(this, REFRESH);
	}

	@Override
	protected void saveUserData(UserData userData) {
		SharedPreferences sp = getSharedPreferences("alipay_send",
				Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("nick_id", userData.getId());
		editor.putString("nick_name", userData.getName());
		editor.putString("nick_logo", userData.getLogo());
		editor.commit();
	}

	@Override
	protected void handleTradePrice() {
		SharedPreferences sp = getSharedPreferences("alipay_send",
				Activity.MODE_PRIVATE);
		String tradePrice = sp.getString("trade_price",
				getString(R.string.alipay_send_trade_price_default));
		// Only an unsigned price is reformatted and stored: "8" becomes "8.00" and then "-8.00". A
		// value that already starts with "-" is left exactly as stored.
		if (!tradePrice.startsWith("-")) {
			DecimalFormat df = new DecimalFormat("0.00");
			tradePrice = df.format(Double.parseDouble(tradePrice));
			tradePrice = "-" + tradePrice;
			Editor editor = sp.edit();
			editor.putString("trade_price", tradePrice);
			editor.commit();
		}
	}

	/** 进入支支付宝单项设置 */
	protected void gotoAliPayItemSetting(ItemModel model) {
		if (model.getType() == ItemModel.Type.time) {
			model.setShared("alipay_send");
			// The time editor gets this preference file name through setShared; other items go to
			// the editor that writes "alipay_send".
			IntentUtils.intentToTimeItemSettingAct(this, model, REFRESH);
		} else {
			IntentUtils.intentToAliPaySendItemSettingAct(this, model, REFRESH);
		}
	}

	@Override
	protected AliPayModel getAliPay() {
		SharedPreferences sp = getSharedPreferences("alipay_send",
				Activity.MODE_PRIVATE);
		AliPayModel aliPayModel = new AliPayModel();
		aliPayModel
				.setTradePrice(sp.getString("trade_price",
						getString(R.string.alipay_send_trade_price_default)));
		// getUserData can write the default user back before the model is filled in.
		UserData userData = getUserData();
		aliPayModel.setNickName(userData.getName());
		aliPayModel.setNickLogo(userData.getLogo());
		aliPayModel.setOppositeAccout(sp.getString("opposite_accout",
				getString(R.string.alipay_opposite_accout_default)));
		aliPayModel.setReason(sp.getString("reason",
				getString(R.string.alipay_reason_default)));
		aliPayModel.setPaymentDetail(sp.getString("payment_detail",
				getString(R.string.alipay_payment_detail_default)));
		aliPayModel.setCreateTime(sp.getString("createTime",
				getString(R.string.alipay_create_time_default)));
		return aliPayModel;
	}

	@Override
	protected String getTradePrice() {
		SharedPreferences sp = getSharedPreferences("alipay_send",
				Activity.MODE_PRIVATE);
		String tradePrice = sp.getString("trade_price",
				getString(R.string.alipay_send_trade_price_default));
		// Gives the price editor the unsigned amount, so "-8.00" gives "8.00".
		if (tradePrice.startsWith("-")) {
			tradePrice = tradePrice.substring(1);
		}
		return tradePrice;
	}

	@Override
	protected String getPaymentPrice(AliPayModel aliPayModel) {
		String paymentDetail = aliPayModel.getTradePrice();
		// The payment price line shows the trade price without its minus sign.
		if (paymentDetail.startsWith("-")) {
			paymentDetail = paymentDetail.substring(1);
		}
		return paymentDetail;
	}

	@Override
	protected UserData getUserData() {
		UserData defaultUserData = new DefaultUserParser()
				.getDefaultUser(this);
		UserData userData = new UserData();
		SharedPreferences sp = getSharedPreferences("alipay_send",
				Activity.MODE_PRIVATE);
		String nickid = sp.getString("nick_id", defaultUserData.getId());
		// An id that StringUtil.isEmail accepts is replaced by the default user, which is stored.
		if (StringUtil.isEmail(nickid)) {
			userData = defaultUserData;
			saveUserData(defaultUserData);
		} else {
			userData.setId(nickid);
			try {
				DbUtils db = DbUtils.create(this);
				WXUserEntity entity = db.findFirst(Selector.from(
						WXUserEntity.class).where("s9id", "=", nickid));
				// If no row matches, the default user is used and stored.
				if (entity == null) {
					saveUserData(defaultUserData);
					return defaultUserData;
				}
				userData.setName(entity.getUserName());
				userData.setLogo(entity.getLogoImage());
				String iconPath = userData.getLogo();
				if (iconPath.startsWith("file://")) {
					iconPath = iconPath.substring(7);
				}
				File iconFile = new File(iconPath);
				// A logo file that no longer exists also falls back to the default user.
				if (!iconFile.exists()) {
					saveUserData(defaultUserData);
					return defaultUserData;
				}
			} catch (Exception e) {
				// Any failure in the lookup returns the default user without saving it.
				return defaultUserData;
			}
		}
		return userData;
	}
}
