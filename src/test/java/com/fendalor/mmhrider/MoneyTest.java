/*
 * Drives the balance, withdrawal, account-binding and bank-card screens against the test server,
 * and checks both screen state and server records such as the balance and the /bank/list records.
 * Each screen is opened through open, which keeps its controller so that closeScreens can destroy
 * it after the test. freshRider registers and logs in a new rider and keeps the token for direct
 * server calls; the shared PHONE account is used where existing records are needed. Screens react
 * to one another through delayed reloads, which after100ms runs by advancing the main looper's
 * clock.
 */
package com.fendalor.mmhrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendalor.mmhrider.view.activity.AddBankCardActivity;
import com.fendalor.mmhrider.view.activity.AddZFBActivity;
import com.fendalor.mmhrider.view.activity.BankCardListActivity;
import com.fendalor.mmhrider.view.activity.ChoosePayActivity;
import com.fendalor.mmhrider.view.activity.MyMoneyActivity;
import com.fendalor.mmhrider.view.activity.TiXianActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17-22 (balance, withdrawal, accounts, bank cards) and the field checks they rest on. */
public class MoneyTest extends AppTest {

    /**
     * Holds the controllers of the screens opened by this test, in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The logged-in rider's token, sent by direct calls such as banks(); it is set by freshRider
     * or by the test itself.
     */
    private String token;

    /** Destroys the screens, so their EventBus registrations do not outlive the test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the screen up to resumed, so its first load has already been requested when
        // open returns.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Registers and logs in a rider with balance 0 and no accounts. */
    private String freshRider() throws Exception {
        // Uses the same arithmetic as in AccountTest, but on base 13700000000, giving numbers up
        // to 13799999999.
        String phone = String.valueOf(13700000000L + (System.nanoTime() / 1000) % 100000000L);
        call("/sms/sendByRegister?phone=" + phone, null);
        call("/distributionUser/register?phone=" + phone + "&code=" + server.getSmsCode(phone) + "&password=1&name="
                + encode("王五") + "&idCardNo=330100199001011234&cardBack=a.jpg&cardFront=b.jpg", null);
        // Logs in with password "1", the one just registered, and keeps the token for the calls
        // below.
        token = login(phone, "1").getAccess_token();
        return phone;
    }

