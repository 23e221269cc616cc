/*
 * Fills a QuickAdapter list of second-hand product categories: each row shows an icon loaded from
 * the server and the category name. Tapping the row area opens SecondHandMarketListActivity with
 * the category's name and id in a Bundle. Each click listener holds the bean it was created with,
 * so a tap refers to the category that row was last bound to.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.List;

/**
 *
 * 二手产品类别分类列表适配器
 *
 */
public class MainPageProductCategoryAdapter extends QuickAdapter<ProductCategoryBean> {


    public MainPageProductCategoryAdapter(Context context, List<ProductCategoryBean> items) {
        super(context, R.layout.item_product_category, items);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ProductCategoryBean bean) {
        // The icon path from the bean is appended to the fixed server base URL, and ImageLoader
        // displays it in the row's image view.
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean.getIconAddress(), (ImageView) helper.getView(R.id.typeLogoIv));
        helper.setText(R.id.typeNameTv, ComUtils.textIsEmpty(bean.getCateName()));
        helper.setOnClickListener(R.id.ll_store_type, new MyClickListener(bean));
    }


    /**
     * Captures the bean itself rather than a position. A new instance is attached on every convert
     * call.
     */
    private class MyClickListener implements View.OnClickListener {
        private ProductCategoryBean bean;

        private MyClickListener(ProductCategoryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("productTitle",bean.getCateName());
            // The numeric id is turned into a String by concatenation, so the receiving screen
            // must read it as a String extra.
            bundle.putString("categoryId",bean.getCategoryId()+"");
            IntentUtils.startActivity(context, SecondHandMarketListActivity.class,bundle);

        }
    }
}
