/*
 * Extends the base view contract with load-state callbacks for success, for failure with or
 * without a message, for empty data and for a status layout.
 */
package com.evdarex.smartcampus.mvp.view;

public interface BaseLoadDataView extends BaseView {

    /**
     * 成功加载到数据之后
     */
    void showLoadSuccess();

    /**
     * 加载数据失败，重新加载
     */
    void showLoadFail();

    /**
     * 当加载数据为空的时候
     */
    void showNoData();


    void showLoadFail(String str);

    void showStatusLayout();
}
