/*
 * Shows the user agreement as a web page in a WebView, with a back control that leaves the screen.
 * initView only looks up the views and attaches the click handler, and the page is loaded once
 * from onCreate.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    private RelativeLayout activity_Agreement_RBack;
    private WebView activity_Agreement_WebView;

    @Override
    protected int layoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        activity_Agreement_RBack=(RelativeLayout)findViewById(R.id.activity_Agreement_RBack);
        activity_Agreement_RBack.setOnClickListener(this);
        activity_Agreement_WebView=(WebView)findViewById(R.id.activity_Agreement_WebView);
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
        // Depends on activity_Agreement_WebView having been set by initView before this call.
        initWebView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_Agreement_RBack: //返回
                // The back control acts the same as the system Back key.
                onBackPressed();
                break;
        }

    }

    public void onBackPressed(){
        super.onBackPressed();
    }

    private void initWebView(){
        // JavaScript is turned on before loading, so the page's scripts run from the first load.
        activity_Agreement_WebView.getSettings().setJavaScriptEnabled(true);
        activity_Agreement_WebView.loadUrl("https://api.market.example/clientweb/userAgreement.html");
    }
}
