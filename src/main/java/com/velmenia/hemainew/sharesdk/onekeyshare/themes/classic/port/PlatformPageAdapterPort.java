/*
 * Portrait version of the platform list, with rows fixed at 4 cells.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.port;

import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏平台列表：每行 4 格 **/
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		// For example, 10 platforms give (10+3)/4 = 3 rows, the last with 2 labels and 2 blank
		// cells.
		super(page, cells, 4);
	}

}
