/*
 * Drives the send and receive transfer-bill screens, their field editors and the settings lists
 * under Robolectric. It checks what each screen shows and what lands in the "alipay_send" and
 * "alipay_receive" SharedPreferences files. Most steps go through edit: it clicks a bill row,
 * builds whichever editor the bill started, types a value, saves, and hands the editor's result
 * back to the bill, so later assertions see the bill after its onActivityResult. Opening a fresh
 * activity afterwards proves the values were stored and not only held in views.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;

/** 支付宝转账账单: 默认值, 各字段经编辑器修改, 金额的正负号, 更换联系人, 重开后仍在; 编辑器的数字规则 */
@RunWith(RobolectricTestRunner.class)
public class AliPayBillTest {

	/**
	 * Waits up to 300 rounds of 20 ms, about 6 s, idling the main looper each round so callbacks
	 * posted by the seeding run. Unlike ContactsTest.waitUntil it does not fail on timeout; it
	 * just goes on.
	 */
	@Before
	public void awaitSeed() throws Exception {
		// SqApplication 在线程里写入默认联系人, default.jpg 最后写
		File last = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo/default.jpg");
		for (int i = 0; i < 300 && !last.exists(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns null when the key was never written, which the tests use to show that a save was
	 * refused or went to the other file.
	 */
	static String pref(String file, String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
	}

	/** 点击账单一行, 在打开的编辑器里输入 value 并保存, 把结果交回账单 */
	static Intent edit(Activity bill, int rowId, String value) {
		bill.findViewById(rowId).performClick();
		// The intent is taken off the shadow's queue, so each edit call sees only the activity its
		// own click started.
		Intent started = shadowOf(bill).getNextStartedActivity();
		Activity editor;
		try {
			// The editor class is resolved from the started intent's component, so one helper
			// serves every editor a row can open, and passing that intent gives the editor its
			// extras.
			editor = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		// Editors derived from BaseItemSettingActivity use item_text and item_save; every other
		// editor uses alipay_edit and alipay_save.
		if (editor instanceof BaseItemSettingActivity) {
			((EditText) editor.findViewById(R.id.item_text)).setText(value);
			editor.findViewById(R.id.item_save).performClick();
		} else {
			((EditText) editor.findViewById(R.id.alipay_edit)).setText(value);
			editor.findViewById(R.id.alipay_save).performClick();
		}
		// A refused save leaves the editor open, so this fails before an empty result could be
		// handed to the bill.
		assertTrue(editor.isFinishing());
		// Returns the editor's own result code and intent to the bill, which triggers the bill's
		// onActivityResult.
		shadowOf(bill).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		return started;
	}

	@Test
	public void sendBillShowsDefaultsEditsAndKeepsThem() {
		AliPaySendActivity bill = Robolectric.buildActivity(AliPaySendActivity.class).setup().get();
		// By default the trade price carries a minus sign, while the payment price shows the same
		// amount unsigned.
		assertEquals("-100.00", text(bill, R.id.alipay_trade_price));
		assertEquals("100.00", text(bill, R.id.alipay_payment_price));
		assertEquals("138****8888", text(bill, R.id.alipay_opposite_accout));
		assertEquals("转账", text(bill, R.id.alipay_reason));
		assertEquals("余额宝", text(bill, R.id.alipay_payment_detail));
		assertEquals("2015-08-08 12:30", text(bill, R.id.alipay_create_time));
		assertEquals("截图神器", text(bill, R.id.alipay_nick_name));

		// 金额: 编辑器拿到不带符号的金额, 保存后账单存 "-" 号
		Intent started = edit(bill, R.id.alipay_trade_price, "250.5");
		assertEquals(AliPaySendItemSettingActivity.class.getName(), started.getComponent().getClassName());
		// The editor receives the current amount without its sign: "100.00", not "-100.00".
		assertEquals("100.00", ((ItemModel) started.getSerializableExtra("itemModel")).getText());
		// The bill stores the amount with its sign and two decimals: "250.5" becomes "-250.50".
		assertEquals("-250.50", pref("alipay_send", "trade_price"));
		assertEquals("-250.50", text(bill, R.id.alipay_trade_price));
		assertEquals("250.50", text(bill, R.id.alipay_payment_price));
		// 不足 1 元的金额保留前导 0
		edit(bill, R.id.alipay_trade_price, "0.5");
		assertEquals("-0.50", text(bill, R.id.alipay_trade_price));
		assertEquals("0.50", text(bill, R.id.alipay_payment_price));

		edit(bill, R.id.alipay_opposite_accout_layout, "alice@example.com");
		edit(bill, R.id.alipay_reason_layout, "房租");
		edit(bill, R.id.alipay_payment_detail_layout, "银行卡");
		started = edit(bill, R.id.alipay_create_time_layout, "2016-01-02 03:04");
		assertEquals(TimeItemSettingActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("2016-01-02 03:04", text(bill, R.id.alipay_create_time));

		// 联系人: EditMenuPop "更换角色" 打开联系人页, 选中的联系人带回账单
		bill.findViewById(R.id.alipay_person_layout).performClick();
		Dialog pop = ShadowDialog.getLatestDialog();
		ListView menu = (ListView) pop.findViewById(R.id.common_listview);
		// The first menu entry, position 0, is the one that starts the contacts screen.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		Intent contacts = shadowOf(bill).getNextStartedActivity();
		assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
		UserData luhan = new DefaultUserParser().getLuhan(bill);
		// The contacts screen is not built; its RESULT_OK reply, carrying a user under
		// "intent-obj", is delivered directly.
		shadowOf(bill).receiveResult(contacts, Activity.RESULT_OK, new Intent().putExtra("intent-obj", luhan));
		assertEquals("鹿晗", text(bill, R.id.alipay_nick_name));

		// A new instance has only stored state to read, so every value below shows persistence.
		AliPaySendActivity again = Robolectric.buildActivity(AliPaySendActivity.class).setup().get();
		assertEquals("-0.50", text(again, R.id.alipay_trade_price));
		assertEquals("alice@example.com", text(again, R.id.alipay_opposite_accout));
		assertEquals("房租", text(again, R.id.alipay_reason));
		assertEquals("银行卡", text(again, R.id.alipay_payment_detail));
		assertEquals("2016-01-02 03:04", text(again, R.id.alipay_create_time));
		assertEquals("鹿晗", text(again, R.id.alipay_nick_name));
	}

	@Test
	public void receiveBillStoresPlusSignAndHidesPaymentDetail() {
		AliPayReceiveActivity bill = Robolectric.buildActivity(AliPayReceiveActivity.class).setup().get();
		assertEquals("+100.00", text(bill, R.id.alipay_trade_price));
		// The receive bill hides the payment-detail row completely (GONE), so it is never edited
		// here.
		assertEquals(View.GONE, bill.findViewById(R.id.alipay_payment_detail_layout).getVisibility());

		// "88" gets a plus sign and two decimals: "+88.00".
		Intent started = edit(bill, R.id.alipay_trade_price, "88");
		assertEquals(AliPayReceiveItemSettingActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("+88.00", pref("alipay_receive", "trade_price"));
		edit(bill, R.id.alipay_trade_price, "0.5");
		assertEquals("+0.50", text(bill, R.id.alipay_trade_price));
		edit(bill, R.id.alipay_reason_layout, "还款");
		// Editing the receive bill's reason writes only the receive file and leaves the send
		// file's reason unset.
		assertEquals(null, pref("alipay_send", "reason"));

		AliPayReceiveActivity again = Robolectric.buildActivity(AliPayReceiveActivity.class).setup().get();
		assertEquals("+0.50", text(again, R.id.alipay_trade_price));
		assertEquals("还款", text(again, R.id.alipay_reason));
	}

	/** 金额编辑器: 超过上限提示并不保存, 空值不保存, 小数补足两位 */
	@Test
	public void amountEditorRefusesOverLimitAndEmpty() {
		// The model is set up by hand: key, decimal type, upper bound, two decimals, and the hint
		// shown when the bound is exceeded.
		ItemModel model = new ItemModel();
		model.setKey("trade_price");
		model.setType(ItemModel.Type.numberDecimal);
		model.setMax(9999999.99);
		model.setDecimal(2);
		model.setMaxHint("金额不能超过9999999.99元");
		Intent intent = new Intent().putExtra("itemModel", model);
		AliPaySendItemSettingActivity editor = Robolectric
				.buildActivity(AliPaySendItemSettingActivity.class, intent).setup().get();
		EditText edit = (EditText) editor.findViewById(R.id.alipay_edit);

		// 10000000 is above 9999999.99, so saving shows the hint as a toast and keeps the editor
		// open.
		edit.setText("10000000");
		editor.findViewById(R.id.alipay_save).performClick();
		assertFalse(editor.isFinishing());
		assertEquals("金额不能超过9999999.99元", ShadowToast.getTextOfLatestToast());

		// Empty input is refused without a toast: the editor stays open and nothing is stored
		// under trade_price.
		edit.setText("");
		editor.findViewById(R.id.alipay_save).performClick();
		assertFalse(editor.isFinishing());
		assertEquals(null, pref("alipay_send", "trade_price"));

		// ".5" is normalised to "0.50" in both the result extra and the stored value. The editor
		// stores it unsigned; the signed form seen earlier is written by the bill.
		edit.setText(".5");
		editor.findViewById(R.id.alipay_save).performClick();
		assertTrue(editor.isFinishing());
		assertEquals("0.50", shadowOf(editor).getResultIntent().getStringExtra("intent-obj"));
		assertEquals("0.50", pref("alipay_send", "trade_price"));
	}

	/** 编辑器: 没有 itemModel 时直接关闭; 粘贴多位小数只留两位; 起始文字小数已超出时在末尾输入不崩溃 */
	@Test
	public void editorClosesWithoutModelAndKeepsDecimalLimit() {
		// Started without an itemModel extra, the editor finishes during setup.
		assertTrue(Robolectric.buildActivity(SimpleEditActivity.class).setup().get().isFinishing());

		ItemModel model = new ItemModel();
		model.setType(ItemModel.Type.numberDecimal);
		model.setDecimal(2);
		model.setText("1.");
		EditText edit = (EditText) Robolectric.buildActivity(SimpleEditActivity.class,
				new Intent().putExtra("itemModel", model)).setup().get().findViewById(R.id.alipay_edit);
		// The cursor sits after "1."; inserting "2345" there is cut to two decimals, giving
		// "1.23".
		edit.setSelection(2);
		edit.getText().insert(2, "2345");
		assertEquals("1.23", edit.getText().toString());

		// This start text already has three decimals, one more than the limit of 2.
		model.setText("1.234");
		edit = (EditText) Robolectric.buildActivity(SimpleEditActivity.class,
				new Intent().putExtra("itemModel", model)).setup().get().findViewById(R.id.alipay_edit);
		edit.setSelection(5);
		// Typing at the end of "1.234" is dropped and the existing text kept, instead of throwing.
		edit.getText().insert(5, "5");
		assertEquals("1.234", edit.getText().toString());
	}

	/** 设置页: 数组的 key 即账单读的 key, 行显示账单的值, 修改后账单显示新值 */
	@Test
	public void settingScreenEditsWhatTheBillShows() {
		AliPaySendSettingActivity setting = Robolectric.buildActivity(AliPaySendSettingActivity.class).setup().get();
		ListView list = (ListView) setting.findViewById(R.id.alipay_listview);
		// The send settings list has five rows; the receive list checked at the end has one fewer.
		assertEquals(5, list.getAdapter().getCount());
		// Row 0 shows the bill's default trade price with its sign, "-100.00".
		assertEquals("-100.00", ((ItemModel) list.getAdapter().getItem(0)).getText());

		// Row 4 opens the time editor, and the model it passes names the send file through
		// getShared.
		list.performItemClick(null, 4, 4);
		Intent time = shadowOf(setting).getNextStartedActivity();
		assertEquals(TimeItemSettingActivity.class.getName(), time.getComponent().getClassName());
		assertEquals("alipay_send", ((ItemModel) time.getSerializableExtra("itemModel")).getShared());

		// Row 2 is the reason row, as the bill opened later shows on alipay_reason.
		list.performItemClick(null, 2, 2);
		Intent started = shadowOf(setting).getNextStartedActivity();
		AliPaySendItemSettingActivity editor = Robolectric
				.buildActivity(AliPaySendItemSettingActivity.class, started).setup().get();
		((EditText) editor.findViewById(R.id.alipay_edit)).setText("学费");
		editor.findViewById(R.id.alipay_save).performClick();
		// Delivering the editor's result makes the settings screen update its row and set its own
		// RESULT_OK.
		shadowOf(setting).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
		assertEquals("学费", ((ItemModel) list.getAdapter().getItem(2)).getText());

		// A bill opened afterwards reads the value the settings screen stored.
		AliPaySendActivity bill = Robolectric.buildActivity(AliPaySendActivity.class).setup().get();
		assertEquals("学费", text(bill, R.id.alipay_reason));

		AliPayReceiveSettingActivity receive = Robolectric.buildActivity(AliPayReceiveSettingActivity.class).setup().get();
		assertEquals(4, ((ListView) receive.findViewById(R.id.alipay_listview)).getAdapter().getCount());
	}
}
