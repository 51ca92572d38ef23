package com.velmenia.hemainew.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    /**
     * 显示Toast
     * None once the fragment has left its screen: a reply parsed after that passes getActivity(), null.
     */
    public void ShowToast(Context context, String toastStr) {
        if (context == null) return;
        Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
    }
}
