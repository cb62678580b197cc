/*
 * Runs the forgot-password and merchant registration flows against the phone host's backend. Each
 * test reads the SMS code the backend issued, so both the right code and a wrong one can be typed.
 * Each test starts a new phone and stops it afterwards. The checks pin down the order in which
 * each screen validates its fields, the toast each failure raises, and the 60-second countdown on
 * the code button.
 */
package com.tz.mzd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tz.mzd.main.ContentActivity;
import com.tz.mzd.register.AddingInfoActivity;
import com.tz.mzd.register.ProtocolActivity;
import com.tz.mzd.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.host.Phone;

/** Jobs 3 and 4: resetting a forgotten password and registering a homestay merchant, each with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndRegisterTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone(System.out).start();
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Taps the button and returns the toasts it shows. */
    private List<String> tap(String button) throws Exception {
        phone.tap(button);
        return phone.newToasts();
    }

    @Test
    public void resetWithTheSmsCodeThenLogInWithTheNewPassword() throws Exception {
        phone.tap("go_login");
        phone.tap("forget_password");
        phone.type("find_account", "13800000001");
        phone.tap("get_verify_code");
        // The code comes from the backend's record of the last SMS sent to this number, so no
        // fixed code is assumed.
        phone.type("find_verify_code", phone.backend.lastSmsCode("13800000001"));
        phone.type("find_password", "newpass88");
        // The list is only checked to contain the reset toast, so other toasts from the same tap
        // do not fail the test.
        assertTrue(tap("find_next").contains("密码已重置,请重新登录"));
        assertTrue(phone.top() instanceof LoginActivity);

        phone.type("login_account", "13800000001");
        phone.type("login_password", "newpass88");
        phone.tap("login_btn");
        assertTrue(phone.top() instanceof ContentActivity);
    }

    @Test
    public void resetChecksInOrderAndCountsDownOnlyAfterACodeWasSent() throws Exception {
        phone.tap("go_login");
        phone.tap("forget_password");
        // Empty fields are reported first, in the order phone, code, password; lengths are checked
        // only once all three are filled.
        assertEquals(List.of("手机号不能为空"), tap("find_next"));
        phone.type("find_account", "1380000000");
        assertEquals(List.of("验证码不能为空"), tap("find_next"));
        phone.type("find_verify_code", "123456");
        assertEquals(List.of("密码不能为空"), tap("find_next"));
        // With a ten-digit phone and a seven-character password, the phone length is reported
        // before the password length.
        phone.type("find_password", "1234567");
        assertEquals(List.of("手机号长度不正确"), tap("find_next"));
        phone.type("find_account", "13800000001");
        assertEquals(List.of("密码必须大于等于8位"), tap("find_next"));
        phone.type("find_password", "12345678");
        // Both lengths are now valid, so the typed code 123456 is checked last and refused.
        assertEquals(List.of("验证码错误"), tap("find_next"));
        assertTrue(phone.top() instanceof ForgetPasswordActivity);

        // The send button has its own checks and toasts: first for a ten-digit number, then for an
        // eleven-digit number with no account.
        phone.type("find_account", "1380000000");
        assertEquals(List.of("请输入11位手机号"), tap("get_verify_code"));
        phone.type("find_account", "13800000009");
        assertEquals(List.of("该手机号未注册"), tap("get_verify_code"));
        // A refused send leaves the button showing its label and enabled, with no countdown.
        assertEquals("获取验证码", phone.text("get_verify_code"));
        assertTrue(phone.view("get_verify_code").isEnabled());

        phone.type("find_account", "13800000001");
        assertEquals(List.of("验证码已发送"), tap("get_verify_code"));
        assertEquals("60s", phone.text("get_verify_code"));
        assertFalse(phone.view("get_verify_code").isEnabled());
        // The countdown starts at 60s and disables the button. After 30 seconds it reads 30s, and
        // after 61 in total the label and the enabled state come back.
        phone.pass(30);
        assertEquals("30s", phone.text("get_verify_code"));
        phone.pass(31);
        assertEquals("获取验证码", phone.text("get_verify_code"));
        assertTrue(phone.view("get_verify_code").isEnabled());
    }

    @Test
    public void registerAHomestayMerchantWithItsChecks() throws Exception {
        // After the second page of vp_content is selected, the register screen shows the homestay
        // merchant kind.
        phone.page("vp_content", 1);
        phone.tap("go_login");
        phone.menu("register");
        assertTrue(phone.top() instanceof RegisterActivity);
        assertEquals("民宿商家", phone.text("register_type"));
        // The protocol link opens its own screen; back returns to the register form.
        phone.tap("register_protocol");
        assertTrue(phone.top() instanceof ProtocolActivity);
        phone.back();

        // With no phone typed, both buttons give the same toast.
        assertEquals(List.of("请输入手机号"), tap("get_verify_code"));
        assertEquals(List.of("请输入手机号"), tap("register_next"));
        phone.type("login_account", "13900000001");
        // A number that already has an account is refused on send and starts no countdown.
        assertEquals(List.of("该手机号已注册"), tap("get_verify_code"));
        assertEquals("获取验证码", phone.text("get_verify_code"));
        phone.type("login_account", "13700000001");
        assertEquals(List.of("验证码已发送"), tap("get_verify_code"));
        assertEquals("60s", phone.text("get_verify_code"));

        assertEquals(List.of("请输入验证码"), tap("register_next"));
        // Picks a code sure to be wrong: if the real code is 000000 it types 111111, otherwise
        // 000000.
        phone.type("register_verify_code", "000000".equals(phone.backend.lastSmsCode("13700000001")) ? "111111" : "000000");
        assertEquals(List.of("请输入密码"), tap("register_next"));
        // With a ten-digit phone and a seven-character password, the phone format is reported
        // first, then the password length, then the wrong code.
        phone.type("login_account", "1370000000");
        phone.type("login_password", "abcd123");
        assertEquals(List.of("请输入正确的手机号"), tap("register_next"));
        phone.type("login_account", "13700000001");
        assertEquals(List.of("密码至少8位"), tap("register_next"));
        phone.type("login_password", "abcd1234");
        assertEquals(List.of("验证码错误"), tap("register_next"));
        assertTrue(phone.top() instanceof RegisterActivity);

        // The real code finishes registration and opens the homestay form.
        phone.type("register_verify_code", phone.backend.lastSmsCode("13700000001"));
        assertTrue(tap("register_next").contains("注册成功"));
        assertTrue(phone.top() instanceof AddingInfoActivity);
        // Back from the form lands on login, so the register screen finished itself when it opened
        // the form.
        phone.back();
        assertTrue("the register screen has closed", phone.top() instanceof LoginActivity);
    }
}
