/*
 * Tests the smaller pieces the screens are built from, each on its own against a bare activity:
 * the amount field, the map container inside a scroll view, the list adapters, the map cloud
 * searcher against the local test server, the SIM operator check and the server-answer parser.
 * type, layout and show give views the input and size they need. Heard collects the searcher's
 * callbacks so a test can wait for each answer in turn.
 */
package com.fendalor.mmhrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;
import com.baidu.platform.comjni.map.cloud.CloudSearcher;
import com.dalvirio.lib.adapter.ListBaseAdapter;
import com.dalvirio.lib.adapter.recyclerview.RvCommonAdapter;
import com.dalvirio.lib.adapter.recyclerview.RvPureAdapter;
import com.dalvirio.lib.adapter.recyclerview.util.RvViewHolder;
import com.fendalor.mmhrider.presenter.NetMessage;
import com.fendalor.mmhrider.view.defindview.MapContainerView;
import com.fendalor.mmhrider.view.defindview.MoneyEditText;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 29-34: the parts the screens use. */
public class PartsTest extends AppTest {
    /**
     * A plain activity supplies the context and content view. It is new for each test, since JUnit
     * builds a new instance per test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Types the text one key at a time, letting the field's correction run after each. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // Appending through the editable changes the text in place, as a key press would,
            // rather than replacing it as setText does.
            field.getText().append(String.valueOf(c));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void layout(View view) {
        // Fixed exact sizes of 480 by 800 give views a real size, so list rows are created and
        // touches land inside them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Shows the adapter in a RecyclerView on the screen, laid out. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without this layout pass the RecyclerView creates no view holders to look up.
        layout(list);
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        // Assumes the row is a single TextView, as simple_list_item_1 gives.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    // Job 29
    @Test
    public void amountFieldKeepsDigitsOnePointTwoDecimals() {
        MoneyEditText money = new MoneyEditText(activity, null);
        // The letter and the second point are dropped, and digits stop two places after the point,
        // so "1a2.3.45" becomes "12.34".
        type(money, "1a2.3.45");
        assertEquals("12.34", money.getText().toString());
        // The value is in hundredths: 12.34 gives 1234.
        assertEquals(1234.0, money.getValue(), 0);
    }

    @Test
    public void amountFieldCorrectionsAndValue() {
        MoneyEditText money = new MoneyEditText(activity, null);
        // An empty field gives -1.
        assertEquals(-1.0, money.getValue(), 0);
        // A leading point gets a 0 in front.
        type(money, ".");
        assertEquals("0.", money.getText().toString());
        type(money, "5");
        // "0.5" gives 50 hundredths; "12." below gives 1200.
        assertEquals(50.0, money.getValue(), 0);
        money.setText("");
        type(money, "12.");
        assertEquals(1200.0, money.getValue(), 0);
        money.setText("");
        // Ten digits exceed the limit, so the field is emptied and a toast is shown.
        type(money, "5000000000");
        assertEquals("", money.getText().toString());
        assertEquals("您时输入的金额过大，请重新输入", ShadowToast.getTextOfLatestToast());
        // setText puts the whole text in at once; idling lets the correction run and empty it too.
        money.setText("5000000000.5"); // pasted
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", money.getText().toString());
    }

    // Job 30
    @Test
    public void mapContainerHoldsTheScrollWhileTouched() {
        final List<Boolean> disallow = new ArrayList<>();
        ScrollView scroll = new ScrollView(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean value) {
                disallow.add(value);
                super.requestDisallowInterceptTouchEvent(value);
            }
        };
        MapContainerView map = new MapContainerView(activity);
        map.setScrollView(scroll);
        View mapView = new View(activity); // stands for the map, which takes the touches
        mapView.setClickable(true);
        // The child is taller than the 800-pixel screen, so the scroll view could scroll. It is
        // clickable so that it takes the touch.
        map.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, 2000);
        scroll.addView(map);
        activity.setContentView(scroll);
        layout(scroll);
        long t = SystemClock.uptimeMillis();
        // A press at y 600 lands on the map, and the container must ask the scroll view not to
        // intercept, which is recorded as true.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        assertEquals(Arrays.asList(true), disallow);
        for (int y = 500; y >= 100; y -= 100) {
            // Five moves from y 500 up to 100 would scroll the view if it intercepted; scrollY
            // staying 0 shows it did not.
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertEquals(0, scroll.getScrollY());
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 100, 0));
        // The release hands the scroll back, so the last request is false.
        assertEquals(Boolean.FALSE, disallow.get(disallow.size() - 1));
    }

    // Job 31
    @Test
    public void adaptersBindRowsHeadersAndClicks() {
        ListBaseAdapter<String> plain = new ListBaseAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) getConvertView(activity, android.R.layout.simple_list_item_1);
                row.setText(mListData.get(position));
                return row;
            }
        };
        ListView listView = new ListView(activity);
        listView.setAdapter(plain);
        plain.setListData(new ArrayList<>(Arrays.asList("x", "y")));
        // After the null call the two rows stay, as the child count shows.
        plain.setListData(null);
        layout(listView);
        assertEquals(2, listView.getChildCount());
        assertEquals("y", ((TextView) listView.getChildAt(1)).getText().toString());

        RvCommonAdapter<String> common = new RvCommonAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(RvViewHolder holder, String s, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(s + position);
            }
        };
        TextView header = new TextView(activity);
        TextView footer = new TextView(activity);
        // With one header and one footer, positions run header 0, items 1 to 3 and footer 4, so
        // the count is 5.
        common.addHeaderView(header);
        common.addFootView(footer);
        final int[] clicked = {-1, -1};
        common.setOnItemClickListener((view, holder, position) -> clicked[0] = position);
        common.setOnItemLongClickListener((view, holder, position) -> {
            clicked[1] = position;
            return true;
        });
        RecyclerView list = show(common);
        assertEquals(5, common.getItemCount());
        assertSame(header, list.findViewHolderForAdapterPosition(0).itemView);
        // convert gets the data position, so "b" at adapter position 2 shows "b1".
        assertEquals("b1", rowText(list, 2));
        assertSame(footer, list.findViewHolderForAdapterPosition(4).itemView);
        // The click listeners also get data positions: a click at 2 reports 1, and a long click at
        // 3 reports 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.performLongClick());
        assertEquals(1, clicked[0]);
        assertEquals(2, clicked[1]);
    }

    @Test
    public void pureAdapterHasNoHeadersAndLeavesUnheardLongClicks() {
        RvPureAdapter<String> pure = new RvPureAdapter<String>() {
            @Override
            public int getItemLayout(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindViewHolder(RvViewHolder holder, int position) {
                ((TextView) holder.getConvertView()).setText(mDatas.get(position));
            }
        };
        pure.setDatas(new ArrayList<>(Arrays.asList("a", "b")));
        pure.addHeaderView(new TextView(activity));
        pure.addFootView(new TextView(activity));
        final int[] clicked = {-1};
        pure.setOnItemClickListener((view, holder, position) -> clicked[0] = position);
        RecyclerView list = show(pure);
        // Headers and footers added to the pure adapter are not counted, so only the two data rows
        // are shown.
        assertEquals(0, pure.getHeadersCount() + pure.getFootersCount());
        assertEquals(2, list.getChildCount());
        assertEquals("b", rowText(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);
        // With no long-click listener set, performLongClick returns false.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.performLongClick());
    }

    /** Records the last answer, its error code and whether it came on the main thread. */
    private static class Heard implements CloudListener {
        /**
         * These fields are volatile because answers may arrive on another thread than the polling
         * test.
         */
        volatile Object result;
        /**
         * MIN_VALUE marks that no answer has come yet, distinct from any code a callback reports.
         */
        volatile int error = Integer.MIN_VALUE;
        volatile boolean onMain;

