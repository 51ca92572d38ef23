/*
 * Shows two order entries, history and today, and opens OrderActivity for the chosen one only when
 * the user is logged in. onCreateView inflates the layout, and intView wires both rows to onClick.
 * onClick checks DateUtil.isLogin() and then either passes a "History" or "Today" tag to
 * Intent_Order, or shows a login prompt and hands off to the login screen through MainActivity.
 */
package com.velmenia.hemainew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.OrderActivity;
import com.velmenia.hemainew.utils.DateUtil;

public class OrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in intView from getActivity(), so the host must be a MainActivity or the cast throws
     * ClassCastException; onClick uses it for the toast and the login launch.
     */
    private MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        intView(rootView);

        return rootView;
    }

    private void intView(View rootView) {
        mainActivity = (MainActivity) getActivity();
        RelativeLayout fragment_Order_RHistory = (RelativeLayout) rootView.findViewById(R.id.fragment_Order_RHistory);//历史订单
        fragment_Order_RHistory.setOnClickListener(this);
        RelativeLayout fragment_Order_RToday =(RelativeLayout) rootView.findViewById(R.id.fragment_Order_RToday);//今日订单
        fragment_Order_RToday.setOnClickListener(this);
    }

    /**
     * Tag is stored under the extra key "OrderFragmentTag"; the only callers here pass "History"
     * or "Today".
     */
    public void Intent_Order(String Tag) {
        Intent intent_order = new Intent(getActivity(), OrderActivity.class);
        intent_order.putExtra("OrderFragmentTag", Tag);
        startActivity(intent_order);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_Order_RHistory:
                // The login state is checked on every tap, so a user who logs in on another screen
                // can open orders on the next tap without recreating this fragment.
                if (DateUtil.isLogin()) {
                    Intent_Order("History");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();

                }

                break;
            case R.id.fragment_Order_RToday:
                if (DateUtil.isLogin()) {
                    Intent_Order("Today");
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();

                }
                break;
        }
    }
}
