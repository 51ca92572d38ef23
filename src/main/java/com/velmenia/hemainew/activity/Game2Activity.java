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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Game2Activity extends BaseActivity {

    private DBDao db;
    private Info info;
    private ImageView activity_Game2_RGameBtn;
    /**
     * Dialog fields are reassigned each time their builder method runs, and the anonymous
     * listeners reach them through the field rather than a local copy.
     */
    private Dialog dialog_help, dialog_rule, dialog_end,Gift_Dialog;
    private ImageView dialog_endgame_LEndDialog, dialog_rule_end;
    private RelativeLayout dialog_endgame_LGameRule, dialog_endgame_LEndGame;
    private TextView btn_cancel, btn_sure;
    private WebView activity_Game2_WebView;
    private TextView dialog_gift_Txt1,dialog_gift_TCard,dialog_gift_TMarket,dialog_gift_TAnswer,dialog_gift_Txt2,
            dialog_gift_Gift2,dialog_gift_TGift;
    /**
     * Stored user's id as text; it is appended to the turntable URL as the uid query parameter.
     */
    private String uid;

    @Override
    protected int layoutId() {
        return R.layout.activity_game2;
    }

    @Override
    protected void initView() {
        // db must be assigned before GetUserInfo runs, since that method reads the user through
        // it.
        db = DBDao.getInstance();
        activity_Game2_RGameBtn = (ImageView) findViewById(R.id.activity_Game2_RGameBtn);
        // The activity itself is the listener; clicks arrive in onClick, which routes this button
        // to HelpDialog.
        activity_Game2_RGameBtn.setOnClickListener(this);
        info = GetUserInfo();
        uid = String.valueOf(info.getId());
        activity_Game2_WebView = (WebView) findViewById(R.id.activity_Game2_WebView);
        // Runs last so the WebView field is already found when the page is configured and loaded.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_Game2_RGameBtn:
                HelpDialog();
                break;
            default:
                break;
        }
    }

    private void initWebView(final String uid) {

        activity_Game2_WebView.getSettings().setJavaScriptEnabled(true);
        // For example, a stored id of 42 loads turntable.html?uid=42.
        activity_Game2_WebView.loadUrl("https://api.game-app.example/clientweb/turntable.html?uid="+uid);
        activity_Game2_WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = true;
                Uri uri = Uri.parse(url);
                // The page reports the prize through js://webview?code=...&type=...&prizetimes=...
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        String code = uri.getQueryParameter("code");
                        String type = uri.getQueryParameter("type");
                        String prizetimes = uri.getQueryParameter("prizetimes");
                        try {
                            // getQueryParameter has already decoded once; this second decode turns
                            // a value that was percent-encoded twice into plain text, and also
                            // turns any plus sign into a space.
                            String prize = URLDecoder.decode(code, "UTF-8");
                            // type is passed through unchanged together with the decoded prize and
                            // prizetimes, which the answer button later compares against 3.
                            GiftDialog(type, prize, prizetimes);
                        } catch (UnsupportedEncodingException e) {
                            // On a decoding failure no dialog is shown, and the URL is still
                            // consumed because override stays true.
                            e.printStackTrace();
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

    @Override
    public void onPause() {

        super.onPause();
        // pauseTimers is process-wide: it halts the timers of every WebView in the app, which is
        // why GameActivity resumes them when it comes back.
        activity_Game2_WebView.onPause();
        activity_Game2_WebView.pauseTimers();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Undoes the process-wide pauseTimers from onPause before the view itself resumes.
        activity_Game2_WebView.resumeTimers();
        activity_Game2_WebView.onResume();
    }

    /**
     * Builds the full-screen result dialog. prize selects one of four sets of labels, and the
     * answer button decides whether the user draws again, leaves this screen or goes to
     * MainActivity.
     */
    private void GiftDialog(String type, String prize,String prizetimes) {
        Gift_Dialog = new Dialog(Game2Activity.this, R.style.Dialog_Fullscreen);
        Gift_Dialog.setContentView(R.layout.dialog_gift);
        dialog_gift_Txt1 = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_Txt1);
        dialog_gift_TCard = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_TCard);
        dialog_gift_TMarket = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_TMarket);
        dialog_gift_TAnswer = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_TAnswer);
        dialog_gift_Txt2 = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_Txt2);
        dialog_gift_Gift2 = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_Gift2);
        dialog_gift_TGift = (TextView) Gift_Dialog.findViewById(R.id.dialog_gift_TGift);
        // Draw-again result: the labels read as another spin, and TAnswer gets the draw-again text
        // that its click handler checks later.
        if (prize.equals("再抽一次")) {
            dialog_gift_TGift.setText("再抽一次");
            dialog_gift_Txt2.setText("可享受大转盘");
            dialog_gift_Gift2.setText("在抽一次机会");
            dialog_gift_TCard.setText("再抽一次");
            dialog_gift_TAnswer.setText("再抽一次");
        } else if (prize.equals("谢谢参与")) {
            dialog_gift_Txt1.setText("很抱歉您没有抽中大奖");
            dialog_gift_TGift.setVisibility(View.GONE);
            dialog_gift_Txt2.setText("再接再厉我看好你哟");
            dialog_gift_Gift2.setVisibility(View.GONE);
            dialog_gift_TCard.setText("。。。");
        } else if (prize.contains("配送")) {
            dialog_gift_TGift.setText("免配送一次");
            dialog_gift_Gift2.setText("配送费");
            dialog_gift_TCard.setText("免配送一次");
        } else {
            dialog_gift_TGift.setText(prize + "积分");
            double money = Double.valueOf(prize) / 100;
            // Concatenation prints the double as Java formats it, so a prize of 100 shows as 1.0.
            dialog_gift_Gift2.setText(money + "");
            dialog_gift_TCard.setText(prize);
        }
        dialog_gift_TMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gift_Dialog.dismiss();
                Intent intent = new Intent(Game2Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        dialog_gift_TAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draw-again text is set only by the retry branch above, so in that case
                // closing the dialog returns the user to the wheel.
                if (dialog_gift_TAnswer.getText().toString().equals("再抽一次")) {
                    Gift_Dialog.dismiss();
                }else if(Integer.valueOf(prizetimes) < 3 ){
                    Gift_Dialog.dismiss();
                    onBackPressed();
                }else {
                    ShowToast(Game2Activity.this,"今天的3次答题已经用完，请明天再来");
                    Intent intent = new Intent(Game2Activity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Not cancelable: back or an outside tap won't close it, so only the buttons end it.
        Gift_Dialog.setCancelable(false);
        Window dialogWindow = Gift_Dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT on both sides with centre gravity makes the dialog fill the screen; every
        // dialog builder here repeats this window setup.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        Gift_Dialog.show();
    }

    /**
     * Help menu with three choices: rules, quit or close. The chosen next dialog is shown before
     * this one is dismissed.
     */
    private void HelpDialog() {
        dialog_help = new Dialog(Game2Activity.this, R.style.MyDialog);
        dialog_help.setContentView(R.layout.dialog_gamehelp);
        dialog_endgame_LEndDialog = (ImageView) dialog_help.findViewById(R.id.dialog_endgame_LEndDialog);
        dialog_endgame_LGameRule = (RelativeLayout) dialog_help.findViewById(R.id.dialog_endgame_LGameRule);
        dialog_endgame_LEndGame = (RelativeLayout) dialog_help.findViewById(R.id.dialog_endgame_LEndGame);
        // Not cancelable, so the user must pick one of the three views.
        dialog_help.setCancelable(false);

        dialog_endgame_LGameRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Shows the rules. The close image dismisses it, and since setCancelable is never called it
     * also closes with back.
     */
    private void RuleDialog() {
        dialog_rule = new Dialog(Game2Activity.this, R.style.MyDialog);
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
    /**
     * Quit confirmation: btn_sure closes the dialog and leaves the user on the turntable, while
     * btn_cancel starts MainActivity without dismissing the dialog first.
     */
    private void EndDialog() {
        dialog_end = new Dialog(Game2Activity.this, R.style.Dialog_Fullscreen);
        dialog_end.setContentView(R.layout.dialog_endgame);
        btn_sure = (TextView) dialog_end.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) dialog_end.findViewById(R.id.btn_cancel);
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
                Intent intent = new Intent(Game2Activity.this, MainActivity.class);
                startActivity(intent);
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

}
