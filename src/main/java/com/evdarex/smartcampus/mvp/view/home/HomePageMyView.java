/*
 * Profile screen contract with a single callback for a successful logout.
 */
package com.evdarex.smartcampus.mvp.view.home;

import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 *
 * 我 页面
 */

public interface HomePageMyView extends BaseView{

    void loginOutSucc();
}
