/*
 * Drives the profile screens end to end against the test server inherited from AppTest, mostly in
 * Robolectric on the main looper. Tests that need a clean profile register a new rider through the
 * SMS and register calls, log in, and later read the stored profile back with getInfo. This checks
 * that edits made on screen reach the server. Dialogs are found in Robolectric's list of shown
 * dialogs, and picked photos are handed to MainActivity as an activity result. MainActivity is
 * built through a controller that each such test destroys at its end.
 */
package com.fendalor.mmhrider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fendalor.mmhrider.view.activity.CustomerServiceActivity;
import com.fendalor.mmhrider.view.activity.DownApkActivity;
import com.fendalor.mmhrider.view.activity.MainActivity;
import com.fendalor.mmhrider.view.activity.MyWebViewActivity;
import com.fendalor.mmhrider.view.activity.PersonalInfoActivity;
import com.fendalor.mmhrider.view.activity.SettingActivity;
import com.fendalor.mmhrider.view.dialog.CallDialog;
import com.fendalor.mmhrider.view.dialog.GenderDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 23-28: personal info, customer service, settings, web page, download screen, photo upload. */
public class ProfileTest extends AppTest {

    /** Registers a fresh rider (王五, no gender or age yet), logs in and returns the token. */
    private static String freshRider() throws Exception {
        // The remainder of nanoTime is padded to eight digits, so every run gets an 11-digit
        // number that no earlier run has registered; for example, 123456789012 % 100000000 =
        // 56789012 gives 13756789012.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        call("/sms/sendByRegister?phone=" + phone, null);
        // This must come after the sendByRegister call, because the server only has an SMS code
        // for the phone once that request is made.
        call("/distributionUser/register?phone=" + phone + "&code=" + server.getSmsCode(phone)
                + "&password=123456&name=" + encode("王五") + "&idCardNo=330102199001015678"
                + "&cardFront=f.jpg&cardBack=b.jpg", null);
        return login(phone, "123456").getAccess_token();
    }

