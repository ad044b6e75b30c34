/*
 * Drives the wallet and transfer screens in Robolectric. A settings screen is filled in by
 * clicking rows that start the simple editor, and each edited value is fed back as the editor's
 * result. The display screen is then built fresh and checked to show what was saved. The edit
 * helper expects each clicked row to be the next started activity and the new text to travel under
 * the "intent-obj" extra. A last test covers the chat item editor: it opens the editor itself
 * during setup and broadcasts the edited item back.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WechatTransferMoneySettingModel;

/** 钱包/转账及其设置页: 设置页保存, 展示页读出; 修改聊天项: 文本经编辑页改后广播回去 */
@RunWith(RobolectricTestRunner.class)
public class WechatWalletTransferTest {

	/** 点击 id 打开编辑页, 再以 text 作为编辑结果返回 */
	private static void edit(Activity act, int id, String text) {
		act.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so the next edit call in the same
		// test sees only its own start.
		Intent edit = shadowOf(act).getNextStartedActivity();
		assertEquals(SimpleEditActivity.class.getName(), edit.getComponent().getClassName());
		// The result goes back with the same intent that was started, so the settings screen's
		// onActivityResult sees it as a normal return from the editor.
		shadowOf(act).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("intent-obj", text));
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void walletSettingIsSavedAndShownByWallet() {
		Activity setting = Robolectric.buildActivity(WechatWalletSettingActivity.class).setup().get();
		edit(setting, R.id.layout_wallet_money_amount, "12.50");
		// The switch starts off; one click turns the withdraw tip on, and the wallet shows it as
		// VISIBLE below.
		setting.findViewById(R.id.swShowWithdrawTip).performClick();
		// Back press is what finishes the screen here, and the RESULT_OK check shows it also
		// saved.
		setting.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

		Activity wallet = Robolectric.buildActivity(WechatWalletActivity.class).setup().get();
		assertEquals("\u00a512.50", text(wallet, R.id.tv_wechat_wallet_amount));
		assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_withdraw_tip).getVisibility());
		// The wallet area leads back to its own settings screen.
		wallet.findViewById(R.id.layout_wechat_wallet).performClick();
		assertEquals(WechatWalletSettingActivity.class.getName(),
				shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void transferSettingIsSavedAndShownByTransfer() {
		Activity setting = Robolectric.buildActivity(WechatTransferMoneySettingActivity.class).setup().get();
		edit(setting, R.id.layout_transfer_money_amount, "88.00");
		edit(setting, R.id.layout_receiver_name, "小明");
		((TextView) setting.findViewById(R.id.tv_transfer_time)).setText("2020-01-02 03:04:05");
		// One click turns the see-wallet link off, so the transfer screen shows it as GONE.
		setting.findViewById(R.id.swShowSeeWallet).performClick();
		// This screen saves through the navigation back icon rather than a back press.
		setting.findViewById(R.id.iv_nav_back).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

		Activity transfer = Robolectric.buildActivity(WechatTransferMoneyActivity.class).setup().get();
		assertEquals("\u00a588.00", text(transfer, R.id.tv_wechat_transfer_money_amount));
		// The saved receiver name is placed in front of the fixed "已收钱" suffix.
		assertEquals("小明已收钱", text(transfer, R.id.tvTransferMoneyTip));
		assertEquals("转账时间：2020-01-02 03:04", text(transfer, R.id.tv_transfer_time));
		assertEquals(View.GONE, transfer.findViewById(R.id.tv_see_wallet).getVisibility());
		// Without a model in the intent, the transfer area keeps a click listener.
		assertTrue(transfer.findViewById(R.id.layout_wechat_transfer_money).hasOnClickListeners());
	}

	@Test
	public void transferWithModelIsReadOnlyPreview() {
		// With a model passed in the intent, no receiver name is set, so the tip is the bare
		// suffix. The time string is shown as given, even when it is not a date, and the transfer
		// area gets no click listener.
		WechatTransferMoneySettingModel model = new WechatTransferMoneySettingModel();
		model.money = "5.00";
		model.transfer_time = "昨天 12:00";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatTransferMoneyActivity.class)
				.putExtra("WechatTransferMoneySettingModel", model);
		Activity transfer = Robolectric.buildActivity(WechatTransferMoneyActivity.class, intent).setup().get();
		assertEquals("已收钱", text(transfer, R.id.tvTransferMoneyTip));
		assertEquals("转账时间：昨天 12:00", text(transfer, R.id.tv_transfer_time));
		assertFalse(transfer.findViewById(R.id.layout_wechat_transfer_money).hasOnClickListeners());
	}

	@Test
	public void modifyEditsTextItemAndBroadcastsIt() {
		WeChatObj obj = new WeChatObj();
		obj.mDataType = WeChatObj.DATA_TYPE_TEXT;
		obj.mContent = "你好";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatModifyChatItemActivity.class)
				.putExtra("wechatobj_data", obj).putExtra("wechatobj_index", 3);
		Activity modify = Robolectric.buildActivity(WechatModifyChatItemActivity.class, intent).setup().get();
		// For a text item, setup alone starts the editor, with the current content in an ItemModel
		// extra.
		Intent edit = shadowOf(modify).getNextStartedActivity();
		assertEquals(SimpleEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("你好", ((ItemModel) edit.getSerializableExtra("itemModel")).getText());

		// The returned text has spaces on both sides, and the broadcast item holds it trimmed.
		shadowOf(modify).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("intent-obj", " 再见 "));
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The application keeps every broadcast sent so far, so the newest one is taken from the
		// end of the list.
		Intent update = sent.get(sent.size() - 1);
		assertEquals("cn.com.whlz.sq.update_wechat_item_data", update.getAction());
		assertEquals(3, update.getIntExtra("position", -1));
		assertEquals("再见", ((WeChatObj) update.getSerializableExtra("wechatobj")).mContent);
		// After broadcasting, the modify screen finishes itself.
		assertTrue(modify.isFinishing());
	}
}
