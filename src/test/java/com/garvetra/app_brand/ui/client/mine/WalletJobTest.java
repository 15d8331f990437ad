/*
 * Robolectric tests drive the wallet screens against a backend started once for the class. Before
 * each test the same account is signed in, marked as verified with a pay password, and the app
 * restarted, so every test starts from that profile. Each test seeds wallet data through the
 * backend, builds the screen from the intent the previous screen started, and polls until the
 * screen shows the data. Recharge and withdrawal are both carried through to the payment step,
 * which answers with an unpaid toast. Trading records are checked both as list rows and as month
 * headers read from what the screen draws.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.requireText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.wallet.ui.activity.RechargeActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.TradingRecordListActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.WalletActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.WithdrawActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The wallet: balance, recharge (answers unpaid), withdraw and its rules, trading records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so all tests in the class share this one phone number and
        // whatever wallet records earlier tests added to it.
        MineTestSupport.signIn("13900000051");
        // The account was verified and set a pay password before; the user side loads and keeps that.
        MineTestSupport.send("mlsUser/user/update", new JSONObject().put("completeAuth", 1).put("setPayPwd", 1));
        // Restarted after the profile update, so the app starts again with the verified,
        // pay-password account.
        TestSupport.restart();
    }

    /**
     * Finds the view by id under the given root and casts it, so the id must name an EditText
     * shown on that screen; an id that is absent gives a null and an exception here.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void walletShowsTheBalanceAndRechargeAnswersUnpaid() throws Exception {
        // Seeds the balance as 88.5; the screen is expected to show it with two decimals, as
        // "88.50".
        MineTestSupport.send("mlsUser/userWallet/add", new JSONObject().put("money", 88.5).put("pendingMoney", 0));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView amount = wallet.findViewById(R.id.tv_amount);
        waitFor(() -> amount != null && "88.50".equals(amount.getText().toString()));

        wallet.findViewById(R.id.recharge).performClick();
        // Robolectric records the started intent without opening the screen, so the recharge
        // screen is built by hand from that same intent.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        View root = recharge.getWindow().getDecorView();
        // With no amount typed, the confirm tap stops at the amount check and shows its toast,
        // without asking for the password.
        recharge.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        type(root, R.id.et_inputMoney, "50");
        waitFor(() -> true);
        recharge.findViewById(R.id.tv_sure).performClick();
        // The password field only exists after a confirm with an amount typed, so the test polls
        // for it instead of looking it up once.
        waitFor(() -> root.findViewById(R.id.edt_password) != null);
        type(root, R.id.edt_password, "123456");
        root.findViewById(R.id.submit).performClick();
        waitFor(() -> "未支付：没有完成付款".equals(ShadowToast.getTextOfLatestToast()));
        // The unpaid answer leaves the recharge screen open, so the buyer can try again.
        assertEquals(false, recharge.isFinishing());
    }

    /**
     * Opens the withdraw-way picker, waits until its list holds a "支付宝" entry, then taps the whole
     * row that holds that text rather than the text view alone.
     */
    private static void chooseAlipay(WithdrawActivity withdraw) {
        View root = withdraw.getWindow().getDecorView();
        withdraw.findViewById(R.id.rl_withdraw_way).performClick();
        waitFor(() -> root.findViewById(R.id.list) != null && findText(root.findViewById(R.id.list), "支付宝") != null);
        MineTestSupport.rowOf(requireText(root.findViewById(R.id.list), "支付宝")).performClick();
    }

    @Test
    public void withdrawRefusesWrongAmountsAndAnUnboundWayThenAnswersUnpaid() throws Exception {
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity withdraw = controller.get();
        View root = withdraw.getWindow().getDecorView();
        // Each pair is an amount typed and the toast expected, ordered so that each amount gets
        // past the checks before it: "" fails the empty check, "5" fails the minimum of 10, "25"
        // is over 10 but not a multiple of 10, and "30" passes both but no way has been chosen
        // yet.
        String[][] cases = {{"", "请输入金额"}, {"5", "提现金额必须大于10"}, {"25", "提现金额必须是10倍数"}, {"30", "请选择提现方式"}};
        for (String[] c : cases) {
            type(root, R.id.et_inputMoney, c[0]);
            withdraw.findViewById(R.id.tv_sure).performClick();
            // The typed amount is the failure message, so a failing case names its input.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> true);
        chooseAlipay(withdraw);
        withdraw.findViewById(R.id.tv_sure).performClick();
        // Alipay is chosen but the profile does not have it bound yet, so the withdrawal stops
        // with this toast.
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());

        // Once Alipay is bound (on its own screen), the profile read on resume lets the withdrawal go out.
        MineTestSupport.send("mlsUser/user/update", new JSONObject().put("aliBind", 1).put("aliAccount", "xm@example.com"));
        // The pause and resume cycle is what makes the screen read the profile again; the poll
        // waits until the stored user info shows the Alipay binding.
        controller.pause().resume();
        waitFor(() -> AppContext.getInstance().getAppPref().getUserInfo().getAliBind() == 1);
        chooseAlipay(withdraw);
        withdraw.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "未支付：没有完成付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tradingRecordsListTheWalletsRecords() throws Exception {
        // A record with trade type "12"; the list is expected to show its order number after the
        // "交易订单号:" label.
        MineTestSupport.send("mlsUser/userWalletRecord/add", new JSONObject().put("orderNo", "JY20261217")
                .put("amount", "50.00").put("tradeTime", "2026-12-17 09:00:00").put("tradeType", "12"));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        requireText(wallet.getWindow().getDecorView(), "交易记录").performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(TradingRecordListActivity.class.getName(), next.getComponent().getClassName());
        TradingRecordListActivity records = Robolectric.buildActivity(TradingRecordListActivity.class, next).setup().get();
        waitFor(() -> findText(records.getWindow().getDecorView(), "交易订单号:JY20261217") != null);
    }

    @Test
    public void tradingRecordsAreHeadedByTheMonthTheyWereMadeIn() throws Exception {
        // The trade time is in November 2026, so the record is expected to fall under the
        // "2026年11月" header.
        MineTestSupport.send("mlsUser/userWalletRecord/add", new JSONObject().put("orderNo", "JY20261103")
                .put("amount", "20.00").put("tradeTime", "2026-11-03 09:00:00").put("tradeType", "1"));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        requireText(wallet.getWindow().getDecorView(), "交易记录").performClick();
        TradingRecordListActivity records = Robolectric.buildActivity(TradingRecordListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(records.getWindow().getDecorView(), "交易订单号:JY20261103") != null);
        // The group headers are drawn over the list, not laid out: the texts the screen draws are read.
        StringBuilder drawn = new StringBuilder();
        // The canvas records the text of every call to this drawText overload, one entry per line;
        // text drawn through any other overload is not captured.
        records.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text.subSequence(start, end)).append('\n');
            }
        });
        // The trailing newline makes the header match as one whole drawn text, and the full
        // recorded output is shown when the check fails.
        assertTrue(drawn.toString(), drawn.toString().contains("2026年11月\n"));
    }
}
