package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.velmenia.hemainew.sharesdk.onekeyshare.CustomerLogo;
import com.velmenia.hemainew.sharesdk.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * 平台列表页面：从底部弹出，列出微信和自定义图标；横竖屏子类决定锁定的方向和适配器，
 * 页面关闭后恢复宿主原来的方向
 */
public abstract class PlatformPage {
	private final OnekeyShareThemeImpl impl;
	private Activity activity;
	private int hostOrientation;
	private Dialog dialog;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public void show(Activity activity) {
		this.activity = activity;
		hostOrientation = activity.getRequestedOrientation();
		onCreate();
	}

	public void onCreate() {
		ArrayList<Object> cells = new ArrayList<Object>();
		cells.add(Wechat.NAME);
		cells.addAll(impl.getCustomerLogos());
		ListView list = new ListView(activity);
		list.setAdapter(newAdapter(cells));
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(list);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				activity.setRequestedOrientation(hostOrientation);
			}
		});
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

	public Context getContext() {
		return activity;
	}

	protected void requestSensorPortraitOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}

	protected void requestSensorLandscapeOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}

	/** 点了平台：关闭页面并分享 */
	public void onPlatformClick(String platformName) {
		dialog.dismiss();
		impl.share(platformName);
	}

	/** 点了自定义图标：关闭页面并交给它的监听 */
	public void onCustomerLogoClick(View v, CustomerLogo logo) {
		dialog.dismiss();
		logo.listener.onClick(v);
	}
}
