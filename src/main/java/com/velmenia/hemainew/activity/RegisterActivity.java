/*
 * Takes a phone number, an SMS code and a password, checks each one with ValidateUtils, and posts
 * them through OkHttpManager with this activity as the callback. Each request carries a tag,
 * Postyzm or Register, and onResponse uses that tag to tell the replies apart. Asking for a code
 * hides the link and starts a countdown. MyHandler drives the countdown with messages on the main
 * thread and shows the link again when it reaches zero.
 */
package com.velmenia.hemainew.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ValidateUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号、短信验证码（60 秒后可重发）和密码，成功后回到密码登录
 */
public class RegisterActivity extends BaseActivity implements HttpCallBack {

    /**
     * 计时器最大时间
     */
    private static final int COUNT_NUMBER = 60;
    /**
     * 设置计时器开始
     */
    private static final int START_COUNTING = 1;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvGetCode;
    private TextView tvDownTime;
    private Button btnRegister;
    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the activity. handleMessage therefore runs on that thread and may update views.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_register_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvDownTime = (TextView) findViewById(R.id.tv_down_time);
        btnRegister = (Button) findViewById(R.id.btn_register);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch because both the code request and registration need it; the back
        // case ignores it.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (!ValidateUtils.isPhoneValid(phone)) {
                    ShowToast(getApplication(), "手机号格式不正确！");
                    // Returning here skips the countdown, so an invalid phone number leaves the
                    // get-code link visible.
                    return;
                }
                Map<String, String> map_Yzm = new HashMap<>();
                map_Yzm.put(StaticValue.service, StaticValue.Postyzm);
                map_Yzm.put(StaticValue.phone, phone);
                OkHttpManager.getInstance().postRequest(map_Yzm, this, StaticValue.Postyzm);
                // 和验证码登录一样，发出请求即开始倒计时，倒计时期间隐藏获取验证码
                tvGetCode.setVisibility(View.GONE);
                tvDownTime.setVisibility(View.VISIBLE);
                Message msg = mHandler.obtainMessage();
                msg.what = START_COUNTING;
                msg.obj = COUNT_NUMBER;
                // The countdown starts whether or not the request later succeeds. After a 10 ms
                // delay the first message shows "60s".
                mHandler.sendMessageDelayed(msg, 10);
                break;
            case R.id.btn_register:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Checks run in the order phone, code, password. Only the first failure is shown,
                // and nothing is sent unless all three pass.
                if (!ValidateUtils.isPhoneValid(phone)) {
                    ShowToast(getApplication(), "手机号格式不正确！");
                } else if (!ValidateUtils.isCodeValid(code)) {
                    ShowToast(getApplication(), "验证码格式不正确！");
                } else if (!ValidateUtils.isPasswordValid(password)) {
                    ShowToast(getApplication(), "密码格式不正确！");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put(StaticValue.service, StaticValue.Register);
                    map.put(StaticValue.phone, phone);
                    map.put(StaticValue.yzm, code);
                    // Unlike the other fields, the password goes under a literal key rather than a
                    // StaticValue constant.
                    map.put("password", password);
                    OkHttpManager.getInstance().postRequest(map, this, StaticValue.Register);
                }
                break;
        }
    }

    @Override
    public void onFailure(String Tag, String response) {
        // Every failure shows the same toast, whichever request failed. A countdown already
        // running keeps going.
        ShowToast(getApplication(), "网络出现故障");
    }

    @Override
    public void onResponse(String Tag, String response) {
        // A code of "0" means success for both requests.
        String code = GsonUtils.getCode(response);
        if (Tag.equals(StaticValue.Postyzm)) {
            ShowToast(getApplication(), code.equals("0") ? "验证码已发送" : "网络出现故障");
        } else if (Tag.equals(StaticValue.Register)) {
            if (code.equals("0")) {
                ShowToast(getApplication(), "注册成功");
                finish();
            } else if (code.equals("2")) {
                ShowToast(getApplication(), "验证码错误");
            } else {
                ShowToast(getApplication(), "网络出现故障");
            }
        }
    }

    private class MyHandler extends Handler {

        /**
         * 每秒减一并显示，到 0 时重新显示获取验证码
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_COUNTING:
                    // Trace from 60: it shows 60s at once, then 59s through 0s one second apart.
                    // That is 61 displays, and the link comes back about 60 seconds after the tap.
                    int count = (int) msg.obj;//当前秒数
                    tvDownTime.setText(count + "s");
                    // Each message schedules the next one with the count reduced by one, so only
                    // one message is pending at a time.
                    if (count > 0) {
                        Message msg1 = obtainMessage();
                        msg1.what = START_COUNTING;
                        msg1.obj = count - 1;
                        sendMessageDelayed(msg1, 1000);
                    } else {
                        tvGetCode.setVisibility(View.VISIBLE);
                        tvDownTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
