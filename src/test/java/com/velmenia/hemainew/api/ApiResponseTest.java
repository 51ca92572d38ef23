/*
 * Feeds ApiResponse.parse a well-formed reply, a refusal with empty data, and texts that are no
 * envelope at all, checking the ret, the message and the typed data read out.
 */
package com.velmenia.hemainew.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velmenia.hemainew.model.ShopInfoModel;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/**
 * Reading the reply envelope into typed data, and text that is no reply.
 */
public class ApiResponseTest {

    /**
     * The anonymous subclass keeps the generic type ShopInfoModel available at run time for
     * parsing.
     */
    private static final TypeToken<ShopInfoModel> SHOP = new TypeToken<ShopInfoModel>() {
    };

    @Test
    public void readsTheEnvelopeAndNeverThrows() {
        // A leading byte-order mark must not stop the parse.
        ApiResponse<ShopInfoModel> ok = ApiResponse.parse(
                "\ufeff{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":0,\"msg\":\"成功!\",\"info\":{\"status\":\"1\"}}}", SHOP);
        assertEquals(200, ok.getRet());
        assertEquals("成功!", ok.getData().getMsg());
        assertEquals("1", ok.getData().getInfo().getStatus());

        ApiResponse<ShopInfoModel> unknown = ApiResponse.parse("{\"ret\":400,\"msg\":\"非法请求\",\"data\":{}}", SHOP);
        assertEquals(400, unknown.getRet());
        assertEquals("非法请求", unknown.getMsg());
        // An empty data object still parses, with info left null.
        assertNull(unknown.getData().getInfo());

        // HTML, a non-numeric ret, empty text and null all yield RET_PARSE_ERROR and the
        // parse-failure message rather than an exception.
        for (String broken : new String[]{"<html>502</html>", "{\"ret\":\"x\"}", "", null}) {
            ApiResponse<ShopInfoModel> r = ApiResponse.parse(broken, SHOP);
            assertEquals(ApiResponse.RET_PARSE_ERROR, r.getRet());
            assertEquals("解析失败", r.getMsg());
        }
    }
}
