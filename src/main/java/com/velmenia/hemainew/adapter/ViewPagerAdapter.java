/*
 * Pages a fixed list of ready-made Views. Each View is added to the container when its page is
 * needed and removed when it is dropped, so one View serves as both the page and its key.
 */
package com.velmenia.hemainew.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 的页面适配器，每页一个 View
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> list_view;

    public ViewPagerAdapter(List<View> list_view) {
        this.list_view = list_view;
    }

    @Override
    public int getCount() {
        return list_view.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the View itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so each View in the list must not already be attached
        // elsewhere.
        container.addView(list_view.get(position));
        return list_view.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the View; it stays in the list and can be added again when the page
        // returns.
        container.removeView(list_view.get(position));
    }
}
