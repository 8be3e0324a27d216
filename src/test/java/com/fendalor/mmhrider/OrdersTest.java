/*
 * Drives the rider app's screens under Robolectric as one logged-in rider and checks what they
 * show against the test server's own answers and order stages. Before each test, setUp logs in,
 * clears the stored position and plants a GPS fix. The screens load their lists asynchronously, so
 * every check goes through until, which polls while advancing the main looper. ensure and orders
 * read and advance orders over the same endpoints the app uses. A test first puts the server into
 * the stage it needs, reads the expected counts, and only then opens a screen.
 */
package com.fendalor.mmhrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.entity.UserInfo;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.PreferencesUtils;
import com.fendalor.mmhrider.view.activity.*;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 9-16 (main screen and orders) and the order stages on the server, as rider 2. */
public class OrdersTest extends AppTest {
    private static final String RIDER = "13800000002";
    private static final double LAT = 30.25, LNG = 120.2;
    /**
     * Indexed by stage: 0 waiting, 1 taken, 2 picked, 3 done. orders(stage) reads the list
     * endpoint at that index.
     */
    private static final String[] LISTS = {"grabASingle", "readyToTake", "pendingService", "distributionComplete"};
    /**
     * MOVES[stage] is the endpoint that brings an order from stage - 1 into stage. Index 0 is
     * empty because no call moves an order into waiting.
     */
    private static final String[] MOVES = {"", "takingByDistribution", "pickUp", "service"};
    private String token;
    private UserInfo userInfo;

    @Before
    public void setUp() throws Exception {
        userInfo = login(RIDER, "654321");
        token = userInfo.getAccess_token();
        // Zeroing the shared position keeps a position stored by an earlier test from reaching the
        // screens, so the app must find the fix planted next.
        MyApplication.Latitude = MyApplication.Longitude = 0;
        fix(LAT);
    }

    @Test // Job 9
    public void mainScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // These counts are read from the server before the screen opens, so they are the numbers
        // its tab headers should show once loaded.
        int taken = orders(1).length(), picked = orders(2).length();
        until(() -> text(main, R.id.user_name).equals("李四") && text(main, R.id.money2).equals("待取货(" + taken + ")")
                && text(main, R.id.money4).equals("待送达(" + picked + ")") && text(main, R.id.money1).equals("待抢单("
                + orders(0).length() + ")"));
        assertEquals(RIDER, text(main, R.id.tv_phone));
        // the server got the fix: it orders the waiting list by the rider's position as by the fix
        assertEquals(orders(0).toString(), data("/order/grabASingle").toString());

        // Parallel to screens: menu entry i must start screens[i].
        int[] entries = {R.id.grzx, R.id.wdsr, R.id.gztj, R.id.wcdd, R.id.kfzx, R.id.zhaq, R.id.setting};
        Class<?>[] screens = {PersonalInfoActivity.class, MyMoneyActivity.class, TJActivity.class,
                DoneOrderActivity.class, CustomerServiceActivity.class, ChangePasswordActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu is reopened on every pass because choosing an entry closes it, as the last
            // assert of the loop checks.
            click(main, R.id.img_menu);
            assertEquals(View.VISIBLE, main.findViewById(R.id.menu).getVisibility());
            click(main, entries[i]);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(View.GONE, main.findViewById(R.id.menu).getVisibility());
        }

        click(main, R.id.money2);
        // fragmentList index 1 holds the 待取货 list and index 2 the 待送达 list, matching stages 1 and
        // 2.
        until(() -> list(main.fragmentList.get(1)).getCount() == taken);
        click(main, R.id.money4);
        until(() -> list(main.fragmentList.get(2)).getCount() == picked);
        assertTrue(main.fragmentList.get(0).isHidden() && main.fragmentList.get(1).isHidden());
        // the refresh icon reloads the visible list
        call("/order/pickUp?orderId=" + ensure(1), token);
        // The order from ensure(1) has just been moved to picked on the server, so the visible 待送达
        // list must grow by one, e.g. from 3 rows to 4.
        click(main, R.id.img_refresh);
        until(() -> list(main.fragmentList.get(2)).getCount() == picked + 1);
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(String.valueOf(userInfo.getAccess_id()), PreferencesUtils.get(main).getString("aliasId"));
        // a fix that comes in as the screen closes: its delayed reload finds no list
        EventBus.getDefault().post(new CurrencyEvent<>("", 20005));
        // The screen is destroyed right after the event so the delayed reload runs with the screen
        // gone. The 100 ms idle lets it run, and the test passes if nothing throws.
        controller.destroy();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test // Job 9: without a fix the relocate dialog shows; its confirm asks again
    public void mainScreenWithoutFix() throws Exception {
        // With no last-known location the app has no position, so the dialog appears and the 待送达
        // header carries no count.
        fix(0);
        MainActivity main = start(MainActivity.class);
        until(() -> MainActivity.commonDialog.isShowing());
        assertEquals("待送达", text(main, R.id.money4));
        // The fix is planted before confirming so the repeated request finds it and the lists
        // load.
        fix(LAT);
        MainActivity.commonDialog.findViewById(R.id.text_sure).performClick();
        until(() -> MyApplication.Latitude == LAT && text(main, R.id.money4).startsWith("待送达("));
    }

