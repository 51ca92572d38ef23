/*
 * Drives the live room screen under Robolectric: each test sets up a user, opens a shop's room
 * through room(), and works it by tapping views, typing into the amount popup and feeding merchant
 * messages straight into the room's IM observer. Results are read from view text, toasts, dialogs,
 * the chat id of AVChatManager and backend lists fetched with post. The uid field is set by
 * userWithAddress or by the amount test before any backend query uses it. Messages the room sends
 * are recovered from the MsgService log by sent(), which is cleared once the user is ready, so
 * each expected string lists every message since then, in order.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.customview.HeadDialog;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.message.CustomAttachParser;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.sqlites.DBDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The live room: buying by amount into the cart and ordering (job 16), voice to the merchant
 * through the NIM stand-in (job 17), and the amount, shop status and merchant reply rules.
 */
public class LiveActivityTest extends AppTest {

    /**
     * Id of the logged-in user, set before a test queries the backend's cart or orders by uid.
     */
    private int uid;

    /**
     * Opens room 301 from the market page, picks the leaf-green category, fills the cart by
     * amount, edits it and places the order, then checks the backend holds the unpaid order and an
     * empty cart for that shop.
     */
    @Test
    public void buyInTheLiveRoomOpenedFromTheMarketPage() throws Exception {
        MainActivity main = userWithAddress("13800000016");
        LiveActivity live = firstRecommendedRoom(main);
        ListView goods = live.findViewById(R.id.view_LiveCheckType_LShop);
        // Goods load asynchronously, so the test waits until all three rows are in before reading
        // them.
        waitUntil("the goods", () -> goods.getAdapter().getCount() == 3);
        assertEquals("翠苑时蔬", text(live, R.id.activity_live_TTittle));
        // The voice prompt opens by itself on entry and is closed with its close button, so voice
        // stays off for this test.
        waitUntil("the voice prompt", () -> ShadowDialog.getLatestDialog() instanceof HeadDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_sy).performClick();

        SurfaceView surface = live.findViewById(R.id.playsurface);
        // The room registers exactly one callback on the play surface's holder; surfaceCreated is
        // called by hand because Robolectric never creates a real surface.
        assertEquals(1, shadowOf(surface).getFakeSurfaceHolder().getCallbacks().size());
        // A copy of the callback list is iterated so a callback that changes the holder's list
        // cannot break the loop.
        for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            c.surfaceCreated(surface.getHolder());
        }
        // Runs the work surfaceCreated posted to the main thread before the link-state text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接成功，正在接收数据", text(live, R.id.linkState));
        // The connected text is set yet the label is hidden once data is flowing.
        assertEquals(View.GONE, live.findViewById(R.id.linkState).getVisibility());

