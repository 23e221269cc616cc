/*
 * Declares one callback that hands its implementer a Calendar value.
 */
package com.evdarex.smartcampus.listener;

import java.util.Calendar;

public interface OnTimeChangeListener {
    /**
     * 时间滚轮页面选择后点击确定时触发的事件
     *
     * @param selectInfo 时间封装根
     */
    void onTimeChangeListener(Calendar selectInfo);
}
