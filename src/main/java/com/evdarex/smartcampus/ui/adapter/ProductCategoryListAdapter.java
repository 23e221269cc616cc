/*
 * Binds a list of product categories to list rows, one row per category. Each row's text is set to
 * the category name through the QuickAdapter helper, which inflates and reuses the row layout
 * given to the base constructor.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;

import java.util.List;

public class ProductCategoryListAdapter extends QuickAdapter<ProductCategoryBean> {

    public ProductCategoryListAdapter(Context context, List<ProductCategoryBean> data) {
        super(context, R.layout.item_product_category_list, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductCategoryBean item) {
        helper.setText(R.id.categoryNameTv, item.getCateName());
    }
}
