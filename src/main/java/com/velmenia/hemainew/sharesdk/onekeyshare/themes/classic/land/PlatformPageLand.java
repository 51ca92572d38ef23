/*
 * Landscape variant of the classic platform list page. onCreate asks for sensor-driven landscape
 * orientation before the base page builds itself, and newAdapter supplies a
 * PlatformPageAdapterLand for the cells.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.land;

import com.velmenia.hemainew.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 平台列表页面 **/
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		// The orientation request comes before super.onCreate so it is already in place when the
		// base page sets itself up.
		requestSensorLandscapeOrientation();
		super.onCreate(); 
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