    @Test // Job 10
    public void grabOrder() throws Exception {
        // Makes sure an order is taken, so the 待取货 tab has rows to load before the grab.
        ensure(1);
        int taken = orders(1).length();
        MainActivity main = start(MainActivity.class);
        // 待取货 loaded once, then hidden: the grab has to reload it
        click(main, R.id.money2);
        until(() -> list(main.fragmentList.get(1)).getCount() == taken);
        click(main, R.id.money1);
        ListView waiting = list(main.fragmentList.get(0));
        until(() -> waiting.getCount() > 0);
        DSDOrder order = (DSDOrder) waiting.getAdapter().getItem(0);
        View row = row(waiting, 0);
        // The expected text uses the same distance function: metres from the fix to the shop,
        // divided by 1000 and shown with two decimals, e.g. 1500 m gives "1.50Km".
        double km = DistanceUtil.getDistance(new LatLng(LAT, LNG), new LatLng(order.getShop().getLatitude(),
                order.getShop().getLongitude())) / 1000;
        assertEquals(new DecimalFormat("0.00").format(km) + "Km", text(row, R.id.s_km));

        row.findViewById(R.id.ljqd).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否接单?", shadowOf(confirm).getMessage());
        // a fix far off comes in while the dialog is open, and the reloaded list starts elsewhere
        DSDOrder far = (DSDOrder) waiting.getAdapter().getItem(waiting.getCount() - 1);
        // Moving the stored position to the last shop in the list makes the reloaded list start
        // with a different order; until waits for that before confirming.
        MyApplication.Latitude = far.getShop().getLatitude();
        MyApplication.Longitude = far.getShop().getLongitude();
        EventBus.getDefault().post(new CurrencyEvent<>("", 20005));
        until(() -> ((DSDOrder) waiting.getAdapter().getItem(0)).getId() != order.getId());
        // The confirm must still grab the order whose row was clicked, not the new first row, so
        // the server stage and the waiting list are checked for that order's id.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "taken".equals(server.getOrderStage(order.getId())) && position(waiting, order.getId()) < 0);
        click(main, R.id.money2);
        until(() -> position(list(main.fragmentList.get(1)), order.getId()) >= 0);
    }

    @Test // Job 11
    public void pickUp() throws Exception {
        // Picked is ensured first. When nothing is picked, ensure(2) moves the taken order on, and
        // the ensure(1) after it then grabs another. So id is a taken order and the picked tab is
        // not empty.
        ensure(2);
        int id = ensure(1), picked = orders(2).length();
        MainActivity main = start(MainActivity.class);
        // 待送达 loaded once, then hidden: the pick-up has to reload it
        click(main, R.id.money4);
        until(() -> list(main.fragmentList.get(2)).getCount() == picked);
        click(main, R.id.money2);
        ListView taken = list(main.fragmentList.get(1));
        until(() -> position(taken, id) >= 0);
        DSDOrder order = (DSDOrder) taken.getAdapter().getItem(position(taken, id));
        View row = row(taken, position(taken, id));
        row.findViewById(R.id.s_call).performClick();
        // The call button must dial the shop's phone.
        assertDialled((Activity) taken.getContext(), order.getShop().getPhone());
        // On a 待取货 row this button picks the order up.
        row.findViewById(R.id.ljqd).performClick();
        until(() -> "picked".equals(server.getOrderStage(id)) && position(taken, id) < 0);
        click(main, R.id.money4);
        until(() -> position(list(main.fragmentList.get(2)), id) >= 0);
    }

    @Test // Job 12
    public void deliver() throws Exception {
        int id = ensure(2);
        // The balance before delivery, so the test can check that delivery adds exactly the
        // order's distribution fee, within 0.001.
        double before = server.getBalance(RIDER);
        ListView picked = tab(2, id);
        DSDOrder order = (DSDOrder) picked.getAdapter().getItem(position(picked, id));
        View row = row(picked, position(picked, id));
        row.findViewById(R.id.ljqd).performClick();
        until(() -> "done".equals(server.getOrderStage(id)) && position(picked, id) < 0);
        assertEquals(before + new BigDecimal(order.getDistributionFee()).doubleValue(), server.getBalance(RIDER), 0.001);
    }

