package com.velmenia.hemainew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.log.LogUtils;

public class GameActivity extends BaseActivity {

    private static final String TAG = GameActivity.class.getSimpleName();
    private DBDao db;
    private Info info;
    private ImageView activity_Game_RGameBtn;
    private Dialog dialog_help, dialog_rule, dialog_end;
    private ImageView dialog_endgame_LEndDialog, dialog_rule_end;
    private RelativeLayout dialog_endgame_LGameRule, dialog_endgame_LEndGame;
    private TextView btn_cancel, btn_sure;
    private WebView activity_Game_WebView;
    private String uid;

    @Override
    protected int layoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {

        db = DBDao.getInstance();
        activity_Game_RGameBtn = (ImageView) findViewById(R.id.activity_Game_RGameBtn);
        activity_Game_RGameBtn.setOnClickListener(this);
        info = GetUserInfo();
        uid = String.valueOf(info.getId());
        // Logs the user id at error level under the class-name tag.
        LogUtils.e(TAG, uid);
        activity_Game_WebView = (WebView) findViewById(R.id.activity_Game_WebView);
        initWebView(uid);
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
        // The rules dialog appears every time this activity is created, after the base class has
        // set up the screen.
        RuleDialog();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_Game_RGameBtn:
                HelpDialog();
                break;
            default:
                break;
        }
    }

    private void initWebView(final String uid) {

        activity_Game_WebView.getSettings().setJavaScriptEnabled(true);
        // For example, user id 7 gives index.html?uid=7; the same URL is rebuilt in the result
        // handler and in onResume.
        activity_Game_WebView.loadUrl("https://api.game-app.example/clientweb/index.html?uid=" + uid);
        activity_Game_WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = true;
                Uri uri = Uri.parse(url);
                // The page reports its result through js://webview?code=...
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        String code = uri.getQueryParameter("code");
                        // code "0" opens the turntable screen; any other value, such as "1",
                        // reloads the game so the user plays again. code must be present, since
                        // equals is called on it.
                        if(code.equals("0")){
                            LogUtils.e(TAG, "code=0");
                            Intent intent_game2 = new Intent(GameActivity.this, Game2Activity.class);
                            startActivity(intent_game2);
                        }else{
                            LogUtils.e(TAG, "code=1");
                            activity_Game_WebView.loadUrl("https://api.game-app.example/clientweb/index.html?uid="+uid);
                        }
                    }
                } else {
                    // Any other scheme falls back to the default WebViewClient behaviour.
                    override = super.shouldOverrideUrlLoading(view, url);
                }
                return override;
            }
        });
    }

    public Info GetUserInfo() {

        // initView calls getId on the result, so a stored user must exist.
        return db.getUserInfo();
    }

    private void HelpDialog() {

        dialog_help = new Dialog(GameActivity.this, R.style.MyDialog);
        dialog_help.setContentView(R.layout.dialog_gamehelp);
        dialog_endgame_LEndDialog = (ImageView) dialog_help.findViewById(R.id.dialog_endgame_LEndDialog);
        dialog_endgame_LGameRule = (RelativeLayout) dialog_help.findViewById(R.id.dialog_endgame_LGameRule);
        dialog_endgame_LEndGame = (RelativeLayout) dialog_help.findViewById(R.id.dialog_endgame_LEndGame);
        dialog_help.setCancelable(false);

        dialog_endgame_LGameRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules dialog is built and shown before help is dismissed.
                RuleDialog();
                dialog_help.dismiss();
            }
        });
        dialog_endgame_LEndGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndDialog();
                dialog_help.dismiss();
            }
        });
        dialog_endgame_LEndDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_help.dismiss();
            }
        });
        Window dialogWindow = dialog_help.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog_help.show();
    }

    private void RuleDialog() {
        dialog_rule = new Dialog(GameActivity.this, R.style.MyDialog);
        dialog_rule.setContentView(R.layout.dialog_game_rule);
        dialog_rule_end = (ImageView) dialog_rule.findViewById(R.id.dialog_rule_end);
        dialog_rule_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_rule.dismiss();
            }
        });
        Window dialogWindow = dialog_rule.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog_rule.show();
    }

    private void EndDialog() {
        dialog_end = new Dialog(GameActivity.this, R.style.Dialog_Fullscreen);
        dialog_end.setContentView(R.layout.dialog_endgame);
        btn_sure = (TextView) dialog_end.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) dialog_end.findViewById(R.id.btn_cancel);
        // Not cancelable, so only the two buttons close it.
        dialog_end.setCancelable(false);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_end.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the turntable screen, cancelling here closes the dialog and finishes this
                // activity, returning to whatever started it.
                dialog_end.dismiss();
                finish();
            }
        });
        Window dialogWindow = dialog_end.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog_end.show();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Game2Activity's onPause pauses WebView timers for the whole process, so they must be
        // resumed here or this page's scripts would stay frozen after coming back.
        activity_Game_WebView.resumeTimers();
        activity_Game_WebView.onResume();
        // Reloading on every resume restarts the game; on first launch this loads the same URL
        // that initView already requested.
        activity_Game_WebView.loadUrl("https://api.game-app.example/clientweb/index.html?uid="+uid);
    }
}
