/*
 * Tests the Me tab of MainActivity and the screens it opens, against the backend. Before each test
 * a new user logs in with the next phone number, opens the tab and waits for the 2000 starting
 * points. Each test then drives one screen: avatar from the gallery or camera, phone change by SMS
 * code, points history paging, complaints, the three join forms, a WeChat share, and the web and
 * about pages. Results are checked on screen, in DBDao's stored user, and in the backend's state
 * and log.
 */
package com.velmenia.hemainew.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.Gallery;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AboutActivity;
import com.velmenia.hemainew.activity.AddJoinActivity;
import com.velmenia.hemainew.activity.AgreementActivity;
import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.MarketSettledActivity;
import com.velmenia.hemainew.activity.MineNextActivity;
import com.velmenia.hemainew.activity.SendAddActivity;
import com.velmenia.hemainew.model.ListIntegralLogList;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Me tab and the screens it opens (profile, avatar, phone, points, complaint, join, recommend,
 * how to buy, agreement, about) against the backend stand-in.
 */
public class MineFragmentTest extends AppTest {

    /**
     * Static, so it keeps counting across the tests of the class: each test gets an unused number,
     * e.g. 1000 gives "13800001000". The phone-change tests take further numbers from it.
     */
    private static int nextPhone = 1000;
    private String phone;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /** A new user logs in, skips adding an address and opens the Me tab. */
    @Before
    public void openMeTab() throws Exception {
        phone = "1380000" + nextPhone++;
        logIn(phone);
        clearStartedScreens();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        click(main, R.id.activity_main_LMe);
        // The profile counts as loaded once it shows 2000 points, the registration bonus seen at
        // the end of the points history.
        waitUntil("the profile", () -> "2000".equals(text(R.id.fragment_mine_TIntegral)));
        ShadowToast.reset(); // the login's toasts
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMaskedPhonePointsCouponsAndTheAvatarPickedFromTheGallery() throws Exception {
        // The phone shows as the first three digits and the digits from index 7, e.g. "138" and
        // "1000".
        assertEquals(phone.substring(0, 3), text(R.id.fragment_mine_TPhoneFront));
        assertEquals(phone.substring(7), text(R.id.fragment_mine_TPhoneAfter));
        assertEquals("2", text(R.id.fragment_mine_TCouponNumebr));

        // Writes a real 64x48 JPEG. The Gallery provider is registered under "media", the
        // authority of MediaStore's content URIs, so the ".../1" URI below is served from this
        // file.
        File picture = File.createTempFile("gallery", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Gallery.picture = picture;
        Robolectric.setupContentProvider(Gallery.class, "media");

        // The portrait opens an item dialog; item 0 picks from the gallery with ACTION_PICK.
        click(main, R.id.fragment_mine_IPortrait);
        ShadowAlertDialog items = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        items.clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers the pick as if the gallery returned item 1.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        // The upload is done once the stored user's picture path starts with "/upload/u".
        waitUntil("the avatar saved", () -> DBDao.getInstance().getUserInfo().getPic().startsWith("/upload/u"));
        ImageView avatar = main.findViewById(R.id.fragment_mine_IPortrait);
        // Idles 300 ms on each poll so Picasso's batched reply reaches the ImageView.
        waitUntil("the avatar shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso batches its replies
            return avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // The backend log must show the new path being fetched, so the avatar came from the
        // uploaded file.
        assertTrue(backendLog().contains("GET " + DBDao.getInstance().getUserInfo().getPic()));

        // Keeps the first path, so the second upload is seen as a change.
        String first = DBDao.getInstance().getUserInfo().getPic();
        Files.write(picture.toPath(), new byte[1 << 20]); // a picture this large is shrunk to a copy first
        click(main, R.id.fragment_mine_IPortrait);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // A new stored path shows the 1 MiB (1 << 20 = 1,048,576 bytes) picture was uploaded too.
        waitUntil("the shrunk copy saved", () -> !first.equals(DBDao.getInstance().getUserInfo().getPic()));
    }

    @Test
    public void aPhotoWithNoFileToTakeItInIsTakenWithoutACrash() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // delete() succeeds only on an empty folder or a file. The symlink put in its place leads
        // into /proc/self.
        assertTrue(dcim.delete()); // a DCIM folder no file can be made in
        Files.createSymbolicLink(dcim.toPath(), Paths.get("/proc/self"));
        // Registers a camera activity, so the capture intent resolves and the app goes on to start
        // it.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(capture, camera);

        click(main, R.id.fragment_mine_IPortrait);
        // Item 1 takes a photo.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(capture.getAction(), shot.intent.getAction());
        // With no file to take the photo in, the intent carries no output target.
        assertFalse(shot.intent.hasExtra(MediaStore.EXTRA_OUTPUT));
        // Returns an empty OK result and runs its handling. The test passes as long as no
        // exception is thrown.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changePhoneSendsACodeChecksItAndBindsTheNewNumber() throws Exception {
        MineNextActivity next = openPhoneScreen();
        String newPhone = "1390000" + nextPhone++;
        // Types into the view that showed the masked number.
        type(next, R.id.fragment_updataphone_TPhoneFront, newPhone);
        click(next, R.id.fragment_updataphone_BYZM);
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the backend issued for the new number.
        type(next, R.id.fragment_updataphone_ESign, smsCode(newPhone));
        click(next, R.id.fragment_updataphone_BUpdata);
        // Waits for the screen to close, which happens on success.
        waitUntil("the phone bound", next::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the tab reload the user and show the new number.
        mainController.pause().resume();
        waitUntil("the new phone shown", () -> newPhone.substring(7).equals(text(R.id.fragment_mine_TPhoneAfter)));
        assertEquals(newPhone.substring(0, 3), text(R.id.fragment_mine_TPhoneFront));
    }

    @Test
    public void aShortPhoneOrAWrongCodeLeavesThePhoneAsItWas() throws Exception {
        MineNextActivity next = openPhoneScreen();
        // A six-digit number is refused, and smsCode returns null because no code was issued.
        type(next, R.id.fragment_updataphone_TPhoneFront, "139000");
        click(next, R.id.fragment_updataphone_BYZM);
        waitUntil("the send refused", () -> "网络出现故障".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(smsCode("139000"));

        String newPhone = "1390000" + nextPhone++;
        type(next, R.id.fragment_updataphone_TPhoneFront, newPhone);
        click(next, R.id.fragment_updataphone_BYZM);
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Adds one to the real code and wraps at 10000, keeping four digits: "0420" gives "0421"
        // and "9999" gives "0000", so it never equals the real four-digit code.
        String wrong = String.format("%04d", (Integer.parseInt(smsCode(newPhone)) + 1) % 10000);
        type(next, R.id.fragment_updataphone_ESign, wrong);
        click(next, R.id.fragment_updataphone_BUpdata);
        waitUntil("the code refused", () -> "网络出现故障".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(next.isFinishing());

        int uid = DBDao.getInstance().getUserInfo().getId();
        // The backend must still hold the first phone.
        assertEquals(phone, info("User.GetUserInfo", "uid", uid).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void pointsHistoryShowsTheTotalAndPagesOnPullUp() throws Exception {
        int uid = DBDao.getInstance().getUserInfo().getId();
        for (int i = 0; i < 5; i++) { // each order paid partly with a point and cancelled logs two rows
            info("Order.AddCart", "uid", uid, "pid", 101, "gid", 0, "price", 3);
            String sn = info("Order.AddOrder", "uid", uid, "pid", 101, "integral", 1)
                    .getAsJsonObject().get("order_sn").getAsString();
            info("Order.CancelOrder", "uid", uid, "order_no", sn);
        }
        click(main, R.id.fragment_mine_RIntegral);
        MineNextActivity next = next(MineNextActivity.class);
        // The balance stays 2000 because each point spent was refunded on cancel.
        assertEquals("2000", ((TextView) next.findViewById(R.id.fragment_integral_TIntegral)).getText().toString());
        PullToRefreshListView list = next.findViewById(R.id.fragment_integral_LListView);
        // The list's adapter wraps the data in a header adapter; the inner adapter counts only log
        // rows.
        Adapter rows = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        // Ten rows are five orders times two, and the 11th, the registration row, needs a second
        // page.
        waitUntil("the first page", () -> rows.getCount() == 10);
        pullOffline(list, true);
        assertEquals("网络出现故障", ShadowToast.getTextOfLatestToast());

        // Rows are newest first, so row 0 is the last refund and row 10 the registration bonus.
        pull(list, true);
        waitUntil("the second page", () -> rows.getCount() == 11);
        ListIntegralLogList first = (ListIntegralLogList) rows.getItem(0);
        ListIntegralLogList last = (ListIntegralLogList) rows.getItem(10);
        assertEquals("+1", first.getIntegral());
        assertEquals("订单取消退还", first.getType());
        assertEquals("注册赠送", last.getType());
        assertEquals("+2000", last.getIntegral());
    }

    @Test
    public void aComplaintOfEachTypeIsSentAndKept() throws Exception {
        int uid = DBDao.getInstance().getUserInfo().getId();
        // Each type button is paired by index with the type code the request must carry: shop 2,
        // delivery 3, other 0.
        int[] types = {R.id.fragment_Complaint_ITypeShop, R.id.fragment_Complaint_ITypeSend, R.id.fragment_Complaint_ITypeOther};
        String[] codes = {"2", "3", "0"};
        for (int i = 0; i < 3; i++) {
            click(main, R.id.fragment_mine_RComplaint);
            MineNextActivity next = next(MineNextActivity.class);
            click(next, types[i]);
            type(next, R.id.fragment_Complaint_EOpinion, "投诉" + i);
            type(next, R.id.fragment_Complaint_EName, "张三");
            type(next, R.id.fragment_Complaint_EPhone, phone);
            click(next, R.id.fragment_Complaint_BAdd);
            waitUntil("the complaint sent", next::isFinishing);
            assertEquals("投诉已提交请耐心等待", ShadowToast.getTextOfLatestToast());
            // The trailing comma matches a prefix of the logged call, since more parameters follow
            // the phone.
            assertTrue(backendLog().contains("APPLY {service=Opinion.AddOpinion, uid=" + uid + ", type=" + codes[i]
                    + ", content=投诉" + i + ", name=张三, phone=" + phone + ","));
        }
    }

    @Test
    public void aComplaintWithoutTypeOrNameIsNotKept() throws Exception {
        click(main, R.id.fragment_mine_RComplaint);
        MineNextActivity next = next(MineNextActivity.class);
        type(next, R.id.fragment_Complaint_EOpinion, "送货太慢");
        type(next, R.id.fragment_Complaint_EName, "张三");
        type(next, R.id.fragment_Complaint_EPhone, phone);
        click(next, R.id.fragment_Complaint_BAdd);
        // The missing type is caught on the device: the toast is already there, with no wait.
        assertEquals("类型不可以为空", ShadowToast.getTextOfLatestToast());

        click(next, R.id.fragment_Complaint_ITypeSend);
        type(next, R.id.fragment_Complaint_EName, "");
        click(next, R.id.fragment_Complaint_BAdd);
        // An empty name does reach the backend, which refuses it; the screen stays open.
        waitUntil("the complaint refused", () -> "您的网络不稳定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(next.isFinishing());
        int uid = DBDao.getInstance().getUserInfo().getId();
        // No APPLY entry for this uid means the backend kept none of the complaints.
        assertFalse(backendLog().contains("APPLY {service=Opinion.AddOpinion, uid=" + uid + ","));
    }

    @Test
    public void joinListsAMarketSignsUpARiderAndAsksForPartnership() throws Exception {
        click(main, R.id.fragment_mine_RJoin);
        MineNextActivity join = next(MineNextActivity.class);

        // Each join form finishes its screen on success and logs its parameters in order.
        click(join, R.id.fragment_join_RSettled);
        MarketSettledActivity market = next(MarketSettledActivity.class);
        type(market, R.id.activity_MarketSettled_EMarketName, "东门菜场");
        type(market, R.id.activity_MarketSettled_EMarketAddress, "东门路8号");
        type(market, R.id.activity_MarketSettled_EMarketPeople, "李四");
        type(market, R.id.activity_MarketSettled_EMarketPhone, phone);
        click(market, R.id.activity_MarketSettled_RMarketAdd);
        waitUntil("the market application", market::isFinishing);
        assertEquals("申请已提交请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(backendLog().contains("APPLY {service=Market.AddMarket, ename=东门菜场, address=东门路8号, phone="
                + phone + ", contacts=李四,"));

        click(join, R.id.fragment_join_RSend);
        SendAddActivity rider = next(SendAddActivity.class);
        click(rider, R.id.activity_SendAdd_RMarketAdd);
        // An empty rider form is refused and stays open; the filled form then goes through.
        waitUntil("the empty rider form refused", () -> "网络出现故障".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rider.isFinishing());
        type(rider, R.id.activity_SendAdd_EMarketPeople, "王五");
        type(rider, R.id.activity_SendAdd_EMarketPhone, phone);
        click(rider, R.id.activity_SendAdd_RMarketAdd);
        waitUntil("the rider application", rider::isFinishing);
        assertTrue(backendLog().contains("APPLY {service=Market.AddRiderUser, name=王五, phone=" + phone + ","));

        click(join, R.id.fragment_join_RPartner);
        AddJoinActivity partner = next(AddJoinActivity.class);
        type(partner, R.id.activity_AddJoin_ECity, "杭州");
        type(partner, R.id.activity_AddJoin_EName, "赵六");
        type(partner, R.id.activity_AddJoin_EPhone, phone);
        click(partner, R.id.activity_AddJoin_BAddJon);
        waitUntil("the partnership application", partner::isFinishing);
        assertTrue(backendLog().contains("APPLY {service=Jion.AddJoin, city=杭州, name=赵六, phone=" + phone + ","));
    }

    @Test
    public void recommendHandsAWebPageShareToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo(); // WeChat installed, signed as the OpenSDK checks it
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Reads the OpenSDK's private signature constant, so the installed package passes the
        // SDK's check.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        click(main, R.id.fragment_mine_RRecommend);
        MineNextActivity next = next(MineNextActivity.class);
        click(next, R.id.fragment_Recommend_BInvitation);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shared_IWechat).performClick();
        // A one-element array carries the found intent out of the lambda.
        Intent[] sent = new Intent[1];
        waitUntil("the share handed to WeChat", () -> {
            // Drains the started intents until one targets the WeChat package, dropping any others
            // started before it.
            while ((sent[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (sent[0].getComponent() != null && weChat.packageName.equals(sent[0].getComponent().getPackageName())) {
                    return true;
                }
            }
            return false;
        });
        // Rebuilds the request from the intent's extras to check the scene and the shared page.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://api.shop.example/clientweb/recommend.html",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void howToBuyAgreementAndAboutPages() throws Exception {
        click(main, R.id.fragment_mine_RPurchase);
        MineNextActivity buy = next(MineNextActivity.class);
        String page = shadowOf((WebView) buy.findViewById(R.id.fragment_buyprocess_WebView)).getLastLoadedUrl();
        // The how-to-buy page is loaded from the backend's base URL; fetching it confirms the page
        // is served.
        assertEquals(backend.getBaseUrl() + "/clientweb/buyProcess.html", page);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            assertTrue(response.body().string().contains("购买流程"));
        }

        // The agreement is opened from the login screen. Its URL is fixed and does not follow the
        // backend's base URL.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_TAgreement);
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("https://api.market.example/clientweb/userAgreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.activity_Agreement_WebView)).getLastLoadedUrl());
        // The back row finishes the agreement screen.
        click(agreement, R.id.activity_Agreement_RBack);
        assertTrue(agreement.isFinishing());

        click(main, R.id.rl_about);
        AboutActivity about = next(AboutActivity.class);
        // About shows the version name and the server's label.
        assertEquals("小店 4.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("正式服务器", ((TextView) about.findViewById(R.id.tv_server_host)).getText().toString());
    }

    /**
     * Opens the change-phone screen. It asserts the old number shows masked, e.g. "138****1000",
     * before a new one is typed over it.
     */
    private MineNextActivity openPhoneScreen() {
        click(main, R.id.fragment_mine_RPhone);
        MineNextActivity next = next(MineNextActivity.class);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) next.findViewById(R.id.fragment_updataphone_TPhoneFront)).getText().toString());
        return next;
    }
}
