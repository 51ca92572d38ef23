/*
 * Builds a dialog showing an animated loading image and returns it without showing it. The layout
 * is inflated, its ImageView receives the animation drawable, and the animation starts before the
 * dialog is created.
 */
package com.velmenia.hemainew.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velmenia.hemainew.R;

public class MProgressDiaLog {
	public static Dialog createLoading(Context context, Resources resources) {// 创建一个dialog
		Dialog alertDialog;// 定义一个弹出框对象

		LayoutInflater lif = LayoutInflater.from(context);
		View v = lif.inflate(R.layout.dialog_progress, null);// 加载layout
		ImageView imageView = (ImageView) v.findViewById(R.id.Dialog_Ima);
		// 加载动画
		AnimationDrawable animationDrawable = (AnimationDrawable) resources.getDrawable(R.drawable.pragress);
		// 使用ImageView显示动画
		imageView.setImageDrawable(animationDrawable);
		// The animation is started here, so it is already running when the caller shows the
		// dialog.
		animationDrawable.start();

		alertDialog = new Dialog(context, R.style.Dialog_FS);
		alertDialog.setContentView(v);
		return alertDialog;
	}
}
