/*
 * Lets a caller adjust the share parameters it is given for a particular platform.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 
 * 自定义各个平台分享内容的回调
 * */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
