/*
 * Shows products in a RecyclerView, each card with a square cover image, title, price, view count
 * and up to three trade tags. bindData fills a holder from the product at its position and posts a
 * runnable that squares the image once layout is done. It also attaches a click listener holding
 * that position. A click sends a logged-out user to the login screen with a toast; otherwise it
 * opens the product detail screen with the product code in a bundle.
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
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.util.List;

public class ProductListAdapter extends BaseRecyclerAdapter<ProductBean> {
    /**
     * Product being bound; it is overwritten on each bindData call, so it only refers to the
     * current row while that call runs.
     */
    private ProductBean productBean;

    public ProductListAdapter(Context context, List<ProductBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        productBean = mItems.get(position);
        // Expects at least one image relation; the first relation's relative path, prefixed with
        // the server address, is used as the cover.
        ImageLoader.getInstance().displayImage("http://www.campus-market.example:8080/" + productBean.getProductImgRelations().get(0).getImgUrl(), holder.productImg);
        // Posted so it runs after the image view has been measured; before layout the measured
        // width is still zero.
        holder.productImg.post(new MySetImgRunnable(holder));
        holder.productTitle.setText(productBean.getProductTitle());
        holder.transferPriceTv.setText("¥" + productBean.getTransferPrice());
        // Set visible on every bind, because a reused holder keeps whatever visibility it had
        // before.
        holder.viewNumTv.setVisibility(View.VISIBLE);
        holder.viewNumTv.setText("浏览" + productBean.getViewNum());
        // Removes the tags of the product previously bound to this reused row, so they do not pile
        // up. Tags are then added for isFace == 1, isOnline == 1 and isBargain == 0, in that
        // order.
        holder.productLabelRelationsLayout.removeAllViews();
        if (productBean.getIsFace() == 1) {
            TextView textView = new TextView(mContext);
            textView.setText("当面交易");
            textView.setTextAppearance(mContext, R.style.faceTransactionsTextStyle);
            // Padding is in pixels: 6 on the left and right, none on the top and bottom.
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
        if (productBean.getIsBargain() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("不讲价");
            textView.setTextAppearance(mContext, R.style.notBargainingTextStyle);
            textView.setPadding(6, 0, 6, 0);
            textView.setBackgroundResource(R.drawable.bg_not_bargaining);
            holder.productLabelRelationsLayout.addView(textView);
        }
        // The listener captures the position at bind time and looks the product up in mItems when
        // the row is clicked.
        holder.itemLayout.setOnClickListener(new MyClickListener(position));
    }

    private class MyClickListener implements View.OnClickListener {
        private int position;

        private MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Login is checked on each click rather than at bind time, so a login made later takes
            // effect without rebinding.
            if (!ComUtils.isLogin(mContext)) {
                ToastUtils.showToast(mContext, "请先登录");
                IntentUtils.startActivity(mContext, LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                // The product code is passed under the key productCode.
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
            // Uses the measured width as the height so the cover is square; for example, a 320 px
            // wide image becomes 320 px tall. The cast requires the image's layout params to be
            // LinearLayout params.
            int width = holder.productImg.getMeasuredWidth();
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.productImg.getLayoutParams();
            p.height = width;
            holder.productImg.setLayoutParams(p);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        TextView productTitle;
        FlowLayout productLabelRelationsLayout;
        TextView transferPriceTv;
        TextView viewNumTv;
        LinearLayout itemLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView) itemView.findViewById(R.id.productImg);
            productTitle = (TextView) itemView.findViewById(R.id.productTitle);
            productLabelRelationsLayout = (FlowLayout) itemView.findViewById(R.id.productLabelRelationsLayout);
            transferPriceTv = (TextView) itemView.findViewById(R.id.transferPriceTv);
            viewNumTv = (TextView) itemView.findViewById(R.id.viewNumTv);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
        }
    }
}
