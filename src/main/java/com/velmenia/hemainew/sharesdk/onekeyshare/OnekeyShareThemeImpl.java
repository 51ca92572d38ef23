package com.velmenia.hemainew.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.res.Configuration;

import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.land.PlatformPageLand;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享的主题：持有分享内容、自定义图标和分享前的回调，按屏幕方向显示平台列表页面，
 * 点到平台时通过 ShareSDK 分享
 */
public class OnekeyShareThemeImpl {
	private Platform.ShareParams shareParams;
	private ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();
	private ShareContentCustomizeCallback customizeCallback;

	public void setShareParams(Platform.ShareParams shareParams) {
		this.shareParams = shareParams;
	}

	public void addCustomerLogo(CustomerLogo logo) {
		customerLogos.add(logo);
	}

	public ArrayList<CustomerLogo> getCustomerLogos() {
		return customerLogos;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	/** 横屏时显示横屏页面，否则显示竖屏页面 */
	public void show(Activity activity) {
		PlatformPage page;
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.show(activity);
	}

	/** 分享到该平台；有回调时先交给它修改内容 */
	public void share(String platformName) {
		Platform platform = ShareSDK.getPlatform(platformName);
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, shareParams);
		}
		platform.share(shareParams);
	}
}
