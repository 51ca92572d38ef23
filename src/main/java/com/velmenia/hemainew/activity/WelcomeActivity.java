/*
 * Splash screen that, when it starts a fresh task, waits three seconds and then opens the guide,
 * the login screen or the main screen before closing itself. A timer task makes the choice from
 * GuideTag, which initView reads from DBDao, and from DateUtil.isLogin(). On the logged-in path it
 * also starts an IM login with the account and token from AuthPreferences. The login callback
 * records the account in DemoCache and checks the MyIsLogin flag that other screens share.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.NetEase.DemoCache;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    private DBDao db;
    /**
     * Guide flag read from the database. The timer task treats 2 as the value that skips the
     * guide; any other value, including 0, opens GuideActivity.
     */
    private int GuideTag;

    @Override
    protected int layoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

        //初始化 单例模式
        db = DBDao.getInstance();

        //从数据库中获取是否显示引导页的标志
        GuideTag = GetGuideTag();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash closes at once when the launch only brought an existing task forward, or when
        // other activities already sit below it in the task. So only a fresh launch shows it and
        // schedules navigation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else if (!isTaskRoot()) {
            finish();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // The task runs once after 3000 ms on the timer's own thread, not the main thread. The
            // timer is not kept, so nothing here cancels it if the user leaves the splash first.
            Timer timer = new Timer();
            timer.schedule(new MyTask(), 3000);
        }
    }


    /**
     * 进行自动登录
     */
    public void doLogin(final String account, String token) {
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        DemoCache.setAccount(account);

                        // If MyIsLogin.isIntent() is false, this opens MainActivity unless the
                        // timer has already opened it and closed the splash; otherwise it clears
                        // the flag and backs out of this screen.
                        if (!MyIsLogin.isIntent()) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            if (!isFinishing()) startActivity(intent);
                        } else {
                            MyIsLogin.setIsIntent(false);
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure code is neither checked nor shown; the user only sees a
                        // toast.
                        ShowToast(WelcomeActivity.this, "网络不稳定");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ShowToast(WelcomeActivity.this, "网络异常");
                    }
                };

        // 调用登录
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(callback);
    }

    /**
     * 从数据库中获取是否显示引导页
     */
    public int GetGuideTag() {
        return db.getGuideTag();
    }

    // 启动Timer 实现程序的自动操作
    class MyTask extends TimerTask {

        @Override
        public void run() {

            // Example: GuideTag 2 with DateUtil.isLogin() true starts MainActivity and then the IM
            // login. GuideTag 2 with it false opens LoginActivity with status 1, isIntent 0 and
            // isSkippable true.
            if (GuideTag == 2) {

                if (DateUtil.isLogin()) {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    doLogin(AuthPreferences.getUserAccount(), AuthPreferences.getUserToken());
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("isIntent", 0);
                    intent.putExtra("isSkippable", true);

                    startActivity(intent);
                }

            } else {
                Intent intent_guide = new Intent(WelcomeActivity.this, GuideActivity.class);
                startActivity(intent_guide);
            }
            // Every branch reaches this line, so the splash finishes right after starting the next
            // screen, whatever the login callback later does.
            finish();//消毁当前页面
        }
    }


}
