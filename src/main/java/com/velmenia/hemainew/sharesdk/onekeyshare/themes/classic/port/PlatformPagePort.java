/*
 * Portrait variant of the classic platform list page. onCreate asks for sensor-driven portrait
 * orientation before the base page builds itself, and newAdapter returns a PlatformPageAdapterPort
 * for the cells.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.port;

import com.velmenia.hemainew.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 平台列表页面 **/
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		// Requested ahead of super.onCreate so the base setup runs with the portrait request
		// already made.
		requestSensorPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
