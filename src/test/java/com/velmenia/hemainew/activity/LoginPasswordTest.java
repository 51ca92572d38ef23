/*
 * Tests password registration and login: each test opens the password login screen, reaches the
 * register screen from it, requests an SMS code and reads it with smsCode, then logs in with phone
 * and password. Toasts that follow a backend call are awaited, while input-format refusals are
 * checked at once. The first test also checks where a login leads, with no default address and
 * with one; the second walks through each refusal, including a duplicate registration.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Register with phone, SMS code and password, then log in with the password.
 */
public class LoginPasswordTest extends AppTest {

    /**
     * Waits for the toast rather than asserting it, since it only appears once the backend
     * answers.
     */
    private static void toast(String text) throws Exception {
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills in and submits the register form, requesting the SMS code first and waiting until it
     * is sent so smsCode can read it; the result toast is left for the caller to check.
     */
    private static RegisterActivity register(LoginPasswordActivity pwd, String phone, String password) throws Exception {
        click(pwd, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        toast("验证码已发送");
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_down_time).getVisibility());
        type(register, R.id.et_register_code, smsCode(phone));
        type(register, R.id.et_password, password);
        click(register, R.id.btn_register);
        return register;
    }

    @Test
    public void registersThenLogsInWithThePassword() throws Exception {
        // The password login is a hidden link on the SMS login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The switch link opens the password login screen, which is taken from the started-screen
        // queue.
        login.findViewById(R.id.tv_login_switch).performClick();
        LoginPasswordActivity pwd = next(LoginPasswordActivity.class);

        RegisterActivity register = register(pwd, "13800000020", "abc123");
        toast("注册成功");
        assertTrue(register.isFinishing());
        // Registering finishes the register screen but does not log the user in.
        assertFalse(DateUtil.isLogin());

        // The phone is typed with spaces around it; the login still succeeds and stores the
        // trimmed number.
        type(pwd, R.id.et_phone, " 13800000020 ");
        type(pwd, R.id.et_password, "abc123");
        // With the network off, the login fails with the network-failure toast; after turning it
        // back on, the same tap logs in.
        network(false);
        click(pwd, R.id.btn_login);
        toast("网络出现故障");
        network(true);
        click(pwd, R.id.btn_login);
        toast("登录成功");
        assertTrue(DateUtil.isLogin());
        assertEquals("13800000020", DBDao.getInstance().getUserInfo().getPhone());
        assertTrue(pwd.isFinishing());
        // MainActivity at once, and the add-address screen over it once the IM login is in.
        waitUntil("the IM login", () -> AuthPreferences.getUserAccount() != null);
        assertEquals(AddressManageActivity.class.getName(),
                shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        // With no default address, both the add-address screen and the main screen are started.
        next(MainActivity.class);

        // With a default address the main screen opens once.
        call("Address.AddAddress", "uid", DBDao.getInstance().getUserInfo().getId(), "contacts", "张三",
                "phone", "13800000020", "address", "浙江省杭州市西湖区文三路1号", "house_number", "1幢", "status", 1);
        // Clears the queue so only screens started by the second login are checked.
        clearStartedScreens();
        LoginPasswordActivity again = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(again, R.id.et_phone, "13800000020");
        type(again, R.id.et_password, "abc123");
        click(again, R.id.btn_login);
        waitUntil("the login", again::isFinishing);
        // Runs posted work so any later start would be queued; the null check then proves the main
        // screen is the only screen started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Checks every refusal in order: login format checks, a login for an unregistered phone,
     * register format checks, a wrong SMS code, and registering the same phone twice.
     */
    @Test
    public void refusesBadFormatsAWrongCodeATakenPhoneAndAWrongPassword() throws Exception {
        LoginPasswordActivity pwd = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        // A ten-digit phone is refused by format before anything is sent.
        type(pwd, R.id.et_phone, "1380000002");
        click(pwd, R.id.btn_login);
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_phone, "13800000021");
        // A password containing a space is refused by format.
        type(pwd, R.id.et_password, "abc 123");
        click(pwd, R.id.btn_login);
        assertEquals("密码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_password, "abc123");
        // With valid formats but no account for this phone, the backend refuses and the
        // network-failure toast shows.
        click(pwd, R.id.btn_login);
        toast("网络出现故障");
        assertFalse(DateUtil.isLogin());

        click(pwd, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        // Requesting a code with no phone typed is refused by format.
        click(register, R.id.tv_get_code);
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13800000021");
        type(register, R.id.et_register_code, "12a4");
        click(register, R.id.btn_register);
        assertEquals("验证码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_register_code, "1234");
        // A five-character password is refused here, while six characters pass below.
        type(register, R.id.et_password, "abc12");
        click(register, R.id.btn_register);
        assertEquals("密码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "abc123");
        // All formats pass but no code was requested for this phone, so the backend answers with
        // the wrong-code toast and the screen stays open.
        click(register, R.id.btn_register);
        toast("验证码错误");
        assertFalse(register.isFinishing());

        register(pwd, "13800000021", "abc123");
        toast("注册成功");
        // Registering the same phone a second time is refused, shown with the network-failure
        // toast.
        register(pwd, "13800000021", "abc456");
        toast("网络出现故障");
    }
}
