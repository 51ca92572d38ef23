/*
 * Calls IndexApi against the test backend and checks both the parsed data and that each callback
 * runs on the main thread. Delivered records whichever callback fires, and await waits for it, so
 * every call gets its own instance. A refusal by the backend arrives as a normal reply with a
 * nonzero code, while a refused connection arrives through onFailure.
 */
package com.velmenia.hemainew.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.model.GetListStallList;
import com.velmenia.hemainew.model.ShopInfoModel;
import com.velmenia.hemainew.model.StaticValue;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

/**
 * The public calls: a page of a market's stalls and a shop's status, delivered parsed on the main
 * thread.
 */
public class IndexApiTest extends AppTest {

    /** Keeps what a call delivered and whether it came on the main thread. */
    private static class Delivered<T> implements ApiCallback<T> {
        /**
         * Written by whichever callback runs and polled by await.
         */
        ApiResponse<T> response;
        IOException failure;
        boolean onMain;

        @Override
        public void onResponse(ApiResponse<T> response) {
            // Recorded at delivery, so a callback off the main thread makes await fail.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            this.response = response;
        }

        @Override
        public void onFailure(IOException e) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            failure = e;
        }

        Delivered<T> await() throws Exception {
            waitUntil("the reply", () -> response != null || failure != null);
            assertTrue(onMain);
            return this;
        }
    }

    @Test
    public void fetchesAPageOfStallsAndAShopsStatus() throws Exception {
        Delivered<List<GetListStallList>> page = new Delivered<>();
        // These arguments yield exactly one stall in the reply.
        IndexApi.getListStall(0, 52, 2, 3, page);
        ApiResponse<List<GetListStallList>> stalls = page.await().response;
        assertEquals(200, stalls.getRet());
        assertEquals(0, stalls.getData().getCode());
        assertEquals(1, stalls.getData().getInfo().size());
        GetListStallList stall = stalls.getData().getInfo().get(0);
        assertEquals(104, stall.getPid());
        assertEquals("四季果园", stall.getSname());
        assertEquals("room104", stall.getRoomid());

        Delivered<ShopInfoModel> open = new Delivered<>();
        IndexApi.getShopInfo(101, open);
        assertEquals("0", open.await().response.getData().getInfo().getStatus());
        Delivered<ShopInfoModel> closed = new Delivered<>();
        IndexApi.getShopInfo(103, closed);
        assertEquals("1", closed.await().response.getData().getInfo().getStatus());
    }

    @Test
    public void aRefusalComesAsAReplyAndAnUnreachableServerAsAFailure() throws Exception {
        Delivered<ShopInfoModel> noShop = new Delivered<>();
        IndexApi.getShopInfo(999, noShop);
        ApiResponse<ShopInfoModel> refused = noShop.await().response;
        // A missing shop gives ret 200 with code 1 and no info: the envelope succeeds while the
        // data refuses.
        assertEquals(200, refused.getRet());
        assertEquals(1, refused.getData().getCode());
        assertEquals("商铺不存在", refused.getData().getMsg());
        assertNull(refused.getData().getInfo());

        Delivered<List<GetListStallList>> noMarket = new Delivered<>();
        IndexApi.getListStall(0, 99, 1, 10, noMarket);
        assertEquals("菜场不存在", noMarket.await().response.getData().getMsg());

        // Binding port 0 picks a free port, and closing it at once leaves a port that refuses
        // connections. API_PATH then points at it.
        try (ServerSocket closed = new ServerSocket(0)) {
            StaticValue.API_PATH = "http://127.0.0.1:" + closed.getLocalPort() + "/clientV2/";
        }
        Delivered<ShopInfoModel> down = new Delivered<>();
        IndexApi.getShopInfo(101, down);
        assertNotNull(down.await().failure);
        // Only the failure is delivered, and response stays null.
        assertNull(down.response);
    }
}
