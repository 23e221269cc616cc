/*
 * Release product contract: supplies the product bean to upload, receives the categories, and has
 * separate success and failure callbacks for the picture upload and for releasing the product.
 */
package com.evdarex.smartcampus.mvp.view.market;

import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadPicBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadProductBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 发布商品
 */

public interface ReleaseProductView extends BaseView {

    UploadProductBean getUploadProductBean ();
    void getCategorySucc(ProductCategoryBean productCategoryBean);

    void uploadPicSucc(UploadPicBean uploadPicBean);

    void uploadPicFail();

    void releaseProductSucc();
    void releaseProductFail();
}
