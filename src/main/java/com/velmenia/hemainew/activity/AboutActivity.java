/*
 * Shows the app's about screen: the installed version name, a new-version marker driven by
 * MyApplication.hasNewVersion, and the label for the server host index saved in the "server-host"
 * preferences. Tapping the check-version row sends a request to the version API through the shared
 * HttpClientManager client. Its callback runs off the main thread, compares the server's Android
 * version number with the installed versionCode, and posts either an update dialog or a toast back
 * to the UI thread. The callback writes update_url and content, which the dialog's update button
 * reads later. Choosing a server host stores the index and host string, calls
 * StaticValue.update(), and logs out to the login screen; initView sets the row that opens this
 * chooser to GONE.
 */
package com.velmenia.hemainew.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.MyApplication;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.manager.AppManager;
import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ActivityCollector;
import com.velmenia.hemainew.utils.AppUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shows the tip text for the selected host index; initView and the host chooser both set it.
     */
    private TextView serverHost;
    /**
     * Download address from the last successful version check; it is written on the OkHttp
     * callback thread and read when the update button is tapped.
     */
    String update_url;
    /**
     * Update notes from the last successful version check, passed to showUpdateDialog.
     */
    String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_about);
        initView();
        initListener();
        // Registration lets ActivityCollector.finishAll() in logout close this screen; onDestroy
        // removes it again.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    private void initView() {
        TextView mTvtitle = (TextView) findViewById(R.id.tv_title);
        mTvtitle.setText("关于");
        TextView mTvVersionName = (TextView) findViewById(R.id.tv_version_name);
        mTvVersionName.setText("小店 " + getVersionName());
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift.
        if (MyApplication.hasNewVersion) {
            findViewById(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_new).setVisibility(View.INVISIBLE);
        }
        // With this row GONE, the rl_change_server_host case in onClick cannot be triggered from
        // this layout.
        findViewById(R.id.rl_change_server_host).setVisibility(View.GONE);
        this.serverHost = (TextView) this.findViewById(R.id.tv_server_host);
        SharedPreferences sp = this.getSharedPreferences("server-host", Context.MODE_PRIVATE);
        // The index defaults to 0 when nothing has been saved. It must be lower than the length of
        // server_host_tip: a saved 2 with a two-entry array throws ArrayIndexOutOfBoundsException.
        int currentSelected = sp.getInt("current-selected", 0);
        String[] serverHostTips = this.getResources().getStringArray(R.array.server_host_tip);
        this.serverHost.setText(serverHostTips[currentSelected]);
    }

    private void initListener() {
        findViewById(R.id.rl_check_version).setOnClickListener(this);
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.rl_change_server_host).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_change_server_host:
                showServerHostListDialog();
                break;
            case R.id.rl_check_version:
                checkVersion();
                break;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns an empty string if the package lookup fails, so the label then reads just "小店 ".
     */
    private String getVersionName() {
        String versionName = "";
        try {
            PackageManager packagemanger = getPackageManager();
            PackageInfo packageinfo = packagemanger.getPackageInfo(getPackageName(), 0);
            versionName = packageinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 0 if the lookup fails, so any server version above 0 then counts as newer.
     */
    private int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packagemanger = getPackageManager();
            PackageInfo packageinfo = packagemanger.getPackageInfo(getPackageName(), 0);
            versionCode = packageinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void checkVersion() {
        // API_PATH must be a well-formed http(s) URL, since HttpUrl.parse returns null otherwise.
        // The request is a GET carrying service=CheckAppVersion as a query parameter.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(StaticValue.API_PATH).newBuilder();
        httpBuilder.addQueryParameter("service", StaticValue.CheckAppVersion);
        Request request = new Request.Builder().url(httpBuilder.build()).build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread. Every toast
        // or dialog is therefore posted with runOnUiThread.
        HttpClientManager.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AboutActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AboutActivity.this.showToast("网络有问题，版本号获取失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the whole text is kept in s.
                String s = response.body().string();
                try {
                    // The expected shape is
                    // {"data":{"code":...,"info":{"android":...,"content":...,"url":...}}}.
                    JSONObject data = new JSONObject(s).optJSONObject("data");
                    // optInt yields 0 when "code" is absent, so a missing code is handled like
                    // success.
                    Integer code = data.optInt("code");
                    if (code == 0) {
                        JSONObject info = data.optJSONObject("info");
                        String versionCode = info.optString("android");
                        // Both fields are assigned before the UI runnable is posted, so
                        // showUpdateDialog and the update button see this response's values.
                        content = info.optString("content");
                        update_url = info.optString("url");
                        // The server's "android" string is parsed as an int. Example: server "12"
                        // against installed 11 opens the dialog; "11" shows the up-to-date toast.
                        if (Integer.parseInt(versionCode) > AboutActivity.this.getVersionCode()) {
                            AboutActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateDialog(content);
                                }
                            });
                        } else {
                            AboutActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AboutActivity.this.showToast("已经是最新版本！");
                                }
                            });
                        }
                    } else {
                        AboutActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("版本号获取失败！");
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog is not cancelable, so only the close icon or the update row dismisses it. The
     * content argument fills the notes text.
     */
    private void showUpdateDialog(String content) {
        View view = getLayoutInflater().inflate(R.layout.update_diaolg, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView update_content = (TextView) view.findViewById(R.id.update_content);
        final RelativeLayout update = (RelativeLayout) view.findViewById(R.id.rl_update);
        final MyDialog builder = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        update_content.setText(content);
        builder.setCancelable(false);
        builder.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                builder.cancel();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                // Starts the download from update_url and keeps the returned id in the AppManager
                // singleton.
                long downloadApkId = AppUtils.downloadApk(AboutActivity.this, update_url);
                AppManager.getInstance().setDownloadApkId(downloadApkId);
            }
        });


    }

    /**
     * Opens a single-choice list with the saved index preselected; picking an entry applies it
     * immediately, with no confirm button.
     */
    private void showServerHostListDialog() {
        final SharedPreferences sp = this.getSharedPreferences("server-host", Context.MODE_PRIVATE);
        int currentSelected = sp.getInt("current-selected", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换服务器地址")
                .setSingleChoiceItems(R.array.server_host_option, currentSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("current-selected", which);
                        // server_host, server_host_tip and server_host_option are all indexed by
                        // the same which, so their entries must stay in the same order.
                        String[] serverHosts = AboutActivity.this.getResources().getStringArray(R.array.server_host);
                        // HOST is assigned before it is saved and before StaticValue.update()
                        // runs, so both see the new host.
                        StaticValue.HOST = serverHosts[which];
                        editor.putString("current-server-host", StaticValue.HOST);
                        // apply() writes to disk asynchronously, but the in-memory preferences
                        // change at once.
                        editor.apply();
                        StaticValue.update();

                        String[] serverHostTips = AboutActivity.this.getResources().getStringArray(R.array.server_host_tip);
                        AboutActivity.this.serverHost.setText(serverHostTips[which]);

                        // Every host switch ends the session and returns to the login screen, even
                        // when the same entry is picked again.
                        AboutActivity.this.logout();
                        dialog.dismiss();
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Steps run in order: log out of the NIM AuthService, clear the saved account, set login tag
     * 1, and finish every registered activity. Login starts last, so finishAll does not close it;
     * isSkippable is passed as true.
     */
    private void logout() {
        // 登出云信
        NIMClient.getService(AuthService.class).logout();
        // 清除缓存&本地数据;
        AuthPreferences.delCount();
        // 设置登录标签 返回登录页面
        DBDao.getInstance().saveOrUpdateLoginTag(1);
        ActivityCollector.finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isSkippable", true);
        this.startActivity(intent);
    }

}