    /**
     * Returns the "data" object of getInfo, the profile as the server holds it, so assertions
     * check what was saved and not what a screen shows.
     */
    private static JSONObject info(String token) throws Exception {
        return new JSONObject(call("/distributionUser/getInfo", token)).getJSONObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last shown dialog of this class (the main screen may show its relocate dialog later). */
    private static <T extends Dialog> T shown(Class<T> cls) {
        // The loop walks backwards from the newest dialog, so the most recently shown dialog of
        // the class wins over earlier ones.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i))) {
                return cls.cast(dialogs.get(i));
            }
        }
        // Failing with AssertionError names the missing dialog class in the test report.
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static Intent photo(String path) {
        // Wraps the single path in the ArrayList extra under SELECTED_PHOTOS, in the form the
        // photo-picker result is passed to callOnActivityResult.
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(path)));
    }

    @Test
    public void job23_personalInfoEditReloadsMainScreen() throws Exception {
        String token = freshRider();
        // setup() runs create, start and resume. The controller is kept so the activity can be
        // destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The main screen loads the name from the server asynchronously, so the test polls rather
        // than reading it at once.
        waitUntil(() -> "王五".equals(text(main, R.id.user_name)));
        click(main, R.id.grzx);
        // The personal info screen is built from the intent the main screen started on the click,
        // so it gets whatever extras that intent carries.
        PersonalInfoActivity info = start(PersonalInfoActivity.class, waitStarted(main));
        waitUntil(() -> "王五".equals(text(info, R.id.tv_name)));
        assertEquals(MyApplication.phone, text(info, R.id.tv_phone));
        assertEquals("330102199001015678", text(info, R.id.tv_card));
        // The new rider was registered without gender or age, so these are the values the screen
        // shows before any edit.
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("", text(info, R.id.tv_age));

        click(info, R.id.tv_sex);
        GenderDialog gender = shown(GenderDialog.class);
        // Picking an option both updates the gender text and dismisses the dialog, which the next
        // two lines check.
        gender.findViewById(R.id.text_man).performClick();
        assertEquals("男", text(info, R.id.tv_sex));
        assertFalse(gender.isShowing());

        ((EditText) info.findViewById(R.id.tv_name)).setText("赵六");
        ((EditText) info.findViewById(R.id.tv_age)).setText("30");
        // Saving sends the edited name, gender and age to the server. A success toast is shown and
        // the screen finishes.
        click(info, R.id.tv_right);
        waitToast("修改成功");
        assertTrue(info.isFinishing());
        waitUntil(() -> "赵六".equals(text(main, R.id.user_name)));   // event 20006 -> getInfo
        JSONObject held = info(token);
        // The gender picked in the dialog is stored as "1", and the age typed in is stored as the
        // string "30".
        assertEquals("1", held.getString("gender"));
        assertEquals("30", held.getString("age"));
        controller.destroy();
    }

    @Test
    public void personalInfoAsksForName() throws Exception {
        login(PHONE, PASSWORD);
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // The field is cleared only after the profile has loaded; otherwise the loaded name could
        // overwrite the empty text.
        waitUntil(() -> !text(info, R.id.tv_name).isEmpty());
        ((EditText) info.findViewById(R.id.tv_name)).setText("");
        click(info, R.id.tv_right);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Failing validation shows the prompt toast but keeps the screen open, with nothing sent.
        assertFalse(info.isFinishing());
    }

    @Test
    public void job24_customerServiceDialsServicePhone() throws Exception {
        CustomerServiceActivity activity = start(CustomerServiceActivity.class);
        // The service phone number is filled in from the server, so the test waits for it to
        // arrive.
        waitUntil(() -> "400-800-6688".equals(text(activity, R.id.tv_phone)));
        click(activity, R.id.call);
        CallDialog dialog = shown(CallDialog.class);
        assertEquals("400-800-6688", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        // Confirming in the dialog starts the dial intent and dismisses the dialog.
        dialog.findViewById(R.id.text_sure).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());   // CALL_PHONE not granted
        assertEquals("tel:400-800-6688", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void job25_settingsShowCacheAndSwitchPush() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // Writing 2048 bytes into the image cache directory gives 2048 / 1024 = 2.0, which the
        // settings screen formats as "2.0KB".
        Files.write(new File(cache, "entry").toPath(), new byte[2048]);
        SettingActivity activity = start(SettingActivity.class);
        assertEquals("2.0KB", text(activity, R.id.tv_cache));
        // The first click stops push and the second click resumes it. Each state is read back
        // through isPushStopped.
        click(activity, R.id.switch2);
        assertTrue(JPushInterface.isPushStopped(activity));
        click(activity, R.id.switch2);
        assertFalse(JPushInterface.isPushStopped(activity));
    }

    @Test
    public void job26_webPageLoadsUrlAndMenuAndKeys() throws Exception {
        // The URL points at the test server on loopback, so the expected last-loaded URL can be
        // compared exactly.
        String url = "http://127.0.0.1:" + server.getPort() + "/dictionary/agreement";
        MyWebViewActivity activity = start(MyWebViewActivity.class,
                intent(MyWebViewActivity.class).putExtra("url", url));
        // The screen's webView id names a container, and the actual WebView is its first child.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webView)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // Back with no page history: the first press warns, the second goes to the home screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再点击一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only warns; no activity is started yet.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The second press leaves for the home screen without finishing the activity.
        assertFalse(activity.isFinishing());

        // The history a followed link leaves (Robolectric's WebView has no engine to follow it).
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "?page=2");
        click(activity, R.id.rbt_back);
        click(activity, R.id.rbt_go);
        click(activity, R.id.rbt_refresh);
        // Each toolbar button makes exactly one matching WebView call: back, forward and reload.
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());
        // Back with page history goes back a page, with no warning and no home screen.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, shadow.getGoBackInvocations());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.rbt_home);
        // The home button clears the cache and loads the starting URL again.
        assertTrue(shadow.wasClearCacheCalled());
        assertEquals(url, shadow.getLastLoadedUrl());
        click(activity, R.id.rbt_clear);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's positive button before
        // history and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // The WebView calls its download listener for a link it cannot show.
        String apk = "http://127.0.0.1:" + server.getPort() + "/app.apk";
        // Called with an empty user agent and content disposition and a length of 1. The screen
        // hands the link to the system as an ACTION_VIEW intent.
        shadow.getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apk, view.getDataString());
    }

    @Test
    public void job27_downloadScreenHidesTitleBar() {
        DownApkActivity activity = start(DownApkActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());
    }

    @Test
    public void job28_avatarUploadsToObjectStore() throws Exception {
        String token = freshRider();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The avatar is written into the app cache so the picked path points to a real file with
        // known bytes.
        File file = new File(main.getCacheDir(), "avatar.jpg");
        byte[] bytes = "avatar-bytes".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        // The picked photo -> Luban -> loadImage -> getOnSuccess(name, 2) -> POST edit headImg.
        shadowOf(main).callOnActivityResult(10001, Activity.RESULT_OK, photo(file.getPath()));
        // The upload and the profile edit finish asynchronously, so the test polls the server
        // until headImg is set.
        waitUntil(() -> !info(token).getString("headImg").isEmpty());
        // The object store keeps the upload under "image/" plus the stored headImg name, and its
        // bytes must equal the file written above.
        assertArrayEquals(bytes, server.getObject("image/" + info(token).getString("headImg")));
        controller.destroy();
    }

    @Test
    public void uploadOfMissingFileShowsFailure() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The path names a file that was never created, so the upload fails and the main screen
        // shows the failure toast.
        shadowOf(main).callOnActivityResult(10001, Activity.RESULT_OK,
                photo(new File(main.getCacheDir(), "missing.jpg").getPath()));
        waitToast("上传失败");
        controller.destroy();
    }
}
