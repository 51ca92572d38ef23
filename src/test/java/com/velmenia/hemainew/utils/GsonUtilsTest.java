/*
 * Checks GsonUtils's readers of the reply envelope on a success, a refusal, a failed request and
 * text that is not the envelope.
 */
package com.velmenia.hemainew.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply envelope every command reads: {"ret":..,"msg":..,"data":{"code":..,"msg":..}}.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {

    @Test
    public void readsCodeAndMessagesOfAReply() {
        // The leading byte order mark must not stop parsing.
        String ok = "\ufeff{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":0,\"msg\":\"登录成功\",\"info\":{}}}";
        assertEquals("0", GsonUtils.getCode(ok));
        assertEquals("登录成功", GsonUtils.getDataMsg(ok));

        String refused = "{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":3,\"msg\":\"验证码错误\"}}";
        assertEquals("3", GsonUtils.getCode(refused));
        assertEquals("验证码错误", GsonUtils.getDataMsg(refused));
    }

    @Test
    public void aFailedRequestOrBrokenTextIsReportedAsSuch() {
        String serverError = "{\"ret\":400,\"msg\":\"非法请求：缺少必要参数\"}";
        // With no data object, a ret of 400 gives the code 4001, the top-level msg and an empty
        // data message.
        assertEquals("4001", GsonUtils.getCode(serverError));
        assertEquals("非法请求：缺少必要参数", GsonUtils.getMsg(serverError));
        assertEquals("", GsonUtils.getDataMsg(serverError));

        // A ret of 200 without data is treated like unparsable text, unlike the ret of 400 above.
        assertEquals("解析失败", GsonUtils.getCode("<html>502</html>"));
        assertEquals("解析失败", GsonUtils.getCode("{\"ret\":200}"));
    }
}
