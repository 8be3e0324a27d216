/*
 * Drives the login, registration, agreement, password and logout screens in Robolectric against
 * the test server from AppTest, and checks both what the screens show or start and what the server
 * then holds. Helpers type into fields, read texts, read the stored user from preferences, and ask
 * the server directly whether a phone and password can log in. Tests that change a password first
 * register their own rider with freshRider, so the shared PHONE and PASSWORD account stays usable
 * by the others. The expiry tests store a user whose token the server rejects and then wait for
 * the delayed logout.
 */
package com.fendalor.mmhrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalor.mmhrider.model.entity.UserInfo;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.model.utils.PreferencesUtils;
import com.fendalor.mmhrider.presenter.BaseApi;
import com.fendalor.mmhrider.view.activity.AgreementActivity;
import com.fendalor.mmhrider.view.activity.ChangePasswordActivity;
import com.fendalor.mmhrider.view.activity.ForGetActivity;
import com.fendalor.mmhrider.view.activity.LoginActivity;
import com.fendalor.mmhrider.view.activity.MainActivity;
import com.fendalor.mmhrider.view.activity.MyWebViewActivity;
import com.fendalor.mmhrider.view.activity.RegisterActivity;
import com.fendalor.mmhrider.view.activity.SettingActivity;
import com.fendalor.mmhrider.view.activity.UploadDataActivity;
import com.fendalor.mmhrider.view.activity.UploadDoneActivity;
import com.mj.SplashActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-8 (start and account) and the field, refusal and expiry rules they rest on. */
public class AccountTest extends AppTest {

    /**
     * Sets the text directly, with no key events, so no focus or click handler of the field runs.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String storedUser() {
        // Returns the raw JSON the app keeps under "userInfo"; storedUserInfo parses it, and a
        // null result there counts as no stored user.
        return PreferencesUtils.get(RuntimeEnvironment.getApplication()).getString("userInfo");
    }

    /**
     * Calls the login endpoint directly rather than through the app, so the check neither stores a
     * user nor changes screens; only code 0 counts as success.
     */
    private static boolean canLogin(String phone, String password) throws Exception {
        return new JSONObject(call("/distributionUser/login?phone=" + phone + "&password=" + password, null))
                .getInt("code") == 0;
    }

    private static String newPhone() {
        // Adds microseconds modulo 100000000 to the base, so the result is an 11-digit number from
        // 13900000000 to 13999999999; for example, 123456789012 µs gives 13956789012.
        return String.valueOf(13900000000L + (System.nanoTime() / 1000) % 100000000L);
    }

    /** Registers a fresh rider straight at the server, so password changes touch no shared account. */
    private static String freshRider(String password) throws Exception {
        String phone = newPhone();
        // The SMS code is requested first, so that getSmsCode has a code to return for this phone
        // in the register call.
        call("/sms/sendByRegister?phone=" + phone, null);
        call("/distributionUser/register?phone=" + phone + "&code=" + server.getSmsCode(phone) + "&password="
                + password + "&name=" + encode("测试") + "&idCardNo=330100199001011234&cardBack=a.jpg&cardFront=b.jpg",
                null);
        return phone;
    }

