package com.evdarex.smartcampus.listener;

public interface OnSingleWheelViewChangeListener {
    /**
     * 单位时间滚轮页面选择后点击确定时触发的事件
     *
     * @param selectContent 选中的内容
     * @param position      选中内容的索引位置
     */
    void onSingleWheelChangeListener(String selectContent, int position);
}