        private void heard(Object result, int error) {
            // Records whether the callback ran on the main looper's thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            this.error = error;
            this.result = result;
        }

        public void onGetSearchResult(CloudSearchResult result, int error) {
            heard(result, error);
        }

        public void onGetDetailSearchResult(DetailSearchResult result, int error) {
            heard(result, error);
        }

        public void onGetCloudRgcResult(CloudRgcResult result, int error) {
            heard(result, error);
        }

        Object await() throws Exception {
            // Polls until an answer arrives, then clears it so the next await waits for a new one.
            waitUntil(() -> result != null);
            Object answer = result;
            result = null;
            return answer;
        }
    }

    // Job 32
    @Test
    public void cloudSearchAnswersOnTheMainThread() throws Exception {
        String base = "http://127.0.0.1:" + server.getPort();
        // The map.token property is saved and set to "t" for the test, then restored in finally so
        // other tests see the old value.
        String token = System.getProperty("map.token");
        System.setProperty("map.token", "t");
        try {
            CloudSearcher searcher = new CloudSearcher();
            Heard heard = new Heard();
            searcher.setCloudListener(heard);
            // The query value goes through the library's URL encoding; the answers come from the
            // local test server.
            assertTrue(searcher.searchCloud(base + "/geosearch/local?q=" + AppMD5.encodeUrlParamsValue("小厨")));
            CloudSearchResult found = (CloudSearchResult) heard.await();
            assertTrue(heard.onMain);
            assertEquals(0, heard.error);
            assertEquals("湖滨小厨", found.poiList.get(0).title);
            assertTrue(searcher.searchDetail(base + "/geosearch/detail?uid=2"));
            assertEquals("武林家常菜", ((DetailSearchResult) heard.await()).poiInfo.title);
            assertTrue(heard.onMain);
            assertTrue(searcher.reverseGeocode(base + "/geocoder/reverse?location=30.2597,120.165"));
            CloudRgcResult place = (CloudRgcResult) heard.await();
            assertTrue(heard.onMain);
            assertEquals("浙江省杭州市上城区湖滨路23号", place.formattedAddress);
        } finally {
            restore(token);
        }
    }

