/*
 * Shows the buy-process web page from the current server host with JavaScript enabled, plus a
 * return button that acts like the back key.
 */
package com.velmenia.hemainew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.StaticValue;

/**
 * 购买流程：MineNextActivity 中显示后台的说明网页
 */
public class BuyProcessFragment extends BaseFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching; the fragment manager adds it to the container.
        View rootView = inflater.inflate(R.layout.fragment_buyprocess, container, false);
        RelativeLayout fragment_buyprocess_LReturn = (RelativeLayout) rootView.findViewById(R.id.fragment_buyprocess_LReturn);
        fragment_buyprocess_LReturn.setOnClickListener(this);
        WebView fragment_buyprocess_WebView = (WebView) rootView.findViewById(R.id.fragment_buyprocess_WebView);
        // JavaScript is turned on before the page loads.
        fragment_buyprocess_WebView.getSettings().setJavaScriptEnabled(true);
        // HOST is read here, so a switched server host is used.
        fragment_buyprocess_WebView.loadUrl(StaticValue.HOST + "/clientweb/buyProcess.html");
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_buyprocess_LReturn:
                // This goes through the activity's normal back handling instead of removing the
                // fragment directly.
                getActivity().onBackPressed();
                break;
        }
    }
}
