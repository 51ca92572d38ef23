package com.velmenia.hemainew.sharesdk.onekeyshare;

/**
 * 一键分享的主题：横竖屏平台列表页面由它创建
 */
public class OnekeyShareThemeImpl {
}
