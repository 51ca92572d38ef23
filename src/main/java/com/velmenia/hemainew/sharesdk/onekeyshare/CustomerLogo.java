/*
 * Describes one custom entry in the quick share list: its icon bitmap, text label and click
 * handler.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 
 * 自定义快捷分享列表项
 * */
@SuppressWarnings("deprecation")
public class CustomerLogo {
	public Bitmap logo;
	public String label;
	public View.OnClickListener listener;
}
