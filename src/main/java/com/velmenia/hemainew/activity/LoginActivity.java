/*
 * Runs the verification-code login screen. The user enters a phone number, requests a code, and
 * submits phone plus code through OkHttpManager, whose replies come back to onResponse tagged by
 * request type. Each reply is handed to a command object run by HttpAsyncTask. A successful login
 * reaches Login, which stores the user and login tag 2 and then signs in to the NIM service
 * through doLogin. When the stored login tag is not 1 at creation, doLogin runs at once with the
 * saved user info. MyHandler drives the resend countdown on the main thread, and a hidden dialog
 * switches the process-wide server host through StaticValue and shared preferences.
 */
package com.velmenia.hemainew.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.NetEase.DemoCache;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Login_Login;
import com.velmenia.hemainew.command.Login_SendYZM;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.manager.CustomerManager;
import com.velmenia.hemainew.model.Customer;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.Login_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements HttpCallBack {

    /**
     * 计时器最大时间
     */
    private static final int COUNT_NUMBER = 60;
    /**
     * 设置计时器开始
     */
    private static final int START_COUNTING = 1;
    private EditText activity_login_tel;
    private EditText activity_login_password;
    private TextView activity_login_getsign;
    private TextView activity_login_downTime;
    private Button activity_login_loginbtn;
    private ImageView activity_login_Close;
    /**
     * Read from the "status" extra; a value of 1 makes the close button open MainActivity in a
     * fresh task before this screen finishes.
     */
    private int state;
    /**
     * Read from the "isIntent" extra and passed unchanged to the add-address screen that doLogin
     * may open.
     */
    private int isIntent;
    /**
     * When false the close button is made invisible, so the user has no close control on this
     * screen.
     */
    private boolean isSkippable;
    /**
     * Holds the stored user info and the login tag. onCreate reads it right after super.onCreate,
     * so it must already be assigned by then.
     */
    private DBDao db;
    private TextView activity_login_TAgreement;
    /**
     * Built while the activity is constructed on the main thread, so its messages run there and
     * may update the views directly.
     */
    private MyHandler mHandler = new MyHandler();
    private TextView changeServerHost;
    private TextView tvLoginSwitch;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The defaults of 0 and false apply when the launching intent leaves out an extra.
        state = this.getIntent().getIntExtra("status", 0);

        isIntent = getIntent().getIntExtra("isIntent", 0);
        isSkippable = getIntent().getBooleanExtra("isSkippable", false);

        db = DBDao.getInstance();
        activity_login_Close = (ImageView) findViewById(R.id.activity_login_Close);
        if (isSkippable) {
            activity_login_Close.setVisibility(View.VISIBLE);
        } else {
            activity_login_Close.setVisibility(View.INVISIBLE);
        }
        activity_login_Close.setOnClickListener(this);
        activity_login_tel = (EditText) findViewById(R.id.activity_login_tel);


        activity_login_password = (EditText) findViewById(R.id.activity_login_password);

        // This watcher only restyles the login button: full opacity when the code field has text,
        // 0.15 opacity when it is empty. Clicks are still accepted either way, and onClick does
        // its own empty check.
        activity_login_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    activity_login_loginbtn.setBackground(getResources().getDrawable(R.drawable.login_btn));
                    activity_login_loginbtn.setAlpha(1);
                } else {
                    activity_login_loginbtn.setBackground(getResources().getDrawable(R.drawable.box_login));
                    activity_login_loginbtn.setAlpha((float) 0.15);
                }

            }
        });

        activity_login_getsign = (TextView) findViewById(R.id.activity_login_getsign);
        activity_login_getsign.setOnClickListener(this);
        activity_login_downTime = (TextView) findViewById(R.id.activity_login_downTime);

        activity_login_loginbtn = (Button) findViewById(R.id.activity_login_loginbtn);
        activity_login_loginbtn.setOnClickListener(this);
        activity_login_TAgreement = (TextView) findViewById(R.id.activity_login_TAgreement);
        activity_login_TAgreement.setOnClickListener(this);

        changeServerHost = (TextView) findViewById(R.id.tv_server_host);
        changeServerHost.setOnClickListener(this);
        // The saved index selects the caption from server_host_tip, so it must stay within that
        // array's length.
        int currentSelected = getSharedPreferences("server-host", MODE_PRIVATE).getInt("current-selected", 0);
        String[] serverHostTips = getResources().getStringArray(R.array.server_host_tip);
        changeServerHost.setText("点我，点我！" + serverHostTips[currentSelected]);

        tvLoginSwitch = (TextView) findViewById(R.id.tv_login_switch);
        tvLoginSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, LoginPasswordActivity.class));
            }
        });
        // Both the password-login switch and the server switch are hidden, so their listeners only
        // fire if these views are made visible again.
        tvLoginSwitch.setVisibility(View.GONE);
        changeServerHost.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any saved default address is cleared before the login flow starts.
        AddressManager.getInstance().clearDefaultAddress();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Any tag other than 1 starts an automatic NIM login with the accid, token, default
        // address and id saved by SaveUser, without waiting for the form.
        int islogin = GetLoginTag();
        if (islogin != 1) {
            Info info = db.getUserInfo();
            doLogin(info.getAccid(), info.getToken(), info.getDefault_address(), info.getId());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_Close:
                // With status 1, MainActivity replaces the whole task before this screen finishes;
                // otherwise the screen just finishes and returns to whatever launched it.
                if (state == 1) {
                    Intent intent_main = new Intent(LoginActivity.this, MainActivity.class);
                    intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent_main);
                }
                finish();
                break;

            case R.id.activity_login_TAgreement:
                Intent intent_Agreement = new Intent(LoginActivity.this, AgreementActivity.class);
                startActivity(intent_Agreement);
                break;
            case R.id.activity_login_getsign:
                // The raw text is only checked for emptiness; the phone format is checked on the
                // trimmed value, and the trimmed value is sent.
                if (!activity_login_tel.getText().toString().equals("")) {
                    if (DateUtil.checkPhone(activity_login_tel.getText().toString().trim())) {
                        Map map = new HashMap<String, String>();
                        map.put(StaticValue.service, StaticValue.Postyzm);
                        map.put(StaticValue.phone, activity_login_tel.getText().toString().trim());
                        OkHttpManager.getInstance().postRequest(map, this, StaticValue.Postyzm);
                        // Hiding the code link until the countdown ends stops a second request and
                        // a second countdown chain. The 10 ms delay makes the first tick, showing
                        // 60, appear almost at once.
                        activity_login_getsign.setVisibility(View.GONE);
                        activity_login_downTime.setVisibility(View.VISIBLE);
                        Message msg = mHandler.obtainMessage();
                        msg.what = START_COUNTING;
                        msg.obj = COUNT_NUMBER;
                        mHandler.sendMessageDelayed(msg, 10);
                    } else {
                        ShowToast(getApplication(), "请输入正确的手机号格式");
                    }
                } else {
                    ShowToast(getApplication(), "手机号不可以为空");
                }

                break;
            case R.id.activity_login_loginbtn:
                // Both fields are checked only against the empty string, before trimming. The
                // phone is trimmed when it is sent, and the code is sent exactly as typed.
                if (!activity_login_tel.getText().toString().equals("")) {
                    if (!activity_login_password.getText().toString().equals("")) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put(StaticValue.service, StaticValue.Login);
                        map.put(StaticValue.phone, activity_login_tel.getText().toString().trim());
                        map.put(StaticValue.yzm, activity_login_password.getText().toString());
                        OkHttpManager.getInstance().postRequest(map, this, StaticValue.Login);
                    } else {
                        ShowToast(getApplication(), "验证码不可以为空");
                    }
                } else {
                    ShowToast(getApplication(), "手机号不可以为空");
                }

                break;
            case R.id.tv_server_host:
                showServerHostListDialog();
                break;
        }

    }

    private void showServerHostListDialog() {
        // The chosen index is used in three parallel arrays, server_host_option, server_host and
        // server_host_tip, so they must list hosts in the same order and have the same length. The
        // host is written to StaticValue.HOST for the whole process and also saved in preferences.
        // StaticValue.update runs only after HOST is set.
        final SharedPreferences sp = getSharedPreferences("server-host", MODE_PRIVATE);
        int currentSelected = sp.getInt("current-selected", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换服务器地址")
                .setSingleChoiceItems(R.array.server_host_option, currentSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("current-selected", which);
                        String[] serverHosts = getResources().getStringArray(R.array.server_host);
                        StaticValue.HOST = serverHosts[which];
                        editor.putString("current-server-host", StaticValue.HOST);
                        editor.apply();
                        StaticValue.update();
                        String[] serverHostTips = getResources().getStringArray(R.array.server_host_tip);
                        changeServerHost.setText("点我，点我！" + serverHostTips[which]);
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Tag is the name given to postRequest, so each reply goes to the command for the request
        // that produced it; replies with any other tag are ignored.
        if (Tag.equals(StaticValue.Postyzm)) {
            Log.e("验证码", json);
            Login_SendYZM login_sendYZM = new Login_SendYZM(LoginActivity.this);
            new HttpAsyncTask(json, getApplication(), login_sendYZM).execute();
        } else if (Tag.equals(StaticValue.Login)) {
            Login_Login login_login = new Login_Login(LoginActivity.this);
            new HttpAsyncTask(json, getApplication(), login_login).execute();
        }
    }

    /**
     * Stores the user first, then sets tag 2, so a later onCreate of this screen logs in
     * automatically. It then signs in to NIM with the accid, token, default address and id from
     * the same reply.
     */
    public void Login(Login_Result loginResult) {
        Info info = loginResult.getData().getInfo();
        SaveUser(info);
        SaveLoginTag(2);


        doLogin(loginResult.getData().getInfo().getAccid(), loginResult.getData().getInfo().getToken(), loginResult.getData().getInfo().getDefault_address(), loginResult.getData().getInfo().getId());

    }

    @Override
    public void onTrue(String Tag) {

    }

    /**
     * Writes the info both to db and, wrapped as a Customer, to CustomerManager.
     */
    public void SaveUser(Info user) {
        //保存info
        db.saveUserInfo(user);
        CustomerManager.getInstance().saveCustomer(new Customer(user));
    }

    public void SaveLoginTag(int LoginTag) {
        db.saveOrUpdateLoginTag(LoginTag);
    }

    public int GetLoginTag() {
        return db.getLoginTag();
    }


    /**
     * Each START_COUNTING message shows its count and schedules the next one with the count minus
     * one, one second later. Starting from 60 the text reads 60s, 59s, down to 1s, then 0s. At 0
     * the code link returns and the countdown text hides, which ends the chain.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_COUNTING:
                    int count = (int) msg.obj;//当前秒数
                    activity_login_downTime.setText(count + "s");
                    if (count > 0) {
                        Message msg1 = obtainMessage();
                        msg1.what = START_COUNTING;
                        msg1.obj = count - 1;
                        sendMessageDelayed(msg1, 1000);//sendMessageDelayed()每隔1秒发送一次消息
                    } else {
                        activity_login_getsign.setVisibility(View.VISIBLE);
                        activity_login_downTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the NIM account and token in AuthPreferences; doLogin calls it only after the NIM
     * login succeeds.
     */
    private void saveLoginInfo(final String account, final String token) {
        AuthPreferences.saveUserAccount(account);
        AuthPreferences.saveUserToken(token);
    }

    /**
     * Starts an asynchronous NIM login, and the callback decides where to go. On success the
     * account is cached and saved. If MyIsLogin.isIntent() is set, it is reset to false and the
     * user goes back. Otherwise MainActivity opens when a default address exists, and the
     * add-address screen opens when the address is null or empty. Failures only show a toast and
     * leave this screen open.
     */
    public void doLogin(final String account, final String token, final String default_address, final int uid) {
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                // 登录成功
                DemoCache.setAccount(account);

                saveLoginInfo(account, token);


                if (!MyIsLogin.isIntent()) {

                    if (!TextUtils.isEmpty(default_address)) {


                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);


                    } else {

                        Intent intent = new Intent(LoginActivity.this, AddressManageActivity.class);
                        intent.putExtra("AddressManageTag", "AddAddressFragment");
                        intent.putExtra("Visible_state", 1);
                        intent.putExtra("isIntent", isIntent);
                        startActivity(intent);


                    }

                } else {
                    MyIsLogin.setIsIntent(false);
                    onBackPressed();
                }


            }

            @Override
            public void onFailed(int code) {
                ShowToast(LoginActivity.this, "网络不稳定");
            }

            @Override
            public void onException(Throwable exception) {
                ShowToast(LoginActivity.this, "网络不稳定");
            }
        };


        // The login call returns at once; the callback above runs later, when the NIM service
        // answers.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(callback);


    }
}