    private JSONArray banks() throws Exception {
        // Returns the records array inside data; the tests read its length and its first record.
        return new JSONObject(call("/bank/list", token)).getJSONObject("data").getJSONArray("records");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int rows(Activity activity) {
        // Counts through the adapter, so rows scrolled off screen are counted as well.
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount();
    }

    private static void popup(int id) {
        // The latest popup is the one the m_card tap just opened, and clicking a view in its
        // content picks that option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screens' 100 ms delayed reloads. */
    private static void after100ms() {
        // Advances virtual time by exactly 100 ms, so the runnables due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // Job 17
    @Test
    public void balanceScreenShowsBalanceAndPagesDetails() throws Exception {
        token = login(PHONE, PASSWORD).getAccess_token();
        String list = "/distributionDetail/list?page=1&size=1";
        // Asks for a one-row page only to read the total record count.
        int total = new JSONObject(call(list, token)).getJSONObject("data").getInt("total");
        // A page holds 15 rows, so 16 records make a second page exist; each loop pass adds one
        // 0.01 withdrawal and counts it as a record.
        for (; total < 16; total++) { // a second page needs 16 records
            call("/distributionApply/add?bankId=1&money=0.01", token);
        }
        final MyMoneyActivity screen = open(MyMoneyActivity.class, intent(MyMoneyActivity.class));
        waitUntil(() -> rows(screen) == 15
                && text(screen, R.id.dNumber).equals(String.valueOf(server.getBalance(PHONE))));
        ((TwinklingRefreshLayout) screen.findViewById(R.id.refresh)).startLoadMore();
        // One load-more brings at most a second page of 15, so the list holds min(total, 30) rows:
        // 16 records give 16 rows, and 40 give 30.
        final int all = Math.min(total, 30);
        waitUntil(() -> rows(screen) == all);

        click(screen, R.id.take_beans);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TiXianActivity.class.getName(), next.getComponent().getClassName());
        // The balance on screen is handed to the withdrawal screen as the "data" extra.
        assertEquals(text(screen, R.id.dNumber), next.getStringExtra("data"));
    }

    // Job 17: zero balance
    @Test
    public void zeroBalanceHasNothingToWithdraw() throws Exception {
        freshRider();
        final MyMoneyActivity screen = open(MyMoneyActivity.class, intent(MyMoneyActivity.class));
        // A new rider's balance of 0 shows as "0.0", and the zwxx view becomes visible because
        // there are no records.
        waitUntil(() -> "0.0".equals(text(screen, R.id.dNumber))
                && screen.findViewById(R.id.zwxx).getVisibility() == View.VISIBLE);
        click(screen, R.id.take_beans);
        assertEquals("无可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // Job 18
    @Test
    public void withdrawalToAlipayReducesBalance() throws Exception {
        login(PHONE, PASSWORD);
        final MyMoneyActivity balance = open(MyMoneyActivity.class, intent(MyMoneyActivity.class));
        waitUntil(() -> text(balance, R.id.dNumber).equals(String.valueOf(server.getBalance(PHONE))));
        click(balance, R.id.take_beans);
        // Uses the exact intent the balance screen started, so it carries that screen's balance.
        final TiXianActivity screen = open(TiXianActivity.class, shadowOf(balance).getNextStartedActivity());
        waitUntil(() -> text(screen, R.id.number).length() > 0);
        click(screen, R.id.m_card);
        popup(R.id.tv_zfb);
        waitUntil(() -> "支付宝".equals(text(screen, R.id.name)) && !"未绑定".equals(text(screen, R.id.number)));
        // 微信 has no record: no account is chosen, so nothing goes to the Alipay one
        click(screen, R.id.m_card);
        popup(R.id.tv_wx);
        waitUntil(() -> "未绑定".equals(text(screen, R.id.number)));
        type(screen, R.id.money, "0.01");
        click(screen, R.id.confirm);
        // Choosing 微信, which has no record, cleared the chosen account, so confirm is refused.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.m_card);
        popup(R.id.tv_zfb);
        waitUntil(() -> !"未绑定".equals(text(screen, R.id.number)));

        double before = server.getBalance(PHONE);
        type(screen, R.id.money, "0.01");
        click(screen, R.id.confirm);
        // lin_cg becomes visible once the withdrawal request succeeds.
        waitUntil(() -> screen.findViewById(R.id.lin_cg).getVisibility() == View.VISIBLE);
        // The 1e-6 tolerance absorbs double rounding in subtracting 0.01.
        assertEquals(before - 0.01, server.getBalance(PHONE), 1e-6);
        // Event 20002: the balance screen reloads the new balance.
        waitUntil(() -> text(balance, R.id.dNumber).equals(String.valueOf(server.getBalance(PHONE))));
    }

    // Job 18: the amount checks, in order
    @Test
    public void withdrawalChecksAmountThenAccount() throws Exception {
        freshRider();
        final TiXianActivity screen = open(TiXianActivity.class,
                intent(TiXianActivity.class).putExtra("data", "10.0"));
        waitUntil(() -> "未绑定".equals(text(screen, R.id.number)));
        click(screen, R.id.confirm);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.money, "10.01");
        click(screen, R.id.confirm);
        // 10.01 exceeds the balance of 10.0, so it is rejected as a wrong amount.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.money, "10");
        click(screen, R.id.confirm);
        // 10 equals the balance, passes the amount checks and reaches the account check.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
    }

    // Job 19
    @Test
    public void bindWeChatAccountFromPopup() throws Exception {
        String phone = freshRider();
        final TiXianActivity screen = open(TiXianActivity.class,
                intent(TiXianActivity.class).putExtra("data", "10.0"));
        waitUntil(() -> "未绑定".equals(text(screen, R.id.number)));
        click(screen, R.id.m_card);
        popup(R.id.tv_edit);
        ChoosePayActivity bind = open(ChoosePayActivity.class, shadowOf(screen).getNextStartedActivity());
        click(bind, R.id.tv_confirm);
        // An empty account is refused by the screen itself, and it stays open.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // type2 is the option the withdrawal screen later shows as 微信.
        click(bind, R.id.type2);
        type(bind, R.id.tv_account, "wx" + phone);
        click(bind, R.id.tv_confirm);
        waitToast("绑定成功");
        assertTrue(bind.isFinishing());
        after100ms(); // event 10003
        waitUntil(() -> "微信".equals(text(screen, R.id.name)) && ("wx" + phone).equals(text(screen, R.id.number)));

        // A second binding passes the record's id, so the server changes that record.
        int id = banks().getJSONObject(0).getInt("id");
        click(screen, R.id.m_card);
        popup(R.id.tv_edit);
        bind = open(ChoosePayActivity.class, shadowOf(screen).getNextStartedActivity());
        click(bind, R.id.type2);
        type(bind, R.id.tv_account, "new" + phone);
        click(bind, R.id.tv_confirm);
        waitToast("绑定成功");
        assertEquals(1, banks().length());
        assertEquals(id, banks().getJSONObject(0).getInt("id"));
        assertEquals("new" + phone, banks().getJSONObject(0).getString("accountNumber"));

        // The popup's 支付宝 finds no Alipay record; 微信 shows the bound one again.
        after100ms();
        click(screen, R.id.m_card);
        popup(R.id.tv_zfb);
        waitUntil(() -> "支付宝".equals(text(screen, R.id.name)) && "未绑定".equals(text(screen, R.id.number)));
        click(screen, R.id.m_card);
        popup(R.id.tv_wx);
        waitUntil(() -> ("new" + phone).equals(text(screen, R.id.number)));
    }

    // Job 20
    @Test
    public void bankCardRowGoesToWithdrawal() throws Exception {
        freshRider();
        // The card is added directly at the server with id=0, so the list screen finds one record
        // on its first load.
        call("/bank/add?id=0&type=0&accountNumber=6222020000000001&bankName=" + encode("工商银行")
                + "&name=" + encode("王五"), token);
        final TiXianActivity withdrawal = open(TiXianActivity.class,
                intent(TiXianActivity.class).putExtra("data", "10.0"));
        final BankCardListActivity screen = open(BankCardListActivity.class, intent(BankCardListActivity.class));
        // Waits on both screens: one row in the list, and the withdrawal screen's initial "未绑定".
        waitUntil(() -> rows(screen) == 1 && "未绑定".equals(text(withdrawal, R.id.number)));

        click(screen, R.id.tv_right);
        assertEquals(AddBankCardActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Tapping row 0 closes the list, and the withdrawal screen already shows that card, with
        // no looper idling in between.
        list.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        assertEquals("工商银行", text(withdrawal, R.id.name));
        assertEquals("6222020000000001", text(withdrawal, R.id.number));
        // choose_card becomes visible once a card has been chosen.
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.choose_card).getVisibility());
    }

    // Job 21
    @Test
    public void addBankCardReloadsCardList() throws Exception {
        freshRider();
        final BankCardListActivity list = open(BankCardListActivity.class, intent(BankCardListActivity.class));
        click(list, R.id.tv_right);
        AddBankCardActivity screen = open(AddBankCardActivity.class, shadowOf(list).getNextStartedActivity());
        type(screen, R.id.tv_name, "王五");
        type(screen, R.id.tv_address, "建设银行");
        type(screen, R.id.tv_number, "6217000000000002");
        click(screen, R.id.confirm);
        waitToast("添加成功");
        assertTrue(screen.isFinishing());
        // The server holds the new card before the list screen reloads.
        assertEquals("建设银行", banks().getJSONObject(0).getString("bankName"));
        after100ms(); // event 20001
        // The list's row count changes only after the delayed reload has run.
        waitUntil(() -> rows(list) == 1);
    }

    // Job 21: field checks in order
    @Test
    public void addBankCardChecksFieldsInOrder() {
        AddBankCardActivity screen = open(AddBankCardActivity.class, intent(AddBankCardActivity.class));
        // Each confirm tap raises the toast for the first empty field, in the order name, bank,
        // number.
        click(screen, R.id.confirm);
        assertEquals("请输入用户名称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.tv_name, "王五");
        click(screen, R.id.confirm);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.tv_address, "建设银行");
        click(screen, R.id.confirm);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
    }

    // Job 22
    @Test
    public void addAlipayChecksFieldsInOrderAndSendsNothing() {
        AddZFBActivity screen = open(AddZFBActivity.class, intent(AddZFBActivity.class));
        // Each step holds the toast expected while that field is empty and the id of the field to
        // fill next; ids are kept as strings so both fit one String array.
        String[][] steps = {{"请输入支付宝账号", "" + R.id.tv_account}, {"请输入姓名", "" + R.id.tv_name},
                {"请输入手机号", "" + R.id.tv_phone}, {"请输入验证码", "" + R.id.tv_code}};
        for (String[] step : steps) {
            click(screen, R.id.confirm);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // "1" passes the emptiness check, which moves the next tap on to the following field.
            type(screen, Integer.parseInt(step[1]), "1");
        }
        // With all four fields filled, confirm shows no toast, starts no screen and keeps the
        // screen open.
        int toasts = ShadowToast.shownToastCount();
        click(screen, R.id.confirm);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
