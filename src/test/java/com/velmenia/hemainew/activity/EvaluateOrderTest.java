/*
 * Exercises the review flow for a delivered order. Each test logs in, gets a picked-up delivery
 * from the backend and opens EvaluateOrderActivity. It then drives the star bars with synthetic
 * touches, fills the remark field and the photo slots, and checks what the backend stored. Photos
 * come from a content provider registered before each test under MediaStore's authority, so a
 * gallery pick of a media URI reaches the bytes written to Gallery.picture. The uid field is set
 * at login and read by later backend queries in the same test.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.Gallery;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.CommentShopList;
import com.velmenia.hemainew.model.EvaluateOrderModel;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Orders waiting for a review, and reviewing one: scores, text, photos and the rider's score. */
public class EvaluateOrderTest extends AppTest {

    /**
     * These are the bytes written as the gallery picture; the first test compares the uploaded
     * file with them byte for byte.
     */
    private static final byte[] PHOTO = "a photo of the dishes".getBytes();
    private int uid;

    @Before
    public void putAPictureInTheGallery() throws Exception {
        // Gallery.picture is static, so each test writes its own file into the cache directory
        // before the provider is set up.
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dishes.jpg");
        Files.write(Gallery.picture.toPath(), PHOTO);
        // Registering under "media", the authority of MediaStore's content URIs, lets the pick
        // answered in pickPhoto resolve through Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** Logs in and returns a picked-up delivery of 小青菜 from 老王蔬菜 (101), ready for a review. */
    private String pickedUpOrder(String phone) throws Exception {
        logIn(phone);
        clearStartedScreens();
        // Kept in the field for the backend queries that later check the orders still waiting for
        // a review.
        uid = DBDao.getInstance().getUserInfo().getId();
        return paidDelivery(uid, 1011, "3.00", 0, 0);
    }

    /**
     * Touches a star bar where the score falls: whole-1 full 28-dp steps from the left padding,
     * plus the score's fraction of a 24-dp star, scaled by density. For 4.5 stars, whole is 5 and
     * x is padding + 4*28dp + 0.5*24dp = padding + 124dp. For 5 stars, x is padding + 136dp.
     */
    private static void rate(View bar, float stars) {
        float d = bar.getResources().getDisplayMetrics().density;
        int whole = (int) Math.ceil(stars);
        float x = bar.getPaddingLeft() + (whole - 1) * 28 * d + (stars - whole + 1) * 24 * d;
        long t = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, 5 pixels into the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Adds the gallery picture in the row's photo slot (1-3) and waits for its upload. */
    private static void addPhoto(EvaluateOrderActivity review, View row, int slot) throws Exception {
        int[] deletes = {R.id.item_EvaluateOrder_IDelete1, R.id.item_EvaluateOrder_IDelete2, R.id.item_EvaluateOrder_IDelete3};
        pickPhoto(review, row, slot);
        // A slot's delete icon becomes visible once its upload has finished, so that visibility is
        // the signal waited on.
        waitUntil("the upload", () -> row.findViewById(deletes[slot - 1]).getVisibility() == View.VISIBLE);
    }

    /** Taps the row's photo slot (1-3) and picks from the gallery (0) or the camera (1). */
    private static void choose(View row, int slot, int source) {
        int[] images = {R.id.item_EvaluateOrder_IImg1, R.id.item_EvaluateOrder_IImg2, R.id.item_EvaluateOrder_IImg3};
        row.findViewById(images[slot - 1]).performClick();
        // Picks the source by its position in the latest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
    }

    private static void pickPhoto(EvaluateOrderActivity review, View row, int slot) {
        choose(row, slot, 0);
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    private static View firstRow(EvaluateOrderActivity review) throws Exception {
        ListView shops = review.findViewById(R.id.activity_EvaluateOrder_LList);
        // A delivery from a single shop gives exactly one row to review.
        waitUntil("the shops to review", () -> shops.getChildCount() == 1);
        return shops.getChildAt(0);
    }

    /** The list's first review; its header and footer rows are counted in the adapter before any review arrives. */
    private static CommentShopList firstReview(ListView reviews) {
        // Scans the whole adapter and returns null while no review has arrived, which lets
        // waitUntil poll on it.
        for (int i = 0; i < reviews.getAdapter().getCount(); i++) {
            Object item = reviews.getAdapter().getItem(i);
            if (item instanceof CommentShopList) return (CommentShopList) item;
        }
        return null;
    }

    @Test
    public void reviewAnOrderWaitingForItAndSeeItInTheShopsReviews() throws Exception {
        String sn = pickedUpOrder("13800000028");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearStartedScreens();
        click(main, R.id.activity_main_LMe);
        // Runs pending main-looper work so the mine page is in place before its order entry is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.fragment_mine_ROrder);
        MineNextActivity waiting = next(MineNextActivity.class);
        ListView list = waiting.findViewById(R.id.fragment_EvaluatedNo_RListview);
        waitUntil("the order waiting for a review", () -> list.getChildCount() == 1);
        assertEquals(sn, ((TextView) list.getChildAt(0).findViewById(R.id.item_EvaluatedNo_TOrderNumber)).getText().toString());
        PullToRefreshScrollView scroll = waiting.findViewById(R.id.fragment_EvaluatedNo_ScrollView);
        // A refresh pulled with the network off ends in the network-failure toast, while the
        // loaded row stays tappable.
        pullOffline(scroll, false);
        assertEquals("网络出现故障", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(0), 0, 0);

        EvaluateOrderActivity review = next(EvaluateOrderActivity.class);
        View row = firstRow(review);
        assertEquals(sn, ((TextView) review.findViewById(R.id.activity_EvaluateOrder_TOrderNumber)).getText().toString());
        assertEquals("老王蔬菜", ((TextView) row.findViewById(R.id.item_EvaluateOrder_TShopName)).getText().toString());
        // Sets the shop's service and goods scores, the remark, one photo and the rider's score,
        // which are all the parts a send needs.
        rate(row.findViewById(R.id.item_EvaluateOrder_RServiceScore), 5);
        rate(row.findViewById(R.id.item_EvaluateOrder_RCommodityScore), 4);
        ((EditText) row.findViewById(R.id.item_EvaluateOrder_TTxtScore)).setText("菜很新鲜");
        addPhoto(review, row, 1);
        rate(review.findViewById(R.id.activity_EvaluateOrder_RatingBarREvaluate), 4.5f);
        click(review, R.id.activity_EvaluateOrder_BSendEvaluate);
        waitUntil("the review to be sent", review::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Shop 101 is set on the static order model before its review screen is built.
        MyOrederMoudle.setPid("101");
        EvaluateActivity shop = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        ListView reviews = ((PullToRefreshListView) shop.findViewById(R.id.activity_Evalute_LCommentList)).getRefreshableView();
        waitUntil("the shop's reviews", () -> firstReview(reviews) != null);
        CommentShopList mine = firstReview(reviews);
        assertEquals("菜很新鲜", mine.getContent());
        assertEquals("4.5", mine.getTogether());
        assertEquals(1, mine.getPics().size());
        // Downloads the stored photo from the path in the review and compares it with the bytes
        // that were uploaded.
        try (Response photo = new OkHttpClient().newCall(
                new Request.Builder().url(backend.getBaseUrl() + mine.getPics().get(0)).build()).execute()) {
            assertTrue(Arrays.equals(PHOTO, photo.body().bytes()));
        }
        // Once reviewed, the order no longer waits for a review.
        assertEquals(0, info("User.GetWaitOrder", "uid", uid).getAsJsonArray().size());
    }

    @Test
    public void aReviewNeedsBothScoresTextAndTheRiderScoreAndSendsTheKeptPhotos() throws Exception {
        String sn = pickedUpOrder("13800000128");
        EvaluateOrderActivity review = Robolectric.buildActivity(EvaluateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class).putExtra("rider_sn", sn)).setup().get();
        View row = firstRow(review);
        // Each send with a part missing is refused with its own toast, in the order shop scores,
        // text, rider score.
        click(review, R.id.activity_EvaluateOrder_BSendEvaluate);
        assertEquals("请给店铺评分", ShadowToast.getTextOfLatestToast());
        rate(row.findViewById(R.id.item_EvaluateOrder_RServiceScore), 3);
        rate(row.findViewById(R.id.item_EvaluateOrder_RCommodityScore), 4.5f);
        click(review, R.id.activity_EvaluateOrder_BSendEvaluate);
        assertEquals("评价不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.item_EvaluateOrder_TTxtScore)).setText("还行");
        click(review, R.id.activity_EvaluateOrder_BSendEvaluate);
        assertEquals("请给骑手评分", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After these refusals the order is still waiting.
        assertEquals(1, info("User.GetWaitOrder", "uid", uid).getAsJsonArray().size());

        // With DCIM on storage that takes no new file the camera isn't opened; an upload the
        // network drops says so.
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a capture activity for ACTION_IMAGE_CAPTURE so that choosing the camera finds
        // a handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The empty DCIM directory is deleted so that a symlink to /proc/self can take its path.
        assertTrue(dcim.delete());
        Files.createSymbolicLink(dcim.toPath(), new File("/proc/self").toPath());
        choose(row, 1, 1);
        assertEquals("照片文件创建失败", ShadowToast.getTextOfLatestToast());
        // With the network off, the gallery pick's upload fails, and its progress dialog is closed
        // again.
        network(false);
        pickPhoto(review, row, 1);
        waitUntil("the failed upload", () -> "网络不稳定，图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        network(true);

        // The gallery picture becomes 1 MiB of zero bytes for the two uploads that follow.
        Files.write(Gallery.picture.toPath(), new byte[1 << 20]);
        addPhoto(review, row, 1);
        addPhoto(review, row, 2);
        // Deleting slot 1 and confirming leaves only the slot-2 photo, so exactly one picture is
        // sent.
        row.findViewById(R.id.item_EvaluateOrder_IDelete1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.confirm).performClick();
        rate(review.findViewById(R.id.activity_EvaluateOrder_RatingBarREvaluate), 2);
        click(review, R.id.activity_EvaluateOrder_BSendEvaluate);
        waitUntil("the review to be sent", review::isFinishing);
        // The newest comment of shop 101 is read as entry 0 of the list.
        JsonObject sent = info("Comment.GetListComment", "pid", 101).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("还行", sent.get("content").getAsString());
        assertEquals("3.8", sent.get("together").getAsString());
        JsonArray pics = sent.getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith("/upload/u"));
    }

    /** A row the list recycles for another order shows and changes that order: stars, remark, photos. */
    @Test
    public void aRecycledRowShowsAndChangesItsNewOrder() throws Exception {
        logIn("13800000228");
        uid = DBDao.getInstance().getUserInfo().getId();
        String[] orders = new String[2];
        // Two orders, one at shop 101 with goods 1011 and one at shop 102 with goods 1021, are
        // joined with "|" into one delivery that has two shop rows.
        for (int i = 0; i < 2; i++) {
            info("Order.AddCart", "uid", uid, "pid", 101 + i, "gid", 1011 + 10 * i, "price", "3.00");
            orders[i] = info("Order.AddOrder", "uid", uid, "pid", 101 + i).getAsJsonObject().get("order_sn").getAsString();
        }
        String sn = info("Order.EndShop", "uid", uid, "order_sn", orders[0] + "|" + orders[1], "status", 3, "address", 0,
                "couponid", 0, "integral", 2000, "time", DELIVERY_TIME).getAsString();
        EvaluateOrderActivity review = Robolectric.buildActivity(EvaluateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class).putExtra("rider_sn", sn)).setup().get();
        ListView shops = review.findViewById(R.id.activity_EvaluateOrder_LList);
        waitUntil("the two shops to review", () -> shops.getChildCount() == 2);
        View first = shops.getChildAt(0);
        // Both models are kept so the test can see which one each edit on the shared row view
        // reaches.
        EvaluateOrderModel one = (EvaluateOrderModel) shops.getAdapter().getItem(0);
        EvaluateOrderModel two = (EvaluateOrderModel) shops.getAdapter().getItem(1);
        rate(first.findViewById(R.id.item_EvaluateOrder_RServiceScore), 5);
        EditText remark = first.findViewById(R.id.item_EvaluateOrder_TTxtScore);
        remark.setText("菜很新鲜");
        // The photo goes on the second shop first and then on the first, so both models hold a
        // picture.
        addPhoto(review, shops.getChildAt(1), 1);
        addPhoto(review, first, 1);

        // Rebinds the first row view to position 1, as the list does when recycling. The same
        // EditText then shows order two's empty remark.
        shops.getAdapter().getView(1, first, shops);
        assertEquals("", remark.getText().toString());
        // Edits through the rebound view now reach model two, and model one keeps its earlier
        // remark.
        rate(first.findViewById(R.id.item_EvaluateOrder_RServiceScore), 5);
        assertEquals("5.0", two.getSeverScore());
        remark.setText("送得快");
        assertEquals("菜很新鲜", one.getTxt());
        assertEquals("送得快", two.getTxt());
        // Deleting photo 1 through the rebound view clears only model two's picture.
        first.findViewById(R.id.item_EvaluateOrder_IDelete1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
        assertEquals("", two.getImgPic1());
        assertFalse(one.getImgPic1().isEmpty());

        // A freshly inflated row for position 0 still deletes model one's photo.
        View fresh = shops.getAdapter().getView(0, null, shops);
        fresh.findViewById(R.id.item_EvaluateOrder_IDelete1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
        assertEquals("", one.getImgPic1());
    }
}