    @Test // Job 13: from a 待取货 row; the button picks up
    public void orderDetail() throws Exception {
        int id = ensure(1);
        ListView taken = tab(1, id);
        int at = position(taken, id);
        DSDOrder order = (DSDOrder) taken.getAdapter().getItem(at);
        // Clicking the row starts the detail screen; its intent is taken from the list's activity,
        // and the screen is started with it.
        taken.performItemClick(row(taken, at), at, at);
        OrderInfoActivity info = start(OrderInfoActivity.class, shadowOf((Activity) taken.getContext()).getNextStartedActivity());
        assertEquals("￥" + order.getDistributionFee(), text(info, R.id.getMoney));
        assertEquals("家厨：" + order.getShop().getShopName(), text(info, R.id.s_address));
        assertEquals(order.getAddress().getAddress(), text(info, R.id.e_address));
        assertEquals(order.getGoodsList().size(), ((LinearLayout) info.findViewById(R.id.listView)).getChildCount());
        BaiduMap map = ((MapView) info.findViewById(R.id.mapview)).getMap();
        assertEquals(3, map.getOverlays().size());
        assertEquals(LAT, map.getLocationData().latitude, 0);
        // The locate button centres the map on the planted fix.
        click(info, R.id.dinwei);
        assertEquals(LAT, map.getMapStatus().target.latitude, 0);

        click(info, R.id.daohang);
        // Without the map app installed, choosing the shop address ends navigation at the shop's
        // point.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.s_address).performClick();
        assertEquals(order.getShop().getLongitude(), BaiduMapNavigation.getLastOption().getEndPoint().longitude, 0);
        // with the map app installed, the customer's point goes to it unchanged
        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.baidu.BaiduMap";
        shadowOf(info.getPackageManager()).installPackage(mapApp);
        click(info, R.id.daohang);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.u_address).performClick();
        assertTrue(shadowOf(info).getNextStartedActivity().getDataString().contains("location="
                + order.getAddress().getLatitude() + "," + order.getAddress().getLongitude() + "&type=BLK"));

