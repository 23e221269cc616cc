/*
 * Shows a product's pictures in a RecyclerView, one holder per picture. Each holder is created
 * from the picture item layout. It is bound by loading the image from a fixed server prefix joined
 * to the relation's relative image path. The item list and the inflater come from the shared base
 * recycler adapter.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.UploadProductBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;

import java.util.List;

public class ProductDetailPicsAdapter extends BaseRecyclerAdapter<UploadProductBean.ProductImgRelation> {
    public ProductDetailPicsAdapter(Context context, List<UploadProductBean.ProductImgRelation> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView adds the row to its parent
        // itself.
        return new MyViewHolder(mInflater.inflate(R.layout.item_product_detail_pics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        UploadProductBean.ProductImgRelation bean = mItems.get(position);
        // The stored image path is relative, so it is appended to the fixed server prefix, and the
        // image loader fills the view asynchronously.
        ImageLoader.getInstance().displayImage("http://www.campus-market.example:8080/" + bean.getImgUrl(), holder.productPicImg);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productPicImg;

        private MyViewHolder(View itemView) {
            super(itemView);
            productPicImg = (ImageView) itemView.findViewById(R.id.productPicImg);
        }
    }
}
