/*
 * Shows the user's listed products in a RecyclerView: first image, title, transfer price and a row
 * of label chips built on the fly. onBindViewHolder delegates to bindData, which stores the item
 * at the position in the productBean field and fills the holder from it. Tapping a row checks
 * login at that moment. A logged-out user gets a toast and is sent to LoginActivity; otherwise
 * ProductDetailActivity opens with the product code.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.util.List;

/*

我的上架产品列表适配器

 */
public class MyProductListAdapter extends BaseRecyclerAdapter<ProductBean> {
    /**
     * Holds whichever item was bound last and is overwritten on every bind. The click listener
     * does not read it; it looks items up by position instead.
     */
    private ProductBean productBean;

    public MyProductListAdapter(Context context, List<ProductBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_my_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindData(((MyViewHolder) holder), i);
    }

    private void bindData(MyViewHolder holder, int i) {
        productBean=mItems.get(i);

        // Only the first image relation is shown, appended to the server base URL. The image list
        // must hold at least one entry, since get(0) is called without a check.
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + productBean.getProductImgRelations().get(0).getImgUrl(),holder.productImg);

        holder.productTitleTv.setText(productBean.getProductTitle());
        // The price is shown as its raw value through string concatenation, with no currency sign
        // or scaling.
        holder.transferPriceTv.setText(productBean.getTransferPrice()+"");

        //标签
        if (!JListKit.isEmpty(productBean.getProductLabelRelations())){
            holder.labelFlowLayout.setVisibility(View.VISIBLE);
            holder.labelFlowLayout.removeAllViews();
            for (int j = 0; j < productBean.getProductLabelRelations().size(); j++) {
                TextView labelTv=new TextView(mContext);
                labelTv.setText(productBean.getProductLabelRelations().get(j).getLabelChildName());
                labelTv.setTextAppearance(mContext, R.style.myProductLabelTextStyle);
                labelTv.setPadding(6,0,6,0);
                labelTv.setBackgroundResource(R.drawable.bg_product_detail_labels);
                holder.labelFlowLayout.addView(labelTv);
            }
        }else {
            // INVISIBLE rather than GONE keeps the row layout steady when a product has no labels.
            // Old chips stay in the hidden layout until the next non-empty bind clears them.
            holder.labelFlowLayout.setVisibility(View.INVISIBLE);
        }

        // A fresh listener that captures this bind's position replaces the previous one.
        holder.itemLayout.setOnClickListener(new MyClickListener(i));
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        TextView productTitleTv;
        FlowLayout labelFlowLayout;
        TextView transferPriceTv;
        LinearLayout itemLayout;
        
        private MyViewHolder(View itemView) {
            super(itemView);
            productImg= (ImageView) itemView.findViewById(R.id.productImg);
            productTitleTv= (TextView) itemView.findViewById(R.id.productTitleTv);
            labelFlowLayout= (FlowLayout) itemView.findViewById(R.id.labelFlowLayout);
            transferPriceTv= (TextView) itemView.findViewById(R.id.transferPriceTv);
            itemLayout= (LinearLayout) itemView.findViewById(R.id.itemLayout);

        }
    }

    private class MyClickListener implements View.OnClickListener{
        private int position;

        private MyClickListener(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // Login is checked on each tap rather than at bind time, so logging in later takes
            // effect without rebinding the list.
            if (!ComUtils.isLogin(mContext)) {
                ToastUtils.showToast(mContext, "请先登录");
                IntentUtils.startActivity(mContext, LoginActivity.class);
            }else {
                Bundle bundle=new Bundle();
                // Reads the code from the current list at the captured position.
                bundle.putInt("productCode", mItems.get(position).getProductCode());
                IntentUtils.startActivity(mContext, ProductDetailActivity.class,bundle);
            }
        }
    }

}
