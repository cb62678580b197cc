/*
 * Robolectric tests of the homestay's own tab: the profile texts, the screens it opens, logout,
 * the stored SMS flag, password change, the push client id and leaving with back twice. State is
 * read back through ISharedPreference, built from the running app. Changes on the server are read
 * through phone.backend, which the test can also stop to simulate an unreachable server. The last
 * test swaps in a SecurityManager so System.exit throws, and restores the previous one afterwards.
 */
package com.tz.mzd.guemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.CompoundButton;

import com.tz.mzd.guemain.mine.AssessmentActivity;
import com.tz.mzd.guemain.mine.SettingActivity;
import com.tz.mzd.guemain.mine.UpdateIntroActivity;
import com.tz.mzd.guemain.mine.message.MessageActivity;
import com.tz.mzd.login.AccountChooseActivity;
import com.tz.mzd.main.mine.ChangePasswordActivity;
import com.tz.mzd.main.mine.InformationActivity;
import com.tz.mzd.util.shared.ISharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.security.Permission;
import java.util.List;

import stub.host.Phone;

/** Jobs 16-18: the homestay's profile and settings, push, leaving with back twice. */
@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {
    private Phone phone;

    @After
    public void tearDown() {
        if (phone != null) phone.stop();
    }

    private ISharedPreference preference() {
        // The preference wrapper is created from the running app held by a WeakReference, which
        // lets the test read what the app stored.
        return ISharedPreference.getInstance(new WeakReference<>(phone.app()));
    }

    /**
     * Opens one entry, checks which screen came up, then goes back and checks the tab screen is on
     * top again, so the next entry can be tapped from there.
     */
    private void opens(String entry, Class<?> screen) throws Exception {
        phone.tap(entry);
        assertEquals(screen, phone.top().getClass());
        phone.back();
        assertEquals(GueContentActivity.class, phone.top().getClass());
    }

    @Test
    public void profileShowsTheHomestayOpensItsScreensAndLogsOut() throws Exception {
        phone = Homestay.login();
        phone.bottom("gue_mine");
        assertEquals("山水间民宿", phone.text("mine_name"));
        assertEquals("13900000001", phone.text("mine_phone"));
        assertEquals("当前版本:1.0", phone.text("current_version"));
        opens("assessment_center", AssessmentActivity.class);
        opens("message_center", MessageActivity.class);
        opens("gue_update_info", UpdateIntroActivity.class);
        opens("gue_mine_setting", SettingActivity.class);
        phone.tap("info_lay");
        assertEquals(InformationActivity.class, phone.top().getClass());
        assertTrue(phone.texts().containsAll(List.of("山水间民宿", "13900000001")));

        phone.tap("login_out");
        assertEquals(AccountChooseActivity.class, phone.top().getClass());
        // Logout empties the stored homestay token.
        assertEquals("", preference().gethouseToken());
        phone.back();
        // Back from the chooser closes the app, which shows the tab screen did not stay on the
        // back stack.
        assertTrue("the workbench closed with the logout", phone.closed());
    }

    @Test
    public void smsSwitchShowsTheStoredFlagAndStoresWhatTheBackendAccepts() throws Exception {
        phone = Homestay.login();
        // A value of 1 means SMS is on. Login stores it, and the switch starts checked from it.
        assertEquals(1, preference().getIsNeedMessage());
        phone.bottom("gue_mine");
        phone.tap("gue_mine_setting");
        CompoundButton sms = (CompoundButton) phone.view("is_send_message");
        assertTrue(sms.isChecked());
        phone.tap("is_send_message");
        assertFalse(sms.isChecked());
        // The server accepted the change, so the switch and the stored flag both read off (0).
        assertEquals(0, preference().getIsNeedMessage());

        // the backend cannot be reached: the stored flag stays
        phone.backend.stop();
        phone.tap("is_send_message");
        // With the backend stopped, the switch still takes the tap and shows checked, but the
        // stored flag keeps the last accepted value, 0.
        assertTrue(sms.isChecked());
        assertEquals(0, preference().getIsNeedMessage());
    }

    @Test
    public void passwordChangeOfTheHomestayEndsItsSession() throws Exception {
        phone = Homestay.login();
        phone.bottom("gue_mine");
        phone.tap("gue_mine_setting");
        phone.tap("change_password");
        assertEquals(ChangePasswordActivity.class, phone.top().getClass());
        assertEquals("13900000001", phone.text("change_phone"));
        phone.tap("get_verify_code");
        // The stub backend keeps the code it last sent to this number, so the test types the real
        // code without reading an SMS.
        phone.type("verify_code", phone.backend.lastSmsCode("13900000001"));
        phone.type("new_password", "house5678");
        phone.tap("sure_change");
        // A changed password ends the session and returns to the chooser.
        assertEquals(AccountChooseActivity.class, phone.top().getClass());
        phone.back();
        assertTrue("settings and workbench closed with the change", phone.closed());
    }

    @Test
    public void pushClientIdIsStoredAndSentAtLogin() throws Exception {
        phone = new Phone(System.out).start();
        String cid = preference().getCid();
        assertFalse(cid.isEmpty());
        // Before any login, the backend holds an empty client id for this account, even though the
        // app has already stored one.
        assertEquals("", phone.backend.pushClientId("13900000001"));
        phone.stop();

        phone = Homestay.login();
        cid = preference().getCid();
        assertFalse(cid.isEmpty());
        // Login sends the stored client id, and the backend's copy then matches it.
        assertEquals(cid, phone.backend.pushClientId("13900000001"));
        // An empty toast list means sending the client id met no error answer.
        assertEquals(List.of(), phone.newToasts());
    }

    /**
     * A private exception type, so the catch below stops only the exit thrown by the test's own
     * SecurityManager.
     */
    private static final class Exit extends SecurityException {
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        phone = Homestay.login();
        phone.newToasts();
        // Saved so the finally block can restore it whatever happens in between.
        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test run: it throws instead
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            phone.back();
            assertEquals(List.of("再次点击退出app!"), phone.newToasts());
            assertEquals(GueContentActivity.class, phone.top().getClass());
            // the app reads the machine's clock here (Robolectric leaves the app's classes as they are)
            Thread.sleep(2100);
            phone.back();
            assertEquals(List.of("再次点击退出app!"), phone.newToasts());
            // This press comes within two seconds of the previous one, so the app calls
            // System.exit, which the manager turns into Exit. If it returns instead, fail ends the
            // test.
            phone.back();
            fail("the app did not leave");
        } catch (Exit exit) {
            // System.exit(0) on the second press
        } finally {
            System.setSecurityManager(before);
        }
    }
}
