/*
 * Product label contract: supplies a category id and receives the label bean for it.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductLabelBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 商品标签
 */

public interface ProductLabelView extends BaseView {

    String getCategoryId ();
    void getLabelSucc(ProductLabelBean productLabelBean);
}