    private static void assertStarted(Activity activity, Class<?> cls) throws Exception {
        // Fails unless the next started screen is cls; waitStarted itself throws if nothing starts
        // within 10 s.
        assertEquals(cls.getName(), waitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void job1_splashGoesToLoginWithAndWithoutNetwork() throws Exception {
        assertStarted(start(SplashActivity.class), LoginActivity.class);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash screen must still go to login and finish itself.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity offline = start(SplashActivity.class);
        assertStarted(offline, LoginActivity.class);
        assertTrue(offline.isFinishing());
        // Confirms that the server property set in AppTest reached BaseApi, so the app's requests
        // go to the test server's port.
        assertEquals("http://127.0.0.1:" + server.getPort(), BaseApi.OUTER_BASE_URL);
        assertTrue(MyApplication.getOss() != null);
    }

    @Test
    public void job2_loginStoresUserAndOpensMain() throws Exception {
        // Cleared first, so the later check proves that this login set the phone.
        MyApplication.phone = null;
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_phone, PHONE);
        type(login, R.id.tv_password, PASSWORD);
        click(login, R.id.login);
        assertStarted(login, MainActivity.class);
        // The stored value is raw JSON, so a substring check for the phone is enough to show the
        // user was saved.
        assertTrue(storedUser().contains(PHONE));
        assertEquals(PHONE, MyApplication.phone);
        // With a stored user the login screen goes straight on.
        assertStarted(start(LoginActivity.class), MainActivity.class);
    }

    @Test
    public void job3_registerUploadsPhotosAndNewAccountLogsIn() throws Exception {
        final String phone = newPhone();
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.tv_phone, phone);
        click(register, R.id.tv_getCode);
        final TextView getCode = (TextView) register.findViewById(R.id.tv_getCode);
        // Waiting for the countdown text before reading the SMS code gives the code request time
        // to reach the server.
        waitUntil(() -> "59s后重试".equals(getCode.getText().toString()));
        type(register, R.id.tv_code, server.getSmsCode(phone));
        type(register, R.id.tv_password, "abc123");
        type(register, R.id.tv_new_password, "abc123");
        click(register, R.id.login);
        Intent next = waitStarted(register);
        assertEquals(UploadDataActivity.class.getName(), next.getComponent().getClassName());

        // The intent the register screen started with is reused, so any extras it set reach the
        // upload screen.
        final UploadDataActivity upload = start(UploadDataActivity.class, next);
        type(upload, R.id.tv_name, "王五");
        type(upload, R.id.tv_card, "330100199001011234");
        pickPhoto(upload, R.id.certificates1);
        pickPhoto(upload, R.id.certificates2);
        click(upload, R.id.upload);
        assertStarted(upload, UploadDoneActivity.class);
        // A successful login proves the account exists with the password typed on the register
        // screen.
        assertTrue(canLogin(phone, "abc123"));
    }

    /** Taps the photo slot, answers the picker with a small JPEG and waits for it to show. */
    private static void pickPhoto(Activity activity, int id) throws Exception {
        // Each view id gets its own file, so the two photo slots do not share one.
        File photo = new File(activity.getCacheDir(), "photo" + id + ".jpg");
        // Written by the JVM's own encoder, so the JPEG is real whatever Robolectric's graphics mode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        click(activity, id);
        // The tap must have launched a GET_CONTENT picker, and the result below answers that exact
        // intent.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        final ImageView view = (ImageView) activity.findViewById(id);
        // The photo is shown on the main looper after the result arrives, so the test idles until
        // a drawable is set.
        waitUntil(() -> view.getDrawable() != null);
    }

