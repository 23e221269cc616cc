/*
 * Shows the product list with an optional header view as the first RecyclerView row. With a
 * header, the item count grows by one and position 0 gets the header view type and holder. Every
 * later position is shifted down by one before indexing mItems; without a header, positions map
 * directly. Item rows are bound the same way as the plain product list: cover loaded and squared
 * after layout, title, price, views, trade tags, and a click that requires login before opening
 * the product details.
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
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.widget.MaxGridView;
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.util.List;

public class ProductMainListAdapter extends BaseRecyclerAdapter<ProductBean> {
    /**
     * View type 0 marks the header; isHeader compares a position against this same value, so
     * position 0 is the header position.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;
    private ProductBean productBean;
    /**
     * Stays null when the constructor receives null, which turns off every header branch.
     */
    private View header;

    public ProductMainListAdapter(Context context, List<ProductBean> items, View header) {
        super(context, items);
        if (header != null) {
            this.header = header;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            // The holder wraps the caller's own header view instance as it is, rather than
            // inflating a new view.
            return new MyViewHolder(header, ITEM_VIEW_TYPE_HEADER);
        }
        return new MyViewHolder(mInflater.inflate(R.layout.item_product_list, parent, false), ITEM_VIEW_TYPE_ITEM);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        // Nothing is bound for the header holder; its content comes from the caller's view.
        if (header != null && isHeader(position)) return;
        if (header != null) {
            // Converts the adapter position to a list index; with a header, adapter position 3 is
            // mItems index 2.
            position--;
        }
        productBean = mItems.get(position);
        // Expects at least one image relation; the first relation's relative path is prefixed with
        // the server address.
        ImageLoader.getInstance().displayImage("http://www.campus-market.example:8080/" + productBean.getProductImgRelations().get(0).getImgUrl(), holder.productImg);
        // Runs after the view is measured, when the width is known, to make the cover square.
        holder.productImg.post(new MySetImgRunnable(holder));
        holder.productTitle.setText(productBean.getProductTitle());
        holder.transferPriceTv.setText("¥" + productBean.getTransferPrice());
        holder.viewNumTv.setText("浏览" + productBean.getViewNum());
        // Removes the tags of whichever product was bound to this reused row before. Tags are then
        // added for isBargain == 0, isFace == 1 and isOnline == 1, in that order.
        holder.productLabelRelationsLayout.removeAllViews();
        if (productBean.getIsBargain() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("不讲价");
            textView.setTextAppearance(mContext, R.style.notBargainingTextStyle);
            textView.setPadding(6, 0, 6, 0);
            textView.setBackgroundResource(R.drawable.bg_not_bargaining);
            holder.productLabelRelationsLayout.addView(textView);
        }
        if (productBean.getIsFace() == 1) {
            TextView textView = new TextView(mContext);
            textView.setText("当面交易");
            textView.setTextAppearance(mContext, R.style.faceTransactionsTextStyle);
            textView.setPadding(6, 0, 6, 0);
            textView.setBackgroundResource(R.drawable.bg_face_transactions);
            holder.productLabelRelationsLayout.addView(textView);
        }
        if (productBean.getIsOnline() == 1) {
            TextView textView = new TextView(mContext);
            textView.setText("担保交易");
            textView.setTextAppearance(mContext, R.style.securedTransactionsTextStyle);
            textView.setPadding(6, 0, 6, 0);
            textView.setBackgroundResource(R.drawable.bg_secured_transactions);
            holder.productLabelRelationsLayout.addView(textView);
        }
        // Captures the list index, already shifted past the header, so the click handler can read
        // mItems directly.
        holder.itemLayout.setOnClickListener(new MyClickListener(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null) {
            return !isHeader(position) ? ITEM_VIEW_TYPE_ITEM : ITEM_VIEW_TYPE_HEADER;
        }
        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (header != null) {
            // One extra row for the header; for example, 10 products give 11 rows.
            return mItems.size() + 1;
        }
        return mItems.size();
    }

    public boolean isHeader(int position) {
        return position == ITEM_VIEW_TYPE_HEADER;
    }

    private class MyClickListener implements View.OnClickListener {
        private int position;

        private MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Checked at click time, so a login made after binding is honored without rebinding.
            if (!ComUtils.isLogin(mContext)) {
                ToastUtils.showToast(mContext, "请先登录");
                IntentUtils.startActivity(mContext, LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("productCode", mItems.get(position).getProductCode());
                IntentUtils.startActivity(mContext, ProductDetailActivity.class, bundle);
            }

        }
    }

    private class MySetImgRunnable implements Runnable {
        private MyViewHolder holder;

        private MySetImgRunnable(MyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // Sets the height to the measured width, so a 300 px wide image becomes 300 px tall.
            // The cast requires the image's layout params to be LinearLayout params.
            int width = holder.productImg.getMeasuredWidth();
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.productImg.getLayoutParams();
            p.height = width;
            holder.productImg.setLayoutParams(p);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private MaxGridView storeTypeGv;
        private LinearLayout releaseProductLayout;
        private LinearLayout myProductLayout;
        private ImageView tipImg;
        ImageView productImg;
        TextView productTitle;
        FlowLayout productLabelRelationsLayout;
        TextView transferPriceTv;
        TextView viewNumTv;
        LinearLayout itemLayout;

        /**
         * Header fields are looked up only in the header view and item fields only in item views;
         * for each holder type, the other group stays null.
         */
        private MyViewHolder(View itemView, int itemViewType) {
            super(itemView);
            if (itemViewType == ITEM_VIEW_TYPE_HEADER) {
                storeTypeGv = (MaxGridView) itemView.findViewById(R.id.storeTypeGv);
                releaseProductLayout = (LinearLayout) itemView.findViewById(R.id.releaseProductLayout);
                myProductLayout = (LinearLayout) itemView.findViewById(R.id.myProductLayout);
                tipImg = (ImageView) itemView.findViewById(R.id.tipImg);
            } else {
                productImg = (ImageView) itemView.findViewById(R.id.productImg);
                productTitle = (TextView) itemView.findViewById(R.id.productTitle);
                productLabelRelationsLayout = (FlowLayout) itemView.findViewById(R.id.productLabelRelationsLayout);
                transferPriceTv = (TextView) itemView.findViewById(R.id.transferPriceTv);
                viewNumTv = (TextView) itemView.findViewById(R.id.viewNumTv);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            }
        }
    }
}
