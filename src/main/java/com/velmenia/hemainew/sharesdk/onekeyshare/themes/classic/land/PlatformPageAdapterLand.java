/*
 * Landscape version of the platform list, with rows fixed at 6 cells.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.land;

import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏平台列表：每行 6 格 **/
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		// For example, 8 platforms give (8+5)/6 = 2 rows, the second with 2 labels and 4 blank
		// cells.
		super(page, cells, 6);
	}

}
