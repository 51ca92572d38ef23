/*
 * Sets up process-wide state when the application starts. It initialises the database, the
 * managers and the logging and sharing helpers. It then restores the server host saved by an
 * earlier run, starts the NIMClient messaging SDK with a parser for custom attachments, and
 * registers two broadcast receivers. One receiver passes every connectivity change to
 * NetworkManager's listeners. The other installs the update package once the download whose id
 * AppManager recorded has finished.
 */
package com.velmenia.hemainew.base;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.manager.AppManager;
import com.velmenia.hemainew.manager.CustomerManager;
import com.velmenia.hemainew.manager.LogManager;
import com.velmenia.hemainew.manager.NetworkManager;
import com.velmenia.hemainew.message.CustomAttachParser;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.AppUtils;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.io.File;

/**
 * 程序入口：初始化数据库、各个管理类，恢复上次选择的服务器地址，并监听网络变化
 */
public class MyApplication extends Application {

    /**
     * 服务器上有新版本时为 true，关于页面据此显示更新提示
     */
    public static boolean hasNewVersion;

    @Override
    public void onCreate() {
        super.onCreate();

        DBDao.getInstance().init(this);
        AddressManager.init(this);
        CustomerManager.init(this);
        AppManager.init(this);
        NetworkManager.init(this);
        LogManager.init(this);
        LogUtils.init(this);
        // packLog runs only after both LogManager and LogUtils have been initialised on the lines
        // above.
        LogManager.getInstance().packLog();
        ShareUtils.init(this);
        AuthPreferences.init(this);

        //恢复上次选择的服务器地址
        String host = getSharedPreferences("server-host", MODE_PRIVATE).getString("current-server-host", null);
        // A missing or empty saved value leaves HOST at its default, and StaticValue.update() is
        // then skipped as well.
        if (host != null && !host.isEmpty()) {
            StaticValue.HOST = host;
            StaticValue.update();
        }

        //云信：初始化并注册自定义消息的解析器
        NIMClient.init(this);
        // getService is called only after NIMClient.init on the previous line.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        //网络变化时通知 NetworkManager 的监听者
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's contents are not inspected, so every connectivity broadcast
                // produces one notification.
                NetworkManager.getInstance().notifyNetworkStatusChange();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //更新包下载完成后交给系统安装（文件是 AppUtils.downloadApk 指定的路径）
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When the id extra is missing the result is -1. Only the download whose id
                // AppManager holds leads to an install, and any other finished download is
                // ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == AppManager.getInstance().getDownloadApkId()) {
                    // The package is looked up by a fixed file name in the public Downloads
                    // directory.
                    AppUtils.installApk(context, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "倪的菜.apk"));
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
