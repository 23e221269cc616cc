/*
 * Second-hand market landing contract built on the load-state view that receives the main data
 * bean and a stop-refresh command.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.SecondHandMarketMainBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

/**
 * 首页跳转到二手市场
 */

public interface SecondHandMarketMainView extends BaseLoadDataView {

    void getMainDataSucc(SecondHandMarketMainBean mainBean);
    void setRefreshFalse();
}
