/*
 * Adds nothing to ViewPagerAdapter; each page is the View in the list.
 */
package com.velmenia.hemainew.adapter;

import android.view.View;

import java.util.List;

/**
 * 引导页适配器，每页一个 View
 */
public class GuideViewPage_Adapter extends ViewPagerAdapter {

    public GuideViewPage_Adapter(List<View> list_view) {
        super(list_view);
    }
}
