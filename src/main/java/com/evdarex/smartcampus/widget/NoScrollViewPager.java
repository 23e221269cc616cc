/*
 * A ViewPager whose swiping stays off until setScroll(true), since isScroll starts false. While it
 * is off, the pager never intercepts touches, so child views still receive them. It also consumes
 * any touch that reaches it, so the page cannot be dragged and the event does not go on to the
 * parent.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll; //false没法正常切换页面,true为可以正常切换页面

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //自定义控件里面还有控件
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent){
        //是否拦截，false不拦截，true拦截
        if (isScroll) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        //自定义控件里面没有控件
        //是否消费，false传递，true消费
        if (isScroll) {
            return super.onTouchEvent(motionEvent);
        }
        return true;
    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

}