        // The detail screen's button picks the order up, shows the toast and closes the screen.
        click(info, R.id.upload);
        waitToast("取货成功");
        assertEquals("picked", server.getOrderStage(id));
        assertTrue(info.isFinishing());
    }

    @Test // Job 14
    public void allOrders() throws Exception {
        // Same order of calls as in pickUp, picked first and then taken, so both tabs have rows.
        ensure(2);
        ensure(1);
        int taken = orders(1).length(), picked = orders(2).length();
        OrderActivity all = start(OrderActivity.class);
        assertEquals("全部订单", text(all, R.id.tv_title));
        click(all, R.id.money2);
        until(() -> list(all.fragmentList.get(1)).getCount() == taken);
        click(all, R.id.money4);
        until(() -> list(all.fragmentList.get(2)).getCount() == picked && all.fragmentList.get(1).isHidden());
    }

    @Test // Job 15
    public void doneOrders() throws Exception {
        ensure(3);
        int done = orders(3).length();
        JSONObject month = (JSONObject) data("/order/distributionComplete/month");
        DoneOrderActivity screen = start(DoneOrderActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // The test expects no more than 15 rows, e.g. 20 done orders give 15.
        until(() -> list.getCount() == Math.min(15, done)
                && text(screen, R.id.tv_ben_month).equals("本月累计" + month.getInt("nowMonthNum") + "单"));
        assertEquals("上月累计" + month.getInt("lastMonthNum") + "单", text(screen, R.id.tv_last_month));
        // Phone of the first done order, which the call dialog on row 0 must show and then dial.
        String phone = orders(3).getJSONObject(0).getJSONObject("address").getString("phone");
        row(list, 0).findViewById(R.id.call_user).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((TextView) call.findViewById(R.id.text_content)).getText().toString());
        call.findViewById(R.id.text_sure).performClick();
        assertDialled(screen, phone);
    }

    @Test // Job 16
    public void statistics() throws Exception {
        ensure(3);
        Calendar now = Calendar.getInstance();
        // The expected row count is today's record list from the server, queried with the
        // yyyy-MM-dd date that %tF gives.
        int records = ((JSONObject) data("/distributionDetail/list?size=100&date=" + String.format("%tF", now)))
                .getJSONArray("records").length();
        TJActivity screen = start(TJActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        until(() -> list.getCount() == records);
        assertTrue(text(row(list, 0), R.id.money_type).startsWith("订单号："));

        // Calendar months count from 0, so month 0 is January and the label reads 2020-01-05; the
        // test expects that day to have no records.
        pickDate(screen, 2020, 0, 5);
        until(() -> list.getCount() == 0);
        assertEquals("2020-01-05", text(screen, R.id.date));
        // Picking today again must restore the full list and the label 今日.
        pickDate(screen, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        until(() -> list.getCount() == records);
        assertEquals("今日", text(screen, R.id.date));
    }

    @Test // Stages: waiting -> taken -> picked -> done, only by the order's own rider
    public void orderStagesRefused() throws Exception {
        int id = ensure(1);
        // Token of the other test rider, used to act on an order that belongs to this rider.
        String other = new JSONObject(call("/distributionUser/login?phone=" + PHONE + "&password=" + PASSWORD, null))
                .getJSONObject("data").getString("access_token");
        assertEquals("订单已被抢", msg("/order/takingByDistribution?orderId=" + id, other));
        assertEquals("不是您的订单", msg("/order/pickUp?orderId=" + id, other));
        // Own rider, wrong stage: service needs a picked order, and this one is only taken.
        assertEquals("订单状态不符", msg("/order/service?orderId=" + id, token));
        assertEquals("taken", server.getOrderStage(id));

        // a stale 确认取货 row, picked up meanwhile: the screen shows the refusal
        ListView taken = tab(1, id);
        // The row is built before the server pick-up, so it still offers 确认取货 for an order no
        // longer at that stage.
        View row = row(taken, position(taken, id));
        call("/order/pickUp?orderId=" + id, token);
        row.findViewById(R.id.ljqd).performClick();
        waitToast("订单状态不符");
    }

    /** One of the rider's orders at the stage (1 taken, 2 picked, 3 done); moves one on if none is. */
    private int ensure(int stage) throws Exception {
        JSONArray at = orders(stage);
        if (at.length() > 0) {
            // An order already at the stage is used as it is, so a test may get an order that an
            // earlier test left there.
            return at.getJSONObject(0).getInt("id");
        }
        // Recursion walks down to a waiting order. Example: ensure(3) with nothing done, picked or
        // taken grabs the first waiting order, calls takingByDistribution, pickUp and service on
        // it, and returns that same id. The waiting list must not be empty, or getJSONObject(0)
        // throws.
        int id = stage == 1 ? orders(0).getJSONObject(0).getInt("id") : ensure(stage - 1);
        call("/order/" + MOVES[stage] + "?orderId=" + id, token);
        return id;
    }

    private JSONArray orders(int stage) throws Exception {
        // The query carries the fixed LAT and LNG, the same point the device fix reports, so the
        // server's ordering matches what the screen should show.
        return (JSONArray) data("/order/" + LISTS[stage] + "?latitude=" + LAT + "&longitude=" + LNG);
    }

    private Object data(String path) throws Exception {
        // Returns the reply's data field, fetched as this rider.
        return new JSONObject(call(path, token)).get("data");
    }

    private static String msg(String path, String token) throws Exception {
        // Takes the token as a parameter so calls can be made as another rider.
        return new JSONObject(call(path, token)).getString("msg");
    }

    /** The last-known GPS position that MapService finds (none for 0). */
    private static void fix(double lat) {
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(LNG);
        // Latitude 0 removes the fix instead of placing it on the equator; the longitude is always
        // LNG.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, lat == 0 ? null : at);
    }

    /** waitUntil, letting the main looper's clock run (the lists refresh 100 ms after an event). */
    private static void until(Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            // Each poll moves the looper clock 20 ms, so a refresh posted 100 ms after an event
            // runs within about five polls.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    private static void pickDate(Activity screen, int year, int month, int day) {
        click(screen, R.id.choose);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate plus the positive button act as a user picking the day, so the screen's date
        // handling runs.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void assertDialled(Activity from, String phone) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        // Either a direct call or the dialler counts, as long as the number matches.
        assertTrue(Intent.ACTION_CALL.equals(dial.getAction()) || Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /** The main screen's list on tab 1 (待取货) or 2 (待送达), once it shows the order. */
    private static ListView tab(int tab, int id) throws Exception {
        // Opens a new main screen on each call.
        MainActivity main = start(MainActivity.class);
        click(main, tab == 1 ? R.id.money2 : R.id.money4);
        ListView list = list(main.fragmentList.get(tab));
        until(() -> position(list, id) >= 0);
        return list;
    }

    private static ListView list(Fragment fragment) {
        // The fragment must already have created its view, or getView returns null.
        return (ListView) fragment.getView().findViewById(R.id.listView);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row from the current data, not attached
        // to the list; the tests click its buttons directly.
        return list.getAdapter().getView(position, null, list);
    }

    private static int position(ListView list, int orderId) {
        // Linear scan by order id; returns -1 when the list does not hold it.
        for (int i = 0; i < list.getCount(); i++) {
            if (((DSDOrder) list.getAdapter().getItem(i)).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    private static String text(Activity screen, int id) {
        // Looks the id up from the window's decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
