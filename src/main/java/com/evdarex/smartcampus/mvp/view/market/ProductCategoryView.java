/*
 * Second-hand category screen contract that receives the category bean once it is fetched.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 二手市场分类
 */

public interface ProductCategoryView extends BaseView {
    void getCategorySucc (ProductCategoryBean productCategoryBean);
}