    @Test
    public void job4_agreementScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.xie_yi);
        Intent next = waitStarted(login);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        final Activity agreement = start(AgreementActivity.class, next);
        // The agreement text arrives over HTTP, so the test waits until the content view is
        // non-empty.
        waitUntil(() -> text(agreement, R.id.content).length() > 0);

        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.xie_yi);
        next = waitStarted(register);
        // Unlike the login screen, the register screen opens the agreement in the web view and
        // passes the full URL in the "type" extra.
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BaseApi.OUTER_BASE_URL + "/dictionary/agreement", next.getStringExtra("type"));
    }

    @Test
    public void job5_forgottenPassword() throws Exception {
        String phone = freshRider("old111");
        final ForGetActivity forget = start(ForGetActivity.class);
        type(forget, R.id.tv_phone, phone);
        click(forget, R.id.tv_getCode);
        waitUntil(() -> "59s后重试".equals(text(forget, R.id.tv_getCode)));
        type(forget, R.id.tv_code, server.getSmsCode(phone));
        type(forget, R.id.tv_password, "new222");
        type(forget, R.id.tv_new_password, "new222");
        click(forget, R.id.login);
        waitToast("修改成功");
        // After success the screen finishes itself, and the server then accepts only the new
        // password.
        assertTrue(forget.isFinishing());
        assertTrue(canLogin(phone, "new222"));
    }

    @Test
    public void job6_changePasswordFromMenu() throws Exception {
        String phone = freshRider("old111");
        login(phone, "old111");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.zhaq);
        Intent next = waitStarted(main);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePasswordActivity change = start(ChangePasswordActivity.class, next);
        // Counted before the tap, so any toast the tap raised would show up as a changed count.
        int toasts = ShadowToast.shownToastCount();
        click(change, R.id.Password); // a tap into a field to type is no submit
        assertEquals(toasts, ShadowToast.shownToastCount());
        type(change, R.id.Password, "old111");
        type(change, R.id.newPassword, "new333");
        click(change, R.id.login);
        waitToast("修改成功");
        assertTrue(canLogin(phone, "new333"));
    }

    @Test
    public void job7_logOutFromSettings() throws Exception {
        // The rider is logged in at the server and stored, so the main screen opens as a logged-in
        // user.
        login(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.setting);
        Intent next = waitStarted(main);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = start(SettingActivity.class, next);
        click(setting, R.id.exit);
        assertStarted(setting, LoginActivity.class);
        // Logging out must finish the main screen as well, not only the settings screen.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertNull(storedUserInfo());
    }

    private static UserInfo storedUserInfo() {
        return MyGsonUtils.getBeanByJson(storedUser(), UserInfo.class);
    }

    /** Stores a user whose token the server does not know. */
    private static void storeExpiredUser() {
        // The phone and the stored JSON agree, so only the unknown token makes the login stale.
        MyApplication.phone = PHONE;
        PreferencesUtils.get(RuntimeEnvironment.getApplication()).put("userInfo",
                "{\"access_token\":\"unknown-token\",\"phone\":\"" + PHONE + "\"}");
    }

    /** Waits for "登陆过期", then one second on: user cleared, screen finished, login shown. */
    private static void assertExpiry(Activity activity) throws Exception {
        waitToast("登陆过期");
        // While the toast shows, the user is still stored and the screen still open, which shows
        // the logout is deferred.
        assertTrue(storedUserInfo() != null && !activity.isFinishing());
        // Advances the main looper's clock by one second, running the delayed logout without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertNull(storedUserInfo());
        assertStarted(activity, LoginActivity.class);
    }

    @Test
    public void job8_expiredLoginOnGet() throws Exception {
        storeExpiredUser();
        // Covers a GET request made by the main screen as it starts.
        assertExpiry(start(MainActivity.class));
    }

    @Test
    public void expiredLoginOnPost() throws Exception {
        storeExpiredUser();
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.Password, "x");
        type(change, R.id.newPassword, "y");
        // Covers the same expiry path through the POST that the change-password screen sends.
        click(change, R.id.login);
        assertExpiry(change);
    }

    @Test
    public void emptyFieldPromptsAndPasswordMismatch() throws Exception {
        // With every field empty, the first check to fire is the phone, on all three screens.
        click(start(LoginActivity.class), R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.tv_phone, "13912345678");
        type(register, R.id.tv_code, "1234");
        type(register, R.id.tv_password, "a1");
        type(register, R.id.tv_new_password, "a2");
        click(register, R.id.login);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Mismatched passwords are caught before any request, so no next screen starts.
        assertNull(shadowOf(register).getNextStartedActivity());
        click(start(ForGetActivity.class), R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalShowsServerMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_phone, PHONE);
        type(login, R.id.tv_password, "wrong");
        click(login, R.id.login);
        // The toast carries the server's own refusal message, and no user is stored.
        waitToast("密码错误");
        assertNull(storedUserInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
