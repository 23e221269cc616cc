/*
 * Lists second-hand orders in a RecyclerView, showing the product title, seller picture, status,
 * creation time and paid amount in each row. The status comes from mapping the order's status
 * through the status enum: its name becomes the text and its index picks the text color. The
 * identity given at construction is passed unchanged, with the order id, to the order detail
 * screen when a row is clicked.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.SecondOrderStatusEnum;
import com.evdarex.smartcampus.mvp.model.resonse.SecondOrderBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.ui.activity.order.SecondHandOrderDetailActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.CircleImageView;

import java.util.List;

public class SecondOrderListAdapter extends BaseRecyclerAdapter<SecondOrderBean> {
    /**
     * Passed to the detail screen on every click; this adapter does not otherwise read it.
     */
    private int identity;

    public SecondOrderListAdapter(Context context, List<SecondOrderBean> items, int identity) {
        super(context, items);
        this.identity = identity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_second_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        SecondOrderBean bean = mItems.get(position);
        holder.productTitleTv.setText(bean.getProductTitle());
        // The seller picture path is relative, so it is prefixed with the server address before
        // loading.
        ImageLoader.getInstance().displayImage("http://www.campus-market.example:8080/" + bean.getSellerPicURL(), holder.storeLogonIv);
        SecondOrderStatusEnum orderStatusEnum = SecondOrderStatusEnum.valueOf(bean.getOrderStatus());
        holder.orderStatusTv.setText(orderStatusEnum.getName());
        // Indices 0, 1 and 5 use black text, 2 yellow, 3 green, and 4 and 6 thin red. Any other
        // index leaves whatever color the reused view already had.
        switch (orderStatusEnum.getIndex()) {
            case 0:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                break;
            case 1:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                break;
            case 2:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.yellow));
                break;
            case 3:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case 4:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.red_thin));
                break;
            case 5:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                break;
            case 6:
                holder.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.red_thin));
                break;
        }
        holder.orderTimeTv.setText(bean.getCreateTime());
        // The amount follows a yuan sign and is joined by plain string concatenation, with no
        // number formatting.
        holder.payMoneyTv.setText("¥" + bean.getPayMoney());
        // The listener keeps the row position and reads the order id from mItems when the row is
        // clicked.
        holder.itemLayout.setOnClickListener(new MyClickListener(position));
    }

    /**
     * Holds the views looked up once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView storeLogonIv;
        TextView productTitleTv;
        TextView orderTimeTv;
        TextView orderStatusTv;
        TextView payMoneyTv;
        LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            storeLogonIv = (CircleImageView) view.findViewById(R.id.storeLogonIv);
            productTitleTv = (TextView) view.findViewById(R.id.productTitleTv);
            orderTimeTv = (TextView) view.findViewById(R.id.orderTimeTv);
            orderStatusTv = (TextView) view.findViewById(R.id.orderStatusTv);
            payMoneyTv = (TextView) view.findViewById(R.id.payMoneyTv);
            itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        private int position;

        private MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The detail screen receives orderId as a string and identity as an int.
            bundle.putString("orderId", mItems.get(position).getOrderId());
            bundle.putInt("identity", identity);
            IntentUtils.startActivity(mContext, SecondHandOrderDetailActivity.class, bundle);
        }
    }
}
