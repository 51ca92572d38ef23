/*
 * Dialog subclass that only passes the context and theme resource to Dialog.
 */
package com.velmenia.hemainew.customview;

import android.app.Dialog;
import android.content.Context;

/**
 * 直播间的提示对话框，布局由调用者 setContentView 设置
 */
public class HeadDialog extends Dialog {

    public HeadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
