/*
 * Runs the invitation screen. The invite button opens a dialog docked at the bottom of the screen,
 * whose two icons share a web page through ShareSDK's WeChat platform, and the return row hands
 * back navigation to the hosting MineNextActivity. onCreateView caches the activity and IntView
 * wires both views to onClick. ShowDialog builds and styles a fresh dialog each time it is opened
 * and keeps it in alertDialog1 so the close row can dismiss it.
 */
package com.velmenia.hemainew.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cast from getActivity() in onCreateView, so the host must be a MineNextActivity; it is used
     * only for the back action.
     */
    private MineNextActivity mineNextActivity;
    /**
     * Replaced on every ShowDialog call, so the close listener always dismisses the dialog that
     * was built last.
     */
    private AlertDialog alertDialog1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_recommend,container,false);
        mineNextActivity = (MineNextActivity) getActivity();
        IntView(rootview);

        return rootview;
    }

    public void IntView(View rootview) {
        Button fragment_Recommend_BInvitation = (Button) rootview.findViewById(R.id.fragment_Recommend_BInvitation);
        fragment_Recommend_BInvitation.setOnClickListener(this);
        RelativeLayout fragment_Recommend_LReturn = (RelativeLayout) rootview.findViewById(R.id.fragment_Recommend_LReturn);

        fragment_Recommend_LReturn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_Recommend_BInvitation:
                ShowDialog();
                break;
            case R.id.fragment_Recommend_LReturn:
                mineNextActivity.onBackPressed();
                break;
        }
    }

    /**
     * Builds share parameters with a title, promotional text, a landing page link and an image
     * link, then passes them to the WeChat platform object from ShareSDK. No listener is set here,
     * so the outcome of the share is not reported back to this fragment.
     */
    public void WShared() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(4);//网页分享
        params.setTitle("鲜蔬坊，看得见的菜市场");
        params.setText("推荐有礼，新用户注册就送70元");
        params.setUrl("https://api.shop.example/clientweb/recommend.html");
        params.setImageUrl("https://api.shop.example/clientweb/weixin.jpg");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(params);
    }

    public void ShowDialog() {
        View viewList = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shared, null);
        ImageView dialog_shared_IWechat = (ImageView) viewList.findViewById(R.id.dialog_shared_IWechat);
        dialog_shared_IWechat.setOnClickListener(new View.OnClickListener() {//好友分享
            @Override
            public void onClick(View v) {
                WShared();
            }
        });
        // Both icons call WShared, so they send the same parameters to the same Wechat platform.
        ImageView dialog_shared_IFriends = (ImageView) viewList.findViewById(R.id.dialog_shared_IFriends);
        dialog_shared_IFriends.setOnClickListener(new View.OnClickListener() {//朋友圈分享
            @Override
            public void onClick(View v) {
                WShared();
            }
        });
        RelativeLayout dialog_shared_Rclose = (RelativeLayout) viewList.findViewById(R.id.dialog_shared_Rclose);//关闭对话框
        dialog_shared_Rclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        // Cancelable, so the back key also closes the dialog, not only the close row.
        alertDialog1 = new AlertDialog
                .Builder(getContext())
                .setView(viewList)
                .setCancelable(true)//能够取消
                .create();
        // The window is fetched before show() but its attributes are changed after it. They are
        // then written back with setAttributes so the dialog spans the full width, sizes to its
        // content and sits on the bottom edge.
        Window window1 = alertDialog1.getWindow();
        alertDialog1.show();
        WindowManager.LayoutParams layoutParams = window1.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window1.setGravity(Gravity.BOTTOM);//设置Dialog从窗体底部弹出
        window1.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        window1.setAttributes(layoutParams);
        // With the background drawable cleared, the inflated dialog_shared layout supplies the
        // visible background, and mystyle supplies the window's animations.
        window1.setBackgroundDrawable(null);
        window1.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp1 = window1.getAttributes();
        window1.setAttributes(lp1);
    }
}
