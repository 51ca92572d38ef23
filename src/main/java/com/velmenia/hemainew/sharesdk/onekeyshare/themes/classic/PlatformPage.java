/*
 * Base for the platform list page. A subclass implements newAdapter, which turns a list of cells
 * into a PlatformPageAdapter. The other methods have empty bodies here, so a subclass overrides
 * whichever ones it needs.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic;

import com.velmenia.hemainew.sharesdk.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * 平台列表页面：横竖屏子类创建时先锁定方向，再由 newAdapter 给出排列格子的适配器。
 * App 里没有地方打开这个页面，这里只留子类用到的部分
 */
public abstract class PlatformPage {

	public PlatformPage(OnekeyShareThemeImpl impl) {
	}

	public void onCreate() {
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

	protected void requestSensorPortraitOrientation() {
	}

	protected void requestSensorLandscapeOrientation() {
	}
}
