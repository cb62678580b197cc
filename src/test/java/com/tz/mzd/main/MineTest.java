/*
 * Exercises the scenic merchant's profile tab after Scenic.login. It covers the shown name, phone
 * and version, the feature notes screen, logout from the information screen, the password change
 * with its checks, and a rotation. Two tests check logout the same way through assertLoggedOut,
 * which reads the stored preferences directly from the app. The password test ends by logging in
 * with the new password, which shows the change reached the backend.
 */
package com.tz.mzd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.tz.mzd.guemain.mine.UpdateIntroActivity;
import com.tz.mzd.login.AccountChooseActivity;
import com.tz.mzd.main.mine.ChangePasswordActivity;
import com.tz.mzd.main.mine.InformationActivity;
import com.tz.mzd.util.shared.ISharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.host.Phone;

/** Job 10: the scenic merchant's profile, logout, password change and the feature notes. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Started by Scenic.login in each test and stopped after it.
     */
    private final Phone phone = new Phone(System.out);

    @After
    public void stop() {
        phone.stop();
    }

    /** The content screen closed, the preferences cleared, the merchant kind chooser opened. */
    private void assertLoggedOut(Activity content) {
        assertTrue(phone.top() instanceof AccountChooseActivity);
        assertTrue(content.isDestroyed());
        // Reads the stored values directly from the app's preference instance.
        ISharedPreference preference = ISharedPreference.getInstance(new WeakReference<>(phone.app()));
        assertEquals("", preference.getPhone(2));
        assertEquals("", preference.getName(2));
    }

    @Test
    public void profileShowsTheMerchantAndLogsOut() throws Exception {
        Scenic.login(phone);
        Activity content = phone.top();
        phone.bottom("mine");
        assertEquals("青山湖景区", phone.text("mine_name"));
        assertEquals("13800000001", phone.text("mine_phone"));
        assertEquals("当前版本:1.0", phone.text("current_version"));

        // The notes screen opens over the content screen, and back returns to it.
        phone.tap("update_intro");
        assertTrue(phone.top() instanceof UpdateIntroActivity);
        phone.back();
        assertTrue(phone.top() instanceof ContentActivity);

        phone.tap("info_lay");
        assertTrue(phone.top() instanceof InformationActivity);
        assertEquals("青山湖景区", phone.text("scenic_name"));
        assertEquals("13800000001", phone.text("phone_num"));
        // The logout button sits on the information screen; on this path the stored token is
        // cleared as well.
        phone.tap("login_out");
        assertLoggedOut(content);
        assertEquals("", ISharedPreference.getInstance(new WeakReference<>(phone.app())).getToken());
    }

    @Test
    public void passwordChangeChecksCountsDownChangesAndLogsOut() throws Exception {
        Scenic.login(phone);
        Activity content = phone.top();
        phone.bottom("mine");
        phone.tap("change_password");
        assertTrue(phone.top() instanceof ChangePasswordActivity);
        assertEquals("13800000001", phone.text("change_phone"));
        // Drains toasts so each check below sees only its own.
        phone.newToasts();
        // Checks come in order: empty code, then empty password, then a seven-character password,
        // each with its own toast.
        phone.tap("sure_change");
        assertEquals(List.of("验证码不能为空"), phone.newToasts());
        phone.type("verify_code", "123456");
        phone.tap("sure_change");
        assertEquals(List.of("密码不能为空"), phone.newToasts());
        phone.type("new_password", "short12");
        phone.tap("sure_change");
        assertEquals(List.of("密码必须大于等于8位"), phone.newToasts());

        // Sending the code starts the 60-second countdown: 60s at first, 30s after 30 seconds, and
        // the label again after 61.
        phone.tap("get_verify_code");
        assertEquals(List.of("验证码已发送"), phone.newToasts());
        assertEquals("60s", phone.text("get_verify_code"));
        assertFalse(phone.view("get_verify_code").isEnabled());
        phone.pass(30);
        assertEquals("30s", phone.text("get_verify_code"));
        phone.pass(31);
        assertEquals("获取验证码", phone.text("get_verify_code"));
        assertTrue(phone.view("get_verify_code").isEnabled());

        String code = phone.backend.lastSmsCode("13800000001");
        // A code sure to differ from the real one, so the change is refused.
        phone.type("verify_code", code.equals("000000") ? "111111" : "000000");
        phone.type("new_password", "newpass123");
        phone.tap("sure_change");
        // A wrong code keeps the screen and raises exactly one toast, whose text is not checked.
        assertTrue(phone.top() instanceof ChangePasswordActivity);
        assertEquals(1, phone.newToasts().size());

        phone.type("verify_code", code);
        phone.tap("sure_change");
        // The right code changes the password and logs out just as the logout button does.
        assertLoggedOut(content);

        // The new password works on the next login.
        phone.tap("go_login");
        phone.type("login_account", "13800000001");
        phone.type("login_password", "newpass123");
        phone.tap("login_btn");
        assertTrue(phone.top() instanceof ContentActivity);
    }

    @Test
    public void turningThePhoneKeepsTheProfileTabAloneOnScreen() throws Exception {
        Scenic.login(phone);
        phone.bottom("mine");
        // After rotation, the recreated screen must still show the profile tab and not the
        // statistics tab.
        phone.rotate();
        assertTrue(phone.view("mine_name").isShown());
        assertFalse(phone.view("sta_time").isShown());
        List<String> tabs = new ArrayList<>();
        // Collects the class name and tag of each fragment so that copies left by recreation can
        // be counted.
        for (Fragment fragment : ((AppCompatActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass().getSimpleName() + " " + fragment.getTag());
        }
        // Exactly one of each tab fragment after rotation; a second copy would appear under the
        // same class and tag.
        assertEquals(1, Collections.frequency(tabs, "StatisticsFragment StatisticsFragment"));
        assertEquals(1, Collections.frequency(tabs, "MineFragment MineFragment"));
        // Switching tabs still works after rotation.
        phone.bottom("check");
        assertTrue(phone.view("input_code").isShown());
        assertFalse(phone.view("mine_name").isShown());
    }
}
