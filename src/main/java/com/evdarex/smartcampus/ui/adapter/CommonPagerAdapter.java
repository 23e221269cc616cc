/*
 * Serves a fixed list of prebuilt views to a ViewPager. A page's view is added when the pager
 * creates the page and removed when it destroys it, and each page object is the view itself, which
 * is why isViewFromObject can compare them directly.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {
    // 界面列表
    private List<? extends View> viewList = null;

    public CommonPagerAdapter(List<? extends View> views) {
        super();
        viewList = views;
    }

    /**
     * This only swaps the list; the pager picks up the new pages after notifyDataSetChanged is
     * called.
     */
    public void setViewList(List<? extends View> views) {
        viewList = views;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(viewList.get(position));
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(viewList.get(position), 0);
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object arg1) {
        return (view == arg1);
    }
}
