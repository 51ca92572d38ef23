/*
 * Logs in with a phone number and a password. The form is validated and posted to the API path,
 * with the PwdLogin service as a query parameter. The JSON reply is read on OkHttp's worker thread
 * and handled on the main thread. A success code stores the user and login tag 2, starts the NIM
 * login through doLogin, closes every screen tracked by ActivityCollector and opens MainActivity.
 * The activity registers with ActivityCollector in onCreate and removes itself in onDestroy, so
 * finishAll can close it.
 */
package com.velmenia.hemainew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.NetEase.DemoCache;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.Login_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ActivityCollector;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.ValidateUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPasswordActivity extends AppCompatActivity {

    private EditText etPhone;
    private EditText etPassword;
    private TextView tvForgetPassword;
    private Button btnLogin;
    private Button btnRegister;
    private TextView tvServerHost;

    /**
     * Holds the stored user info and login tag; it is assigned in onCreate before any click can
     * reach it.
     */
    private DBDao db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        db = DBDao.getInstance();
        initView();
        initListener();
        // Registration lets ActivityCollector.finishAll close this screen after a successful
        // login; onDestroy removes it again.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    private void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvForgetPassword = (TextView) findViewById(R.id.tv_forget);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnRegister = (Button) findViewById(R.id.btn_register);
        tvServerHost = (TextView) findViewById(R.id.tv_server_host);
        // Hidden here, so the server-switch listener set in initListener cannot be triggered from
        // this screen.
        tvServerHost.setVisibility(View.GONE);//关掉这里
    }

    private void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before validation, and the trimmed values are the ones
                // sent. A failed check shows a toast and sends nothing.
                String phone = etPhone.getText().toString().trim();
                if (!ValidateUtils.isPhoneValid(phone)) {
                    showToast("手机号格式不正确！");
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (!ValidateUtils.isPasswordValid(password)) {
                    showToast("密码格式不正确！");
                    return;
                }

                login(phone, password);
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginPasswordActivity.this, RegisterActivity.class));
            }
        });

        tvServerHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServerHostListDialog();
            }
        });
    }

    private void showServerHostListDialog() {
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
                        tvServerHost.setText("点我，点我！" + serverHostTips[which]);
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void login(final String phone, final String password) {
        // The credentials go in a form-encoded body and the service name goes in the query string
        // of API_PATH, so StaticValue.API_PATH must parse as a URL when this runs.
        FormBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("password", password)
                .build();
        Request request = new Request.Builder()
                .url(HttpUrl.parse(StaticValue.API_PATH)
                        .newBuilder()
                        .addQueryParameter(StaticValue.service, StaticValue.PwdLogin).build()
                )
                .post(body)
                .build();
        // enqueue calls back on an OkHttp worker thread, so every toast and screen change below is
        // posted with runOnUiThread.
        HttpClientManager.getInstance().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络出现故障");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, and only the resulting string is
                // handed to the UI runnable.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // The value from GsonUtils.getCode is compared as a status string. "0"
                            // means success, and any unrecognised value falls through to the
                            // generic network-failure toast.
                            if (GsonUtils.getCode(result).equals("0")) {
                                Gson gson = new Gson();
                                Login_Result loginResult = gson.fromJson(result, Login_Result.class);
                                // On success the user and login tag 2 are stored before the IM
                                // login starts. doLogin only registers a callback, so finishAll
                                // and the MainActivity start below run before that login
                                // completes; its success shows the toast.
                                Info info = loginResult.getData().getInfo();
                                SaveUser(info);
                                SaveLoginTag(2);
                                doLogin(loginResult.getData().getInfo().getAccid(), loginResult.getData().getInfo().getToken(),
                                        loginResult.getData().getInfo().getDefault_address(), loginResult.getData().getInfo().getId());
                                ActivityCollector.finishAll();
                                startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                            } else if (GsonUtils.getCode(result).equals("2")) {
                                showToast("验证码错误");
                            } else if (GsonUtils.getCode(result).equals("2")) {
                                showToast("验证码失效");
                            } else {
                                showToast("网络出现故障");
                            }
                        } else {
                            showToast("网络出现故障");
                        }
                    }
                });
            }
        });

    }

    /**
     * 保存用户信息
     *
     * @param user
     */
    public void SaveUser(Info user) {
        //保存info
        db.saveUserInfo(user);
    }

    /**
     * 保存登录标记
     *
     * @param LoginTag
     */
    public void SaveLoginTag(int LoginTag) {
        // Writes the login tag; this screen always passes 2 after a successful password login.
        db.saveOrUpdateLoginTag(LoginTag);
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
     * Logs in to the NIM service, then caches and stores the account and token and says the login
     * succeeded. The user goes to MainActivity, which the login reply has already opened when this
     * screen is finishing, or to the add-address screen when there is no default address. If
     * MyIsLogin.isIntent() is set, the flag is cleared and the user is sent back instead.
     */
    public void doLogin(final String account, final String token, final String default_address, final int uid) {
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // 登录成功
                DemoCache.setAccount(account);

                saveLoginInfo(account, token);
                showToast("登录成功");

                if (!MyIsLogin.isIntent()) {

                    if (!TextUtils.isEmpty(default_address)) {


                        Intent intent = new Intent(LoginPasswordActivity.this, MainActivity.class);
                        if (!isFinishing()) startActivity(intent);


                    } else {

                        Intent intent = new Intent(LoginPasswordActivity.this, AddressManageActivity.class);
                        intent.putExtra("AddressManageTag", "AddAddressFragment");
                        intent.putExtra("Visible_state", 1);
                        // Unlike the MainActivity branch, this start is not skipped while the
                        // screen is finishing, so the add-address screen can still open after
                        // finishAll has run.
                        startActivity(intent);


                    }

                } else {
                    // The flag is reset before going back, so the next login follows the normal
                    // routing.
                    MyIsLogin.setIsIntent(false);
                    onBackPressed();
                }


            }

            @Override
            public void onFailed(int code) {
                // A NIM failure and a NIM exception both show the same toast; the user and tag
                // saved before doLogin stay stored.
                showToast("网络不稳定");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("网络不稳定");
            }
        };


        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(callback);


    }

    /**
     * Shows a long toast with this activity as context; callers on worker threads wrap it in
     * runOnUiThread.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