        click(live, R.id.all_category);
        ((ListView) live.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // After the second drawer entry is chosen, the list narrows to one row.
        waitUntil("the leaf greens", () -> goods.getAdapter().getCount() == 1);
        assertEquals("叶菜", text(live, R.id.category_name));
        assertEquals("3.50元/斤", text(row(goods, 0), R.id.item_live_TCmoney));
        // Worked number: 10 yuan at 3.50 yuan per jin is 10 / 3.5 = 2.857, shown rounded as 2.86
        // jin.
        assertEquals("2.86斤", text(enter(row(goods, 0).findViewById(R.id.item_live_TCnumber), "10"), R.id.real_count));
        waitUntil("the cart", () -> "10.00元".equals(text(live, R.id.view_LiveCheckType_TManey)));
        enter(live.findViewById(R.id.view_LiveCheckType_ICheckOther), "5.5");
        // The other-goods entry adds its own cart row: 10.00 + 5.50 = 15.50, and the cart badge
        // counts two rows.
        waitUntil("the other row", () -> "15.50元".equals(text(live, R.id.view_LiveCheckType_TManey)));
        assertEquals("2", text(live, R.id.view_LiveCheckType_TShopCarNumber));

        click(live, R.id.view_LiveCheckType_IShopCar);
        View cart = live.popupWindow.getContentView();
        ListView rows = cart.findViewById(R.id.dialog_LiveShopCar_RLList);
        assertEquals("2.86斤", text(row(rows, 0), R.id.item_ShopCar_TNumber));
        // delete_open puts the cart into delete mode, so the edit button on row 1 removes that row
        // instead of editing it; one row is left.
        cart.findViewById(R.id.delete_open).performClick();
        row(rows, 1).findViewById(R.id.item_ShopCar_TEdit).performClick();
        waitUntil("the deletion", () -> rows.getAdapter().getCount() == 1);
        // edit_open switches back to edit mode, where the same button opens the amount popup for
        // the row, and the total becomes the new amount, 7.00.
        cart.findViewById(R.id.edit_open).performClick();
        View edit = enter(row(rows, 0).findViewById(R.id.item_ShopCar_TEdit), "7");
        assertEquals("生菜", text(edit, R.id.product));
        waitUntil("the edit", () -> "7.00元".equals(text(live, R.id.view_LiveCheckType_TManey)));

        click(live, R.id.view_LiveCheckType_BBuy);
        // The order popup repeats the cart: one item for 7.00, and the typed comment is sent as
        // the order's remark.
        View order = live.popupWindow_AddOrder.getContentView();
        assertEquals("1", text(order, R.id.dialog_LiveAddOrder_TCommodityNumber));
        assertEquals("7.00元", text(order, R.id.addPopupwindow_view_LiveCheckType_TManey));
        ((EditText) order.findViewById(R.id.comment)).setText("少放葱");
        order.findViewById(R.id.addPopupwindow_view_LiveCheckType_BBuy).performClick();
        // A placed order finishes the room, after which the backend is queried for the result.
        waitUntil("the order", live::isFinishing);
        JSONObject unpaid = list("OrderRecord.GetWaitPayOrder", "uid", uid).getJSONObject(0);
        assertEquals("生菜 7.00 少放葱", unpaid.getString("goods") + " " + unpaid.getString("total") + " " + unpaid.getString("remark"));
        // Ordering empties this user's cart for shop 301.
        assertEquals(0, list("Order.GetListCart", "uid", uid, "pid", 301).length());
    }

