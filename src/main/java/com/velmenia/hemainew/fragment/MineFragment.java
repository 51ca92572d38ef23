/*
 * Runs the account tab: it shows the logged-in user's phone, points, coupon count and avatar,
 * sends taps on each row to other screens through MainActivity, and handles avatar changes and
 * logout. Requests go out through OkHttpManager, each tagged with a StaticValue key. onResponse
 * routes the replies by that tag: an avatar upload triggers a fresh user-info fetch, in-delivery
 * orders fill MyRiderPositionModel and reveal the guide icon, and every other tag goes to an
 * HttpAsyncTask with a Mine_GetUserInfo command. The uid field set by IntData is sent with every
 * request. An avatar change runs from ClickPhoto through takePhoto or the gallery picker into
 * onActivityResult, which may shrink the image before EditUserPicRequest uploads it.
 */
package com.velmenia.hemainew.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AboutActivity;
import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Mine_GetUserInfo;
import com.velmenia.hemainew.model.GetUserInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyRiderPositionModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetOrderIng_Result;
import com.velmenia.hemainew.resultbeen.GetUserInfo_Result;
import com.velmenia.hemainew.utils.ActivityCollector;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements HttpCallBack,View.OnClickListener{
    /**
     * The phone number is split across the two phone views: the first three digits go in one and
     * the last four in the other, and the middle digits are never shown.
     */
    private TextView fragment_mine_TPhoneFront, fragment_mine_TPhoneAfter, fragment_mine_TCouponNumebr;
    private ImageView fragment_mine_TGuide;
    private TextView fragment_mine_TIntegral;
    private CircleImageView fragment_mine_IPortrait;
    /**
     * Cached user read from MainActivity.GetUser in IntData; GetResult copies id, type, nick,
     * accid and token from it when it saves refreshed data.
     */
    private Info info;
    private MainActivity mainActivity;
    /**
     * Bound to the main looper so that GetOrderIngResult can change the guide icon's visibility
     * whatever thread delivers the network reply.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * uid is the cached user id as text, or "0" when no user is cached. phone and integral keep
     * the last server values, which onClick passes on to the next screens.
     */
    private String uid,phone,integral;
    /**
     * Counts pull-to-refresh gestures; GetResult only calls setRefreshing(false) once this is
     * above zero.
     */
    private int swipState = 0;
    /**
     * Request codes that onActivityResult branches on: 200 for the gallery picker and 400 for the
     * camera.
     */
    private static final int SELECT_IMAGE_RESULT_CODE_SHOP = 200;
    private static final int SELECT_LOAD_CARD = 400;
    /**
     * Appended to the cache file names of shrunk gallery images and increased on uploads, so two
     * shrinks within the same second get different names.
     */
    int up_count = 1;
    /**
     * imagePath is the gallery file path taken from the MediaStore DATA column, fileLen is the
     * last measured file size in bytes, and mCurrentPhotoPath is the camera target set by
     * createImageFile.
     */
    String imagePath = "";
    int fileLen;
    String mCurrentPhotoPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine,container,false);
        IntView(view);
        // The cast must come before IntData, which reads the cached user through mainActivity.
        mainActivity = (MainActivity)getActivity();
        // When logged in, the cached user is shown first, then fresh data is requested with the
        // uid that IntData just set.
        if (DateUtil.isLogin()) {
            IntData();
            GetRequest();
        }

        return view;
    }
    @Override
    public void onResume() {
        // Refetches user info on each return to the tab. The guide icon is hidden until a
        // GetOrderIng reply with at least one order shows it again.
        super.onResume();
        if (DateUtil.isLogin()) {
            GetRequest();
        }
        fragment_mine_TGuide.setVisibility(View.INVISIBLE);
        // Called without a login check here because GetOrderIng makes that check itself.
        GetOrderIng();
    }


    /*
    * 获正在配送中的状态
    * */
    public void GetOrderIng(){
        // Asks for this user's orders with rider_status 1. The reply comes back to onResponse
        // under the GetOrderIng tag.
        if (DateUtil.isLogin()) {
            Map map = new HashMap();
            map.put(StaticValue.service, StaticValue.GetOrderIng);
            map.put(StaticValue.uid, uid);
            map.put(StaticValue.rider_status, 1);
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetOrderIng);
        }
    }
    /**
     * Finds the views and makes this fragment the click listener for every tappable row, so
     * onClick must switch on the view id.
     */
    private void IntView(View view) {
        //下拉刷新的布局
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiLaout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_background));
        //手机号
        RelativeLayout fragment_mine_RPhone = (RelativeLayout) view.findViewById(R.id.fragment_mine_RPhone);
        fragment_mine_RPhone.setOnClickListener(this);
        fragment_mine_TPhoneFront = (TextView) view.findViewById(R.id.fragment_mine_TPhoneFront);
        fragment_mine_TPhoneAfter = (TextView) view.findViewById(R.id.fragment_mine_TPhoneAfter);
        //个人信息
        RelativeLayout fragment_mine_RPortrait = (RelativeLayout) view.findViewById(R.id.fragment_mine_RPortrait);
        fragment_mine_RPortrait.setOnClickListener(this);
        //头像
        fragment_mine_IPortrait = (CircleImageView)view.findViewById(R.id.fragment_mine_IPortrait);
        fragment_mine_IPortrait.setOnClickListener(this);
        //积分
        RelativeLayout fragment_mine_RIntegral = (RelativeLayout) view.findViewById(R.id.fragment_mine_RIntegral);
        fragment_mine_RIntegral.setOnClickListener(this);
        fragment_mine_TIntegral = (TextView) view.findViewById(R.id.fragment_mine_TIntegral);
        //优惠卷
        RelativeLayout fragment_mine_RCoupon = (RelativeLayout) view.findViewById(R.id.fragment_mine_RCoupon);
        fragment_mine_RCoupon.setOnClickListener(this);
        fragment_mine_TCouponNumebr = (TextView) view.findViewById(R.id.fragment_mine_TCouponNumebr);
        //购买流程
        RelativeLayout fragment_mine_RPurchase = (RelativeLayout) view.findViewById(R.id.fragment_mine_RPurchase);
        fragment_mine_RPurchase.setOnClickListener(this);
        //推荐给好友
        RelativeLayout fragment_mine_RRecommend = (RelativeLayout) view.findViewById(R.id.fragment_mine_RRecommend);
        fragment_mine_RRecommend.setOnClickListener(this);
        //骑手加盟
        RelativeLayout fragment_mine_RJoin = (RelativeLayout) view.findViewById(R.id.fragment_mine_RJoin);
        fragment_mine_RJoin.setOnClickListener(this);
        //我的投诉
        RelativeLayout fragment_mine_RComplaint = (RelativeLayout) view.findViewById(R.id.fragment_mine_RComplaint);
        fragment_mine_RComplaint.setOnClickListener(this);
        //订单评价
        RelativeLayout fragment_mine_ROrder = (RelativeLayout) view.findViewById(R.id.fragment_mine_ROrder);
        fragment_mine_ROrder.setOnClickListener(this);
        //我的配送地址
        RelativeLayout fragment_mine_RAddress = (RelativeLayout) view.findViewById(R.id.fragment_mine_RAddress);
        fragment_mine_RAddress.setOnClickListener(this);
        //客服电话
        RelativeLayout fragment_mine_RServicePhone = (RelativeLayout) view.findViewById(R.id.fragment_mine_RServicePhone);
        fragment_mine_RServicePhone.setOnClickListener(this);
        //关于
        view.findViewById(R.id.rl_about).setOnClickListener(this);
        //安全退出
        RelativeLayout fragment_mine_Rend = (RelativeLayout) view.findViewById(R.id.fragment_mine_Rend);
        fragment_mine_Rend.setOnClickListener(this);
        //跳转导航
        fragment_mine_TGuide = (ImageView)view.findViewById(R.id.fragment_mine_TGuide);
        fragment_mine_TGuide.setOnClickListener(this);
        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bumping swipState before the refetch lets GetResult know a pull started this
                // load and stop the spinner.
                swipState++;
                GetRequest();
            }
        });

    }

    //获取本地数据
    private void IntData() {
        // uid falls back to "0" when GetUser returns null. The cached avatar URL is loaded as is,
        // while GetResult prefixes the server path with StaticValue.domain_name.
        info=mainActivity.GetUser();
        uid=String.valueOf(info==null?0:info.getId());
        //头像
        if (info != null && !TextUtils.isEmpty(info.getPic()) && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            Picasso.with(getActivity()).load(info.getPic()).error(R.drawable.imageno).placeholder(R.drawable.imageno).into(fragment_mine_IPortrait);
        }
    }


    public void CreatToast(String Content) {
        // Does nothing before onCreateView has set mainActivity.
        if (mainActivity != null) {
            mainActivity.ShowToast(mainActivity, Content);
        }
    }

    //获取的网络数据
    public void  GetRequest() {
        // Posts the GetUserInfo service with the current uid. onResponse has no branch for this
        // tag, so the reply falls to its final else.
        Map<String, String> map_GetMine = new HashMap<>();
        map_GetMine.put(StaticValue.service, StaticValue.GetUserInfo);
        map_GetMine.put(StaticValue.uid, uid);
        OkHttpManager.getInstance().postRequest(map_GetMine, this, StaticValue.GetUserInfo);
    }

    //修改头像
    public void EditUserPicRequest(File pic) {
        Map<String, String> map_GetMine = new HashMap<>();
        map_GetMine.put(StaticValue.service, StaticValue.EditUserPic);
        map_GetMine.put(StaticValue.uid, uid);
        // postRequest2 sends the image file along with the map. Its reply makes onResponse call
        // GetRequest, which fetches the new avatar path.
        OkHttpManager.getInstance().postRequest2(map_GetMine, pic, this, StaticValue.EditUserPic);
    }


    //将个人信息绑定到UI
    public void GetResult(GetUserInfo_Result result) {
        //刷新视图停止刷新
        if (swipState > 0) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Log.i("执行顺序", "3");

        //数据源
        GetUserInfo getUserInfo=result.getData().getInfo();
        phone=getUserInfo.getPhone();
        integral=getUserInfo.getIntegral();
        if (phone!=null){
            // The phone needs at least 11 characters for these substrings. For example,
            // "13812345678" gives "138" and "5678".
            String phone_phoneFront = phone.substring(0, 3);
            String phone_phoneAfter = phone.substring(7, 11);
            fragment_mine_TPhoneFront.setText(phone_phoneFront);
            fragment_mine_TPhoneAfter.setText(phone_phoneAfter);
        }
        //积分
        if (getUserInfo.getIntegral()!=null){
            fragment_mine_TIntegral.setText(getUserInfo.getIntegral());
        }else{
            fragment_mine_TIntegral.setText("0");
        }
        // 优惠卷
        ShareUtils.putString("Coupontotal", getUserInfo.getCoupon_count () + "");
        if (!TextUtils.isEmpty(ShareUtils.getString("Coupontotal"))){
            fragment_mine_TCouponNumebr.setText(ShareUtils.getString("Coupontotal"));
        }
        //头像
        if (getUserInfo.getPic() != null && getActivity() != null) {
            // Unlike IntData, the server's pic value is prefixed with StaticValue.domain_name
            // before Picasso loads it.
            Picasso.with(getActivity()).load(StaticValue.domain_name + result.getData().getInfo().getPic()).placeholder(R.drawable.imageno).into(fragment_mine_IPortrait);
        }
        //保存数据
        if(info!=null){
            Info  info_r=new Info();
            info_r.setId(info.getId());
            info_r.setPhone(result.getData().getInfo().getPhone());
            info_r.setUser_type(info.getUser_type());
            info_r.setNick(info.getNick());
            info_r.setAccid(info.getAccid());
            info_r.setToken(info.getToken());
            // Integer.valueOf throws on a non-numeric integral. A null one is stored as 0, as the
            // display code above shows it.
            info_r.setIntegral(integral != null ? Integer.valueOf(integral) : 0);
            info_r.setPic(result.getData().getInfo().getPic());
            info_r.setCtime(result.getData().getInfo().getCtime());
            mainActivity.SaveUser(info_r);
        }
    }

    @Override
    public void onClick(View v) {
        // Most rows require login: when DateUtil.isLogin is false they show a toast asking the
        // user to log in first and open the login screen. Purchase flow, service phone, About,
        // logout and the guide icon skip that check.
        switch (v.getId()) {
            //订单评价
            case R.id.fragment_mine_ROrder:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentMineNextAcvity("EvaluatedNoFragment", "");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //头像
            case R.id.fragment_mine_IPortrait:
                if (DateUtil.isLogin()) {
                    ClickPhoto();
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //修改手机号码
            case R.id.fragment_mine_RPhone:
                if (DateUtil.isLogin()) {
                    // Passes the phone from the last GetResult on to the phone-change screen.
                    mainActivity.IntentMineNextAcvity("UpDataPhone", phone);
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //购买流程
            case R.id.fragment_mine_RPurchase:
                mainActivity.IntentMineNextAcvity("BuyProcess", "");
                break;
            //优惠卷
            case R.id.fragment_mine_RCoupon:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentMineNextAcvity("Coupon", "");
                } else {
                    mainActivity.ShowToast(mainActivity, "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //积分
            case R.id.fragment_mine_RIntegral:
                if (DateUtil.isLogin()) {
                    // Passes the points string from the last GetResult on to the next screen.
                    mainActivity.IntentMineNextAcvity("Evaluate", integral);
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //推荐给好友
            case R.id.fragment_mine_RRecommend:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentMineNextAcvity("Recommend", "");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //骑手加盟
            case R.id.fragment_mine_RJoin:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentMineNextAcvity("Join", "");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //我的投诉
            case R.id.fragment_mine_RComplaint:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentMineNextAcvity("ComplaintFragment", "");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //我的配送地址
            case R.id.fragment_mine_RAddress:
                if (DateUtil.isLogin()) {
                    mainActivity.IntentAddressManage("AddressListFragment");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
            //客服电话
            case R.id.fragment_mine_RServicePhone:
                // Without CALL_PHONE, this tap only asks for the permission with request code 1.
                // The call is placed only on a tap made once the permission has been granted.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请CALL_PHONE权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                            1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + "400-000-0000");
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            //关于
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            //安全退出
            case R.id.fragment_mine_Rend:
                // The dialog can't be cancelled, so only its two buttons close it.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity()); //先得到构造器
                builder2.setIcon(android.R.drawable.ic_dialog_info);
                builder2.setMessage("是否退出当前账号?");
                builder2.setCancelable(false);
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //注销IM
                        NIMClient.getService(AuthService.class).logout();
                        AuthPreferences.delCount();
                        mainActivity.SaveLoginTag(1);
                        mainActivity.SaveLookMarket();
                        //关闭所有activity
                        ActivityCollector.finishAll();
                        //进入登录页面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("isSkippable", true);
                        startActivity(intent);
                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder2.create().show();
                break;
            //跳转导航
            case R.id.fragment_mine_TGuide:
                // Opens the rider screen only when the shared rider list holds at least one
                // number; otherwise it shows a toast saying there is no order being delivered.
                if (MyRiderPositionModel.getRider_sn().size() != 0) {
                    mainActivity.IntentRiderAcvity();
                } else {
                    Toast.makeText(getActivity(), "您没有待配送的订单", Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Routes each reply by the tag that was given to postRequest or postRequest2.
        if (Tag.equals(StaticValue.EditUserPic)) {
            GetRequest();
        }
        else if(Tag.equals(StaticValue.GetOrderIng)) {
            if (json != null) {
                // Parses the order list only when GsonUtils.getCode returns "0". Any other value
                // leaves the guide hidden.
                if (GsonUtils.getCode(json).equals("0")) {
                    GetOrderIng_Result getOrderIng_Result;
                    Gson gson = new Gson();
                    getOrderIng_Result = gson.fromJson(json, GetOrderIng_Result.class);
                    GetOrderIngResult(getOrderIng_Result);
                }
            }
        } else {
            // Every other tag, including GetUserInfo, is handed to an HttpAsyncTask with a
            // Mine_GetUserInfo command built around this fragment.
            Mine_GetUserInfo mine_GetUserInfo = new Mine_GetUserInfo(this);
            new HttpAsyncTask(json, mainActivity, mine_GetUserInfo).execute();
        }
    }

    private void GetOrderIngResult(GetOrderIng_Result result) {
        // A null or empty list returns early, so the shared rider list keeps its old numbers and
        // the guide stays as onResume left it, hidden.
        if (result.getData().getInfo() == null || result.getData().getInfo().size() == 0) return;
        // Replaces the shared list with each order's rider_sn. For example, two orders fill it
        // with two numbers, and the posted check then shows the guide.
        MyRiderPositionModel.getRider_sn().clear();
        for (int i = 0; i < result.getData().getInfo().size(); i++) {
            MyRiderPositionModel.getRider_sn().add(result.getData().getInfo().get(i).getRider_sn());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (MyRiderPositionModel.getRider_sn().size() != 0) {
                    fragment_mine_TGuide.setVisibility(View.VISIBLE);
                } else {
                    fragment_mine_TGuide.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    //创建弹窗
    public void ClickPhoto() {
        // Item 0 opens the gallery picker with code 200, and item 1 starts the camera with code
        // 400.
        new android.app.AlertDialog.Builder(getActivity()).setItems(new String[]{"画册添加", "拍照添加"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_IMAGE_RESULT_CODE_SHOP);
                        break;
                    case 1:
                        takePhoto(SELECT_LOAD_CARD);
                        break;
                }
            }
        }).create().show();
    }


    /**
     * 调用相机
     */
    private void takePhoto(int code) {
        // Below Android 7.0 the camera gets a file Uri. From 7.0 on, a MediaStore row is inserted
        // with DATA set to the file path and its content Uri is passed instead, since the platform
        // rejects file Uris shared with other apps there.
        int apiVersion = Build.VERSION.SDK_INT;
        Intent intent_photo = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent_photo.resolveActivity(getActivity().getPackageManager()) != null) {
            // 创建保存图片的文件
            File photoFile = createImageFile();
            if (apiVersion < Build.VERSION_CODES.N) { // 7.0以下
                if (photoFile != null) {
                    intent_photo.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                }
            } else if (photoFile != null) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());

                Uri uri = getActivity().getApplication().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues);
                intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // If createImageFile returned null, the camera starts without EXTRA_OUTPUT.
        startActivityForResult(intent_photo, code);
    }


    /**
     * 创建用于保存拍照后照片的文件
     */

    private File createImageFile() {
        // 照片保存目录
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file goes into the public DCIM directory. createTempFile adds digits between the
        // prefix and ".jpg", giving names such as "JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg".
        File image = null;
        try {
            // 文件名前缀, 文件后缀, 文件夹
            image = File.createTempFile(generateFileName(),".jpg", storageDir);
        } catch (IOException e) {
            // 保存失败
            e.printStackTrace();
        }
        // On IOException the result is null and mCurrentPhotoPath keeps whatever value it had
        // before.
        if (image != null) {
            mCurrentPhotoPath = image.getAbsolutePath();
        }
        Log.d("tag", "照片地址：" + mCurrentPhotoPath);
        return image;
    }

    /**
     * 系统相机获取照片名称
     */
    public static String generateFileName() {
        // The timestamp has one-second resolution and uses the default locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return "JPEG_" + timeStamp + "_";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch runs only on RESULT_OK and only when a target path has been recorded.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_LOAD_CARD && mCurrentPhotoPath != null) {
            // When EXTRA_OUTPUT is set, the camera returns no data, so the path recorded by
            // createImageFile is used instead. No path was recorded if no file could be made.
            String path = mCurrentPhotoPath;
            File file_O = new File(path);
            try {
                // available() on a fresh FileInputStream is used as the file size in bytes. If
                // opening the file throws, fileLen keeps its last value.
                fileLen = new FileInputStream(file_O).available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A size of zero, or anything above 1048575 bytes (one MiB minus one byte), is shrunk.
            // inSampleSize 4 divides width and height by four, so a 4000x3000 photo decodes to
            // 1000x750.
            if (fileLen == 0 || fileLen > 1048575) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                Bitmap photo = BitmapFactory.decodeFile(path, options);
                if (photo == null) {
                    mainActivity.ShowToast(mainActivity, "图片处理失败");
                    return;
                }
                // The camera file is overwritten in place with the shrunk JPEG at quality 100,
                // shown right away from disk, then uploaded.
                File file = new File(path);
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    Picasso.with(getActivity()).load("file://" + path).placeholder(R.drawable.imageno).into(fragment_mine_IPortrait);
                }
                EditUserPicRequest(file);
            } else {
                // A photo of 1 to 1048575 bytes is uploaded unchanged.
                up_count++;
                EditUserPicRequest(file_O);
            }
        } else if (requestCode == SELECT_IMAGE_RESULT_CODE_SHOP && null != data) {
            Log.i("执行顺序", "1");
            // 获取返回的图片来源
            Uri selectedimage = data.getData();
            if (null != selectedimage) {
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // Asks MediaStore for the DATA column of the picked Uri to get a file path; the
                // cursor is moved to the first row before the path is read.
                Cursor c = getActivity ().getContentResolver ().query(selectedimage, filePathColumns, null, null, null);
                if (c != null) {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    imagePath = c.getString(columnIndex);
                    c.close();
                    File file_PO = new File(imagePath);
                    try {
                        FileInputStream inputStream = new FileInputStream(file_PO);
                        fileLen = inputStream.available();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Same size rule as the camera branch, but the gallery original is left alone
                    // and a shrunk copy is written to the cache directory instead.
                    if (fileLen == 0 || fileLen > 1048575) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap photo = BitmapFactory.decodeFile(imagePath, options);
                        if (photo == null) {
                            mainActivity.ShowToast(mainActivity, "图片处理失败");
                            return;
                        }
                        // kkmmss is the hour from 1 to 24, then minutes and seconds. At 14:05:09
                        // with up_count 3 the name is "pic1405093.jpg".
                        String picturePath = getActivity().getCacheDir() + "/pic" + DateFormat.format("kkmmss", new Date()).toString() + up_count + ".jpg";
                        File file_P = new File(picturePath);
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file_P));
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            mainActivity.ShowToast(mainActivity, "图片处理失败");
                            return;
                        }
                        up_count++;
                        EditUserPicRequest(file_P);
                    } else {
                        // A gallery image of 1 to 1048575 bytes is uploaded from its original path
                        // without shrinking.
                        up_count++;
                        EditUserPicRequest(file_PO);
                    }
                }
            }
        }
    }
}
