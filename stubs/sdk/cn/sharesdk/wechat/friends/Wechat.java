/*
 * Stand-in for ShareSDK's WeChat friends platform, handing on to the WeChat OpenSDK: a web-page
 * share becomes a WXWebpageObject in a WXMediaMessage (title, text as description, the image as
 * thumbnail when it can be fetched) sent to a chat with IWXAPI.sendReq, under the app's WeChat
 * app id (StaticValue.weChatPayAppid). The work runs off the main thread; the outcome is logged.
 * ShareSDK takes no context from the app, so the application (ActivityThread.currentApplication)
 * is used.
 */
package cn.sharesdk.wechat.friends;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velmenia.hemainew.model.StaticValue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private static final String TAG = "ShareSDK-Wechat";
    private static final int SHARE_WEBPAGE = 4;
    private static final int THUMB_SIZE = 150;
    private static final int TIMEOUT_MS = 10000;

    @Override
    public void share(final ShareParams params) {
        if (params.getShareType() != SHARE_WEBPAGE) {
            Log.w(TAG, "only web pages can be shared, not type " + params.getShareType());
            return;
        }
        final Context context = ActivityThread.currentApplication();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(params.getUrl()));
                message.title = params.getTitle();
                message.description = params.getText();
                Bitmap thumb = loadThumb(params.getImageUrl());
                if (thumb != null) {
                    message.setThumbImage(thumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI api = WXAPIFactory.createWXAPI(context, StaticValue.weChatPayAppid);
                api.registerApp(StaticValue.weChatPayAppid);
                boolean sent = api.sendReq(req);
                Log.i(TAG, "share " + params.getUrl() + (sent ? ": sent to WeChat" : ": WeChat did not take it"));
            }
        }, "ShareSDK-Wechat").start();
    }

    /**
     * The image scaled to a thumbnail, or null when it cannot be fetched.
     */
    private static Bitmap loadThumb(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            InputStream in = connection.getInputStream();
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();
            return image == null ? null : Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
        } catch (IOException e) {
            Log.w(TAG, "no thumbnail from " + imageUrl, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
