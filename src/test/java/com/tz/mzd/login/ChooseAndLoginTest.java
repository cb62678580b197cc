/*
 * Robolectric tests of the launcher chooser and the login screen. They cover which merchant kind
 * the pager picks, field checks, wrong passwords, the review states of homestay accounts, denied
 * permissions and a server that never answers. slots reads the token slots through
 * UserDataSource's own context, so the test sees what login wrote, while the push client id is
 * read through a WeakReference to the app. The Phone is a field, created new with each test
 * instance, and stop runs after every test.
 */
package com.tz.mzd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;

import com.tz.mzd.guemain.GueContentActivity;
import com.tz.mzd.login.source.UserDataSource;
import com.tz.mzd.main.ContentActivity;
import com.tz.mzd.register.CommitActivity;
import com.tz.mzd.register.CommitFailActivity;
import com.tz.mzd.util.shared.ISharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import stub.host.Phone;

/** Jobs 1 and 2: choosing the merchant kind on the launcher screen, then logging in. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAndLoginTest {
    private final Phone phone = new Phone(System.out);

    @After
    public void stop() {
        phone.stop();
    }

    /** The slots the app's own data source writes the tokens to. */
    private ISharedPreference slots() {
        // Built from UserDataSource's context rather than a new reference, so the test reads the
        // same slots that login writes to.
        return ISharedPreference.getInstance(UserDataSource.getInstance(phone.app()).getContext());
    }

    private void logIn(String account, String password) throws Exception {
        phone.type("login_account", account);
        phone.type("login_password", password);
        phone.tap("login_btn");
    }

    @Test
    public void pagesPickTheKindAndPushHandsOverTheClientId() throws Exception {
        phone.start();
        assertEquals("AccountChooseActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.view("dot1").isSelected());
        assertFalse(phone.view("dot2").isSelected());
        String cid = ISharedPreference.getInstance(new WeakReference<>(phone.app())).getCid();
        // The client id is stored at start-up as 32 lowercase hexadecimal characters.
        assertTrue("client id stored: " + cid, cid.matches("[0-9a-f]{32}"));

        phone.page("vp_content", 1);
        assertFalse(phone.view("dot1").isSelected());
        assertTrue(phone.view("dot2").isSelected());
        phone.tap("go_login");
        assertTrue(phone.top() instanceof LoginActivity);
        // Page 1 of the pager passes type 1 to the login screen, and page 0 passes type 0.
        assertEquals(1, phone.top().getIntent().getIntExtra("type", -1));
        assertEquals("民宿商家", phone.text("login_type"));

        phone.back();
        phone.page("vp_content", 0);
        assertTrue(phone.view("dot1").isSelected());
        assertFalse(phone.view("dot2").isSelected());
        phone.tap("go_login");
        assertEquals(0, phone.top().getIntent().getIntExtra("type", -1));
        assertEquals("景区商家", phone.text("login_type"));
    }

    @Test
    public void scenicLoginChecksFieldsAndOpensTheStatistics() throws Exception {
        phone.start();
        Activity chooser = phone.top();
        phone.tap("go_login");
        phone.tap("login_btn");
        // An empty account is refused first. The password check comes only once an account is
        // typed.
        assertEquals(List.of("账号不能为空!"), phone.newToasts());
        phone.type("login_account", "13800000001");
        phone.tap("login_btn");
        assertEquals(List.of("密码不能为空!"), phone.newToasts());
        // the scenic kind has no register menu (toRegister's refusal guards it)
        assertNull(((Toolbar) phone.view("login_toolbar")).getMenu().findItem(phone.id("register")));

        logIn("13800000001", "wrongpass");
        assertTrue(phone.newToasts().contains("密码错误"));
        // A wrong password leaves the login screen open.
        assertTrue(phone.top() instanceof LoginActivity);

        logIn("13800000001", "scenic123");
        assertTrue(phone.top() instanceof ContentActivity);
        assertEquals("scenic-token-0001", slots().getToken());
        // the push client id goes out with the scenic token
        String cid = ISharedPreference.getInstance(new WeakReference<>(phone.app())).getCid();
        assertEquals(cid, phone.backend.pushClientId("13800000001"));
        // A successful login finishes the chooser that was on the stack under the login screen.
        assertTrue("the chooser closes on loginSuccess", chooser.isDestroyed());
    }

    @Test
    public void homestayLoginFollowsTheReviewState() throws Exception {
        phone.start();
        Activity chooser = phone.top();
        phone.page("vp_content", 1);
        phone.tap("go_login");
        phone.newToasts();

        logIn("13900000002", "house1234");
        assertTrue(phone.top() instanceof CommitActivity);
        assertEquals("0571-88886666", phone.text("service_tel"));
        // An account under review still gets its token stored, although it lands on the commit
        // screen.
        assertEquals("house-token-0002", slots().gethouseToken());
        // the client id goes out with the token just stored: no "not logged in" answer
        assertEquals(List.of("资料正在审核中,请耐心等待"), phone.newToasts());
        phone.back();

        logIn("13900000003", "house1234");
        assertTrue(phone.top() instanceof CommitFailActivity);
        assertEquals("0571-88886666", phone.text("service_tel"));
        assertEquals(List.of("审核未通过,请重新提交资料"), phone.newToasts());
        phone.back();
        // The two review screens never report login success, so the chooser stays alive until the
        // approved account logs in.
        assertFalse(chooser.isDestroyed());

        Activity login = phone.top();
        logIn("13900000001", "house1234");
        assertTrue(phone.top() instanceof GueContentActivity);
        assertEquals("house-token-0001", slots().gethouseToken());
        assertFalse(phone.newToasts().contains("未登录,请先登录"));
        // An approved homestay finishes both the login screen and the chooser and opens the
        // homestay tab screen.
        assertTrue(login.isDestroyed());
        assertTrue("the chooser closes on loginSuccess", chooser.isDestroyed());
    }

    @Test
    public void deniedPermissionsOpenTheAppSettingsAndPushStillStarts() throws Exception {
        // Has to be set before start so that every permission request at launch is denied.
        phone.allowPermissions = false;
        phone.start();
        assertEquals("AccountChooseActivity", phone.top().getClass().getSimpleName());
        assertFalse(phone.outside.isEmpty());
        for (Intent intent : phone.outside) {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
            // Each intent that left the app opens this app's settings page, identified by its
            // package in the data URI.
            assertEquals("package:com.tz.mzd", intent.getDataString());
        }
        // The push client is still started, and a client id is stored, even with permissions
        // denied.
        assertTrue(ISharedPreference.getInstance(new WeakReference<>(phone.app())).getCid().matches("[0-9a-f]{32}"));
    }

    @Test
    public void aBackendThatStallsTimesOutWithinSeconds() throws Exception {
        phone.start();
        phone.tap("go_login");
        // Bound to loopback on a free port with a backlog of 1, enough for the single login
        // request.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accepts the connection and never answers
            Thread accept = new Thread(() -> {
                try (Socket socket = stalled.accept()) {
                    // Holds the accepted connection open for 30 seconds with no reply, much longer
                    // than the test's time limit.
                    Thread.sleep(30_000);
                } catch (Exception ignored) {
                }
            });
            accept.start();
            // The test relies on the app reading this property as its base URL, so the login
            // request goes to the stalled socket.
            System.setProperty("mzd.baseUrl", "http://127.0.0.1:" + stalled.getLocalPort() + "/api/");
            phone.newToasts();
            long began = System.currentTimeMillis();
            logIn("13800000001", "scenic123");
            assertTrue(phone.top() instanceof LoginActivity);
            assertEquals(1, phone.newToasts().size());
            // The failure must come back as one toast within 12 seconds, showing that the client
            // timed out instead of waiting for the full 30.
            assertTrue(System.currentTimeMillis() - began < 12_000);
            // Wakes the accept thread from its sleep so it closes the socket before the server
            // socket is closed.
            accept.interrupt();
        }
    }
}
