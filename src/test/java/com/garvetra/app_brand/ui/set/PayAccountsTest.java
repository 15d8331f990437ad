/*
 * Runs one long scenario on a single account. Real-name verification leads to the pay-password
 * prompt, then Alipay is bound after one wrong code is refused, and after a restart Settings reads
 * all three as set. A wallet recharge is refused on a wrong pay password and then reaches its
 * payment step. A bank card is added behind the pay check and used for a withdrawal, then unbound
 * by a long press, and a withdrawal to Alipay shows its fee. The helpers reach screens through the
 * main screen's fifth tab, take whatever activity a tap starts via next(), and clear the click
 * debounce before every tap. Each step waits with awaitWithClock, because replies from
 * BackendServer arrive later.
 */
package com.garvetra.app_brand.ui.set;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.popup.TipPayPSWDialog;
import com.garvetra.app_brand.ui.bank.ui.activity.AddBankActivity;
import com.garvetra.app_brand.ui.set.password.SetPayPasswordActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Real-name check, pay password and Alipay set from Settings: Settings shows them set, the pay checks let recharge (a wrong
 * pay password refused), a new card (its bank picked) and withdraw (to that card, to Alipay) through.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAccountsTest {
    private static final String PHONE = "13711113001";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * The text is set directly, without key events, which is enough for screens that read the
     * field when submit is tapped.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A toast appears only after the server's reply, so the latest toast is polled until it
     * matches instead of being read once.
     */
    private static void awaitToast(String toast) {
        awaitWithClock(100, toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The mine tab of the main screen; a tap on one of its views opens the screen returned. */
    private static Activity fromMine(Activity main, int id) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // Selecting the tab builds its page later, so the wait is for the target view to exist
        // before it is tapped.
        awaitWithClock(100, () -> main.findViewById(id) != null);
        tapClearingDebounce(main.findViewById(id));
        return next();
    }

    /** The pay password typed into the box the pay check lets open (PayPasswordPop) and sent. */
    private static void typePayPassword(Activity screen) {
        // This default is the pay password set earlier in the scenario; the two-argument form lets
        // the recharge try a wrong one first.
        typePayPassword(screen, "135790");
    }

    private static void typePayPassword(Activity screen, String password) {
        View decor = screen.getWindow().getDecorView();
        // The password box is added to the screen's window only after the pay check passes, so its
        // field is awaited.
        awaitWithClock(100, "the pay password box", () -> decor.findViewById(R.id.edt_password) != null);
        ((EditText) decor.findViewById(R.id.edt_password)).setText(password);
        tapClearingDebounce(decor.findViewById(R.id.submit));
    }

    /** Taps the view id of screen, then 确定 in the picker dialog that opens (its first entry). */
    private static void pickFirst(Activity screen, int id) {
        tapClearingDebounce(screen.findViewById(id));
        // The picker is a Dialog, so it is awaited through ShadowDialog. Confirming at once takes
        // the entry it opens on, which is the first.
        awaitWithClock(100, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapClearingDebounce(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void settingsShowAlipayAndPayPasswordSet_payChecksLetRechargeCardAndWithdrawThrough() throws Exception {
        TestSupport.signIn(100, PHONE);
        Activity main = TestSupport.restart();
        // The real-name screen is reached by the same route a user takes: the mine tab, then
        // Settings, then the auth entry.
        FragmentActivity auth = (FragmentActivity) open(fromMine(main, R.id.tv_mine_set), R.id.set_auth_layout);
        type(auth, R.id.auth_name, "林一");
        type(auth, R.id.auth_idcard, "110101199001011234");
        TestSupport.pickPicture(auth, R.id.auth_sfzzm);
        TestSupport.pickPicture(auth, R.id.auth_sfzfm);
        tapClearingDebounce(auth.findViewById(R.id.submit));
        // Verified: the prompt to set a pay password opens its screen.
        View decor = auth.getWindow().getDecorView();
        // TipPayPSWDialog is found as a view inside the activity's window, not as a Dialog, so it
        // is searched for with find over the decor view.
        awaitWithClock(100, "the pay password prompt", () -> find(decor, TipPayPSWDialog.class) != null);
        Activity payPassword = open(find(decor, TipPayPSWDialog.class), R.id.submit);
        assertEquals(SetPayPasswordActivity.class, payPassword.getClass());
        type(payPassword, R.id.edt_new_password, "135790");
        type(payPassword, R.id.edt_confirm_password, "135790");
        tapClearingDebounce(payPassword.findViewById(R.id.tv_submit));
        awaitToast("支付密码设置成功");

        Activity alipay = open(fromMine(main, R.id.tv_mine_set), R.id.txt_aliPay);
        type(alipay, R.id.edt_user_name, "林一");
        type(alipay, R.id.edt_account, "lin@example.com");
        tapClearingDebounce(alipay.findViewById(R.id.tv_getCode));
        awaitWithClock(100, () -> BackendServer.sentCode(PHONE) != null);
        String code = BackendServer.sentCode(PHONE);
        // The wrong code is chosen to differ from the one sent: if the sent code is "000000" the
        // test types "111111", otherwise it types "000000".
        type(alipay, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        tapClearingDebounce(alipay.findViewById(R.id.bt_submit));
        awaitToast("验证码错误");
        type(alipay, R.id.edt_code, code);
        tapClearingDebounce(alipay.findViewById(R.id.bt_submit));
        awaitToast("绑定成功");

        // The next start reads the account again.
        main = TestSupport.restart();
        Activity settings = fromMine(main, R.id.tv_mine_set);
        assertEquals("已绑定", text(settings, R.id.txt_aliPay));
        assertEquals("修改支付密码", text(settings, R.id.txt_set_pay_password));
        assertEquals("已认证", text(settings, R.id.set_auth));

        Activity recharge = open(fromMine(main, R.id.txt_mine_wallet), R.id.recharge);
        type(recharge, R.id.et_inputMoney, "50");
        tapClearingDebounce(recharge.findViewById(R.id.tv_sure));
        typePayPassword(recharge, "246800");
        awaitToast("支付密码错误");
        // After the refusal, tapping 确定 again reopens the password box for the second try.
        tapClearingDebounce(recharge.findViewById(R.id.tv_sure));
        typePayPassword(recharge);
        // The right password passes the check; the recharge then stops at its payment step with
        // the not-paid toast.
        awaitToast("未支付：没有完成付款");

        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        RecyclerView tools = main.findViewById(R.id.tool_recyclerview);
        // The third item of the tools grid on the mine tab opens the bank card list.
        tapClearingDebounce(tools.getChildAt(2));
        Activity cards = next();
        // No card yet: 暂无数据 lies over the list only, 添加银行卡 above it takes a finger.
        awaitWithClock(100, "暂无数据", () -> TestSupport.findText(cards.getWindow().getDecorView(), "暂无数据") != null);
        // A real touch is dispatched instead of performClick, which would skip the hit test. The
        // touch reaches the add button only if the empty-state view does not cover it.
        touch(cards.findViewById(R.id.addbank));
        typePayPassword(cards);
        Activity add = next();
        assertEquals(AddBankActivity.class, add.getClass());
        type(add, R.id.addbank_name, "林一");
        type(add, R.id.addbank_cardnum, "6222001234567890");
        Activity bind = open(add, R.id.addbank_next);
        pickFirst(bind, R.id.addbank_name);
        // Confirming the picker at its first entry fills the bank name field with the first bank
        // on its list.
        assertEquals("中国工商银行", text(bind, R.id.addbank_name));
        pickFirst(bind, R.id.addbank_type);
        type(bind, R.id.addbank_phone, PHONE);
        tapClearingDebounce(bind.findViewById(R.id.tv_getCode));
        // The code is read from the backend once it has been sent, so the binding uses exactly the
        // code issued for this phone.
        awaitWithClock(100, () -> BackendServer.sentCode(PHONE) != null);
        type(bind, R.id.addbank_code, BackendServer.sentCode(PHONE));
        tapClearingDebounce(bind.findViewById(R.id.addbank_commit));
        awaitToast("绑定成功");

        Activity withdraw = open(fromMine(main, R.id.txt_mine_wallet), R.id.withdrawal);
        tapClearingDebounce(withdraw.findViewById(R.id.rl_withdraw_way));
        View ways = withdraw.getWindow().getDecorView();
        awaitWithClock(100, () -> ways.findViewById(R.id.list) != null);
        tapClearingDebounce(((RecyclerView) ways.findViewById(R.id.list)).getChildAt(0));
        tapClearingDebounce(withdraw.findViewById(R.id.layout_select_card));
        // The card chooser is started for a result; returnTo later delivers its pick back to the
        // withdraw screen.
        Activity chooser = TestSupport.nextForResult(withdraw);
        RecyclerView boundCards = chooser.findViewById(R.id.swipe_target);
        awaitWithClock(100, "the bound card", () -> boundCards.getChildCount() == 1);
        tapClearingDebounce(boundCards.getChildAt(0));
        TestSupport.returnTo(withdraw, chooser);
        // The label shows the card number's last four digits: 6222001234567890 ends in 7890.
        assertEquals("尾号7890", text(withdraw, R.id.txt_bank_info));
        type(withdraw, R.id.et_inputMoney, "100");
        tapClearingDebounce(withdraw.findViewById(R.id.tv_sure));
        awaitToast("未支付：没有完成付款");

        // 我的银行卡: a long press unbinds the card.
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        tapClearingDebounce(tools.getChildAt(2));
        RecyclerView own = next().findViewById(R.id.swipe_target);
        awaitWithClock(100, "the bound card", () -> own.getChildCount() == 1);
        // Unbinding starts from a long press on the card row, followed by the menu entry and the 是
        // confirmation.
        own.getChildAt(0).performLongClick();
        tapClearingDebounce(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑银行卡"));
        tapClearingDebounce(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        awaitToast("解绑成功");
        // The list empties only after the unbind reply, so the child count is polled down to 0.
        awaitWithClock(100, "the card gone", () -> own.getChildCount() == 0);

        tapClearingDebounce(withdraw.findViewById(R.id.rl_withdraw_way));
        awaitWithClock(100, () -> ways.findViewById(R.id.list) != null);
        // The second way in the list is Alipay; its account label is filled from the account bound
        // earlier in the scenario.
        tapClearingDebounce(((RecyclerView) ways.findViewById(R.id.list)).getChildAt(1));
        awaitWithClock(100, () -> "lin@example.com".equals(text(withdraw, R.id.txt_aliPay_account)));
        type(withdraw, R.id.et_inputMoney, "100");
        // For an input of 100 the screen shows a fee of 1.0 and an arrival of 100 − 1.0 = 99.0.
        assertEquals("手续费:1.0元,  实际到账:99.0元", text(withdraw, R.id.txt_service_charge));
        tapClearingDebounce(withdraw.findViewById(R.id.tv_sure));
        awaitToast("未支付：没有完成付款");
    }

    /** A finger on view: down and up at its middle, dispatched to its window, which hands it to the view on top there. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is computed in window coordinates because the events are dispatched to the
        // root view, which hit-tests in those same coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The debounce is cleared first, so a click that follows a recent tap is not dropped.
        TestSupport.resetClickDebounce();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click that the view posts after ACTION_UP, along with anything that
        // click starts.
        TestSupport.idle();
    }

    /** Taps the view id of screen and opens the screen that starts. */
    private static Activity open(Activity screen, int id) {
        // Searching from the decor view also reaches views that sit in the window outside the
        // content layout.
        return open(screen.getWindow().getDecorView(), id);
    }

    /**
     * This overload takes any root view, so the same tap-and-open step works on the
     * TipPayPSWDialog view found inside a window.
     */
    private static Activity open(View screen, int id) {
        tapClearingDebounce(screen.findViewById(id));
        return next();
    }

    /**
     * find searches depth-first and returns the first view of the given type, checking the root
     * itself before its children. It returns null when nothing matches.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
