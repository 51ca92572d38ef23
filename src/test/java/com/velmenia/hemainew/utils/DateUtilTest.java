package com.velmenia.hemainew.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login tag in the database (1 logged out, 2 logged in) and the phone rule of the login forms.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void theLoginTagTellsWhetherSomeoneIsLoggedIn() {
        assertFalse(DateUtil.isLogin());
        DBDao.getInstance().saveOrUpdateLoginTag(2);
        assertTrue(DateUtil.isLogin());
        DBDao.getInstance().saveOrUpdateLoginTag(3);
        assertTrue(DateUtil.isLogin());
        DBDao.getInstance().saveOrUpdateLoginTag(1);
        assertFalse(DateUtil.isLogin());
    }

    @Test
    public void aPhoneIsElevenDigitsStartingWithOne() {
        assertTrue(DateUtil.checkPhone("13800000000"));
        for (String bad : new String[]{"1380000000", "138000000001", "23800000000", "+8613800000000", "1380000000a", ""}) {
            assertFalse(bad, DateUtil.checkPhone(bad));
        }
    }
}
