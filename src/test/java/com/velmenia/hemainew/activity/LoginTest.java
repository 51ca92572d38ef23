/*
 * Tests the SMS login screen: the code is read from the backend with smsCode, the resend countdown
 * is run by advancing the main looper clock, and each refusal toast is checked. started() takes
 * and checks the next screen from the application's started-screen queue. The last test shows how
 * the saved login tag, a default address and the MyIsLogin intent flag decide what a login opens.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * SMS login: the code from the backend's log, the resend countdown, the agreement, the refusals,
 * and where a login leads.
 */
public class LoginTest extends AppTest {

    /**
     * Consumes the next started screen from the application-wide queue and fails unless it is the
     * given class.
     */
    private static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Advances the main looper clock, running any countdown ticks due in that time.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void logsInWithTheSmsCodeAndGoesOnToAddAnAddress() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link opens the agreement screen.
        click(login, R.id.activity_login_TAgreement);
        next(AgreementActivity.class);

        String phone = "13800000010";
        type(login, R.id.activity_login_tel, phone);
        click(login, R.id.activity_login_getsign);
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = login.findViewById(R.id.activity_login_getsign);
        TextView downTime = login.findViewById(R.id.activity_login_downTime);
        // Thirty seconds after the code is sent, the countdown still shows 31s and the get-code
        // button stays hidden; 31 seconds more end it and bring the button back.
        idleFor(30);
        assertEquals(View.GONE, getCode.getVisibility());
        assertEquals("31s", downTime.getText().toString());
        idleFor(31);
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals(View.GONE, downTime.getVisibility());

        type(login, R.id.activity_login_password, smsCode(phone));
        click(login, R.id.activity_login_loginbtn);
        waitUntil("the login", DateUtil::isLogin);
        // peekNextStartedActivity leaves the screen in the queue so started() can then take and
        // check it.
        waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent addAddress = started(AddressManageActivity.class);
        // The tag extra selects the add-address page, since the new user has no address.
        assertEquals("AddAddressFragment", addAddress.getStringExtra("AddressManageTag"));
        assertEquals(phone, DBDao.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void refusesAnEmptyOrMalformedPhoneAnEmptyCodeAndAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone typed, both the get-code button and the login button refuse with the
        // empty-phone toast.
        click(login, R.id.activity_login_getsign);
        assertEquals("手机号不可以为空", ShadowToast.getTextOfLatestToast());
        click(login, R.id.activity_login_loginbtn);
        assertEquals("手机号不可以为空", ShadowToast.getTextOfLatestToast());

        // A phone beginning with 2 is refused by format and no countdown starts, so the get-code
        // button stays visible.
        type(login, R.id.activity_login_tel, "2380000001");
        click(login, R.id.activity_login_getsign);
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_login_getsign).getVisibility());
        // With the malformed phone still in place and no code typed, the login button reports the
        // empty code.
        click(login, R.id.activity_login_loginbtn);
        assertEquals("验证码不可以为空", ShadowToast.getTextOfLatestToast());

        String phone = "13800000011";
        type(login, R.id.activity_login_tel, phone);
        click(login, R.id.activity_login_getsign);
        waitUntil("the SMS code", () -> smsCode(phone) != null);
        // Types a code sure to be wrong: if the real one is 0000 it types 0001, otherwise 0000.
        type(login, R.id.activity_login_password, smsCode(phone).equals("0000") ? "0001" : "0000");
        click(login, R.id.activity_login_loginbtn);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DateUtil.isLogin());
        // A refused code logs nobody in and starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Checks the screen a login opens: add-address with no default address, including the
     * automatic login by a fresh login screen; the main screen once a default address exists; and
     * no new screen when the login was asked from inside the app.
     */
    @Test
    public void aLoginLeadsByTheLoginTagTheDefaultAddressAndWhereItWasAskedFrom() throws Exception {
        String phone = "13800000012";
        // The new user has no default address, so the login leads to the add-address screen.
        logIn(phone);
        waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(AddressManageActivity.class);

        // Login tag 2: the login screen logs in again from the saved user by itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil("the automatic login", () -> shadowOf(again).peekNextStartedActivity() != null);
        started(AddressManageActivity.class);

        call("Address.AddAddress", "uid", DBDao.getInstance().getUserInfo().getId(), "contacts", "张三",
                "phone", phone, "address", "浙江省杭州市西湖区文三路1号", "house_number", "1幢", "status", 1);
        // Login tag 1 makes logIn go through a normal login; with the default address just added
        // it leads to the main screen.
        DBDao.getInstance().saveOrUpdateLoginTag(1);
        logIn(phone);
        waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(MainActivity.class);

        DBDao.getInstance().saveOrUpdateLoginTag(1);
        // With the intent flag set, the login screen only finishes, starts no screen, and clears
        // the flag.
        MyIsLogin.setIsIntent(true);
        LoginActivity fromInside = logIn(phone);
        waitUntil("going back", fromInside::isFinishing);
        assertFalse(MyIsLogin.isIntent());
        assertNull(shadowOf(fromInside).getNextStartedActivity());
        assertTrue(DateUtil.isLogin());
    }
}