    @Test
    public void cloudSearchErrors() throws Exception {
        String token = System.getProperty("map.token");
        CloudSearcher searcher = new CloudSearcher();
        Heard heard = new Heard();
        searcher.setCloudListener(heard);
        int closed;
        // Opening and closing a socket on port 0 gives a free port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        try {
            // Without the token the search is refused before returning and reports -4 to the
            // listener.
            System.clearProperty("map.token");
            assertFalse(searcher.searchCloud("http://127.0.0.1:" + server.getPort() + "/geosearch/local?q=a"));
            assertEquals(-4, heard.error);
            System.setProperty("map.token", "t");
            // Cleared so the next assert shows that no callback came.
            heard.result = null;
            // An empty URL is refused without calling the listener.
            assertFalse(searcher.searchDetail(""));
            assertNull(heard.result);
            // The request is accepted but fails to connect, and the listener gets -3.
            assertTrue(searcher.searchDetail("http://127.0.0.1:" + closed + "/geosearch/detail?uid=1"));
            heard.await();
            assertEquals(-3, heard.error);
            // An unknown path on the test server is answered with error 1.
            assertTrue(searcher.reverseGeocode("http://127.0.0.1:" + server.getPort() + "/geocoder/other?x=1"));
            heard.await();
            assertEquals(1, heard.error);
        } finally {
            restore(token);
        }
    }

    private static void restore(String token) {
        // Null means the property was unset before, so it is cleared rather than set, since
        // setProperty refuses a null value.
        if (token == null) {
            System.clearProperty("map.token");
        } else {
            System.setProperty("map.token", token);
        }
    }

    // Job 33 (CheckOperatorsUtils is package-private)
    @Test
    public void operatorCheckTakesListedPrefixesOnly() throws Exception {
        // The class is loaded by name and made accessible through reflection, because it is not
        // visible from this package.
        Method check = Class.forName("com.mj.CheckOperatorsUtils").getMethod("getCheckOperators", Context.class);
        check.setAccessible(true);
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Parallel to expected; a null operator must give false.
        String[] operators = {"46000", "46006", "46011", "31026", null};
        boolean[] expected = {true, true, true, false, false};
        for (int i = 0; i < operators.length; i++) {
            shadowOf(phone).setSimOperator(operators[i]);
            // The static method is called with a null receiver. The operator is the assertion
            // message, so a failure names it.
            assertEquals(operators[i], expected[i], check.invoke(null, activity));
        }
    }

    // Job 34
    @Test
    public void netMessageReadsServerAnswers() throws Exception {
        NetMessage ok = new NetMessage(call("/dictionary/getByCode?code=service_phone", null));
        assertTrue(ok.getSuccess());
        // getData("data") returns the named field as text, which parses as an object.
        assertEquals("400-800-6688", new JSONObject(ok.getData("data")).getString("value"));
        // The no-argument getData gives null for this answer but returns the result field when one
        // is present, as the check two lines below shows.
        assertNull(ok.getData());
        // A bad password gives an unsuccessful answer.
        assertFalse(new NetMessage(call("/distributionUser/login?phone=" + PHONE + "&password=bad", null)).getSuccess());
        assertEquals("r", new NetMessage("{\"code\":0,\"result\":\"r\"}").getData());
        String token = login(PHONE, PASSWORD).getAccess_token();
        NetMessage orders = new NetMessage(call("/order/grabASingle?current=1&size=2&longitude=120.16&latitude=30.26", token));
        assertTrue(orders.getSuccess());
        // The data of the orders answer holds a list that getJsonList returns as JSON array text.
        assertNotNull(new JSONArray(new NetMessage(orders.getData("data")).getJsonList()));
        // Null input gives a null list instead of an exception.
        assertNull(new NetMessage(null).getJsonList());
        NetMessage broken = new NetMessage("not json");
        // Text that is not JSON gives a null JSON object and counts as failed.
        assertNull(broken.getJson());
        assertFalse(broken.getSuccess());
    }
}
