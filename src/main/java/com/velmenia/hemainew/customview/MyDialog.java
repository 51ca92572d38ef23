/*
 * Dialog that shows the given layout centred and applies any positive width or height, in pixels,
 * to its window.
 */
package com.velmenia.hemainew.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的居中对话框；宽、高为 0 时按内容大小显示
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A value of 0 or below leaves that dimension at what the window attributes already
            // held.
            if (width > 0) params.width = width;
            if (height > 0) params.height = height;
            window.setAttributes(params);
        }
    }
}