    /**
     * Turns voice on, grants the permission the room asks for, and with no merchant reply lets 30
     * seconds pass so the room gives up, resets the voice controls and, on destroy, sends its exit
     * message.
     */
    @Test
    public void voiceRequestTimesOutWithNoMerchantToAnswer() throws Exception {
        userWithAddress("13800000017");
        ActivityController<LiveActivity> room = room(301);
        LiveActivity live = room.get();
        waitUntil("the voice prompt", () -> ShadowDialog.getLatestDialog() instanceof HeadDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_sy).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An int array of zeros passed as grant results means every permission is granted, since
        // PERMISSION_GRANTED is 0.
        live.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EnterShop RequestAVChat", sent());
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_request_avchat).getVisibility());
        // While the request waits, the waiting label shows and the voice switch is marked active.
        assertTrue(live.findViewById(R.id.cb_isturn).isActivated());

        // Advancing the main looper clock by 30 seconds fires the room's voice timeout, which
        // shows an alert dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AlertDialog timeout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("与商家语音连接失败，请稍后再试！", text(timeout.getWindow().getDecorView(), android.R.id.message));
        timeout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(live.findViewById(R.id.cb_isturn).isActivated());
        assertEquals(View.GONE, live.findViewById(R.id.tv_request_avchat).getVisibility());
        room.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // ExitShop is sent only once the room is destroyed, after the two messages sent on
        // entering and on the voice request.
        assertEquals("EnterShop RequestAVChat ExitShop", sent());
    }

    /**
     * Permissions are granted ahead of time so turning voice on sends the request without a
     * permission prompt; merchant replies are then injected to check who is accepted, what joining
     * and leaving send, and how a refusal shows.
     */
    @Test
    public void aMerchantReplyJoinsTheVoiceRoomOrRefusesAndVoiceOffLeavesIt() throws Exception {
        userWithAddress("13800000027");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LiveActivity.LIVE_PERMISSIONS);
        LiveActivity live = room(301).get();
        waitUntil("the voice prompt", () -> ShadowDialog.getLatestDialog() instanceof HeadDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_sy).performClick();
        // A reply from an accid other than the shop301 the room was opened with is ignored: no
        // voice chat is joined, so the chat id stays 0.
        reply(live, "shop999", 1);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        // A reply from the room's own merchant with code 1 joins the voice chat, which gives a
        // non-zero chat id and hides the waiting label.
        reply(live, "shop301", 1);
        assertEquals("与商家语音连接成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertEquals(View.GONE, live.findViewById(R.id.tv_request_avchat).getVisibility());

        // Tapping the voice switch while in the chat leaves it; the message list shows join,
        // heartbeat and leave after entry and request.
        click(live, R.id.cb_isturn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertEquals("EnterShop RequestAVChat JoinAVChat HeartbeatCustomer LeaveAVChat", sent());

        // Tapping again sends a new request; a reply with code 0 is a refusal, shown as an alert,
        // and no chat is joined.
        click(live, R.id.cb_isturn);
        reply(live, "shop301", 0);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前参与语音人数过多，请稍候再试！", text(refused.getWindow().getDecorView(), android.R.id.message));
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    /**
     * Logs in without an address and checks how typed amounts become weights, which amounts are
     * refused with which toast, and what the backend stores for each cart row.
     */
    @Test
    public void amountsBecomeWeightsAndBadAmountsAreRefused() throws Exception {
        logIn("13800000026");
        uid = DBDao.getInstance().getUserInfo().getId();
        // Clears screens started by the login so the room is the only thing opened here.
        clearStartedScreens();
        LiveActivity live = room(102).get();
        ListView goods = live.findViewById(R.id.view_LiveCheckType_LShop);
        waitUntil("the goods", () -> goods.getAdapter().getCount() == 3);
        assertEquals("0.63斤", text(enter(row(goods, 0).findViewById(R.id.item_live_TCnumber), "10"), R.id.real_count));
        waitUntil("the pork", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // An amount of 0 on the pork row gets past the popup and is refused when adding to the
        // cart; the popup is then closed by cancel.
        cancel(enter(row(goods, 0).findViewById(R.id.item_live_TCnumber), "0"));
        waitUntil("the refusal", () -> "网络出现故障，添加失败".equals(ShadowToast.getTextOfLatestToast()));
        // Each pair is a typed amount on the egg row and the toast it must raise; the amount is
        // used as the assertion message so a failing case names itself.
        String[][] eggs = {{"3", "输入的金额必须为单价的整数倍"}, {"1", "当前输入金额异常"}, {"0", "请输入大于0的金额"},
                {"", "您还没有输入金额哦"}};
        for (String[] c : eggs) {
            cancel(enter(row(goods, 2).findViewById(R.id.item_live_TCnumber), c[0]));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // The other-goods entry refuses 0 with its own toast, separate from the per-row checks.
        cancel(enter(live.findViewById(R.id.view_LiveCheckType_ICheckOther), "0"));
        assertEquals("请输入价格大于分的价钱", ShadowToast.getTextOfLatestToast());
        enter(row(goods, 2).findViewById(R.id.item_live_TCnumber), "3.60");
        // The cart total adds the eggs to the pork already in: 10.00 + 3.60 = 13.60.
        waitUntil("the eggs", () -> "13.60元".equals(text(live, R.id.view_LiveCheckType_TManey)));
        JSONArray cart = list("Order.GetListCart", "uid", uid, "pid", 102);
        // The backend stores the pork row as its weight, 0.63, and the egg row as a whole count,
        // 3.
        assertEquals("0.63", cart.getJSONObject(0).getString("amount"));
        assertEquals("3", cart.getJSONObject(1).getString("amount"));
    }

    /**
     * With no user logged in, shop 302 shows the login-and-address tip, then reports the shop
     * closed by toast and finishes.
     */
    @Test
    public void aClosedShopSendsTheUserBack() throws Exception {
        LiveActivity live = room(302).get();
        assertEquals("请您登录账号后完善配送地址再购买", text(live, R.id.tv_login_address_tip));
        waitUntil("the shop status", live::isFinishing);
        assertEquals("商家已经打烊了,您可以刷新一下看看哦", ShadowToast.getTextOfLatestToast());
    }

    /** A logged-in user with a default address, which the main screen fetches. */
    private MainActivity userWithAddress(String phone) throws Exception {
        // Logs in, keeps the user's id in uid and adds an address with status 1, which the main
        // screen then loads as the default.
        logIn(phone);
        uid = DBDao.getInstance().getUserInfo().getId();
        post("Address.AddAddress", "uid", uid, "contacts", "王", "phone", phone, "address", "翠苑一区", "status", 1);
        // Clears the screens the login started so only screens opened after setup are checked
        // later.
        clearStartedScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The market page fetches the default address asynchronously; the room relies on it, so
        // the test waits until it is loaded.
        waitUntil("the default address", () -> AddressManager.getInstance().loadDefaultAddress() != null);
        // Clears the log so sent() reports only messages sent after setup.
        ShadowLog.clear();
        return main;
    }

    /** The live room of a shop, opened as the market page opens it. */
    private static ActivityController<LiveActivity> room(int pid) {
        // The room reads its key and room id from these static values, so they are set before the
        // activity is built; reply() uses the room id room301, so voice tests use pid 301.
        MyLiveRoomModel.setKey("A361000" + pid);
        MyLiveRoomModel.setRoomID("room" + pid);
        // The pid is passed as a string and the merchant accid is derived from it, e.g. pid 301
        // gives shop301, the only sender whose replies the room accepts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("pid", "" + pid).putExtra("accid", "shop" + pid);
        // setup() takes the activity through create, start and resume before the controller is
        // returned.
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for the row with no view to reuse, so clicks on the returned view run
        // the row's own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Reads a TextView's text by id anywhere under the given root; the cast fails if the id is not
     * a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps what opens the amount popup, types the amount and confirms; returns the popup. */
    private static View enter(View opener, String amount) {
        opener.performClick();
        // The amount popup is a PopupWindow, so it is found through the application's latest popup
        // rather than the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.input)).setText(amount);
        popup.findViewById(R.id.tv_sure).performClick();
        // The popup is returned so callers can read its computed weight or close it with cancel().
        return popup;
    }

    private static void cancel(View popup) {
        // Closes an amount popup that stayed open after a refused amount.
        popup.findViewById(R.id.tv_cancle).performClick();
    }

    /** The merchant answers the voice request through the IM observer the room registered. */
    private static void reply(LiveActivity live, String accid, int code) {
        // Builds a type 3 custom message with the sender's accid, room room301 and the response
        // code; 1 accepts and 0 refuses in the tests above.
        String json = "{\"type\":3,\"im_merchant\":{\"accid\":\"" + accid + "\"},\"data\":{\"room_id\":\"room301\",\"response_code\":" + code + "}}";
        live.incomingMessageObserver.onEvent(Collections.singletonList(MessageBuilder.createCustomMessage(
                "hm", SessionTypeEnum.P2P, json, new CustomAttachParser().parse(json), null)));
        // Runs whatever the observer posted to the main thread before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The custom messages the NIM stand-in sent, by attachment name. */
    private static String sent() {
        // Joins, in log order, the class-name word before Attachment of each sent message, e.g. a
        // line like sent: x.EnterShopAttachment@1f gives EnterShop.
        StringBuilder names = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MsgService")) {
            Matcher m = Pattern.compile("^sent: .*\\.(\\w+)Attachment@").matcher(item.msg);
            // Log lines that do not start with sent: or name no Attachment class are skipped.
            if (m.find()) {
                names.append(names.length() == 0 ? "" : " ").append(m.group(1));
            }
        }
        return names.toString();
    }

    private static JSONArray list(String service, Object... keysAndValues) throws Exception {
        // The backend query helper returns a plain object; these services answer with a JSON
        // array, so it is cast here.
        return (JSONArray) post(service, keysAndValues);
    }
}
