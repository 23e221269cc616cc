/*
 * Displays the user's orders as cards showing store, status, time, content, total and up to three
 * action buttons. bindData maps the bean's order type to OrderStatustEnum; refund orders take
 * their status text from RefundStatustEnum instead. The status decides which of the gray, blue and
 * orange buttons appear, and the pay type can then override the content text and hide the blue
 * button. Button taps go to itemListener with the row position and an index, while tapping the
 * card opens OrderDetailActivity for a result with request code 1001 unless the pay type is 2.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.enums.OrderStatustEnum;
import com.evdarex.smartcampus.mvp.model.enums.RefundStatustEnum;
import com.evdarex.smartcampus.mvp.model.resonse.MyOrderBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.ui.activity.order.OrderDetailActivity;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.CircleImageView;

import java.util.List;

/*

我的订单列表

 */
public class OrderListAdapter extends BaseRecyclerAdapter<MyOrderBean> {
    /**
     * Receives button taps as (position, index), where gray is 0, blue is 1 and orange is 2.
     */
    public CommentItemViewClickListener itemListener;
    /**
     * Used as the starting activity when the detail screen is opened for a result.
     */
    private Activity mActivity;

    public OrderListAdapter(Context context, List<MyOrderBean> items,CommentItemViewClickListener itemListener,Activity activity) {
        super(context, items);
        this.itemListener=itemListener;
        mActivity=activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindData(((MyViewHolder) holder), i);
    }

    private void bindData(MyViewHolder holder, final int postion) {
        final MyOrderBean bean = mItems.get(postion);

        holder.storeNameTv.setText(bean.getStoreName());
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean.getStorePic(),holder.storeLogonIv);
        // Maps the order type to its enum constant. Both the status text and the button switch
        // below depend on it.
        OrderStatustEnum ose = OrderStatustEnum.valueOf(bean.getOrderType());
        holder.orderStatusTv.setText(ose.getName());
        // Refund orders replace the general status text with the refund sub-status name.
        if (ose==OrderStatustEnum.ORDER_REFUND){
            RefundStatustEnum rse=RefundStatustEnum.valueOf(bean.getRefundStatus());
            holder.orderStatusTv.setText(rse.getName());
        }
        holder.orderTimeTv.setText(bean.getCreateTime());

        holder.goodsDetailTv.setText(bean.getContent());
        // The stored total is divided by 100.0 through DoubleUtils and shown after a ¥ prefix.
        holder.TotalPriceTv.setText("¥"+DoubleUtils.div(bean.getTotalPrice(),100.0));

        // Each branch sets the visibility of the button bar and its buttons explicitly, because a
        // recycled holder would otherwise keep the previous order's buttons. Awaiting payment
        // shows gray and orange. Awaiting shipment shows only gray. A finished order whose
        // isComment is not 1 shows only blue. Every other state hides the bar.
        switch (ose){
            case ORDER_WAIT_PAY:
                holder.funBtnLl.setVisibility(View.VISIBLE);
                holder.grayTv.setVisibility(View.VISIBLE);
                holder.blueTv.setVisibility(View.GONE);
                holder.orangeTv.setVisibility(View.VISIBLE);
                break;
            case ORDER_WAIT_SEND:
                holder.funBtnLl.setVisibility(View.VISIBLE);
                holder.grayTv.setVisibility(View.VISIBLE);
                holder.blueTv.setVisibility(View.GONE);
                holder.orangeTv.setVisibility(View.GONE);
                break;
            case ORDER_WAIT_RECEVER:
                holder.funBtnLl.setVisibility(View.GONE);
                break;
            case ORDER_OVER:
                if (bean.getIsComment()==1){
                    holder.funBtnLl.setVisibility(View.GONE);
                }else {
                    holder.funBtnLl.setVisibility(View.VISIBLE);
                    holder.grayTv.setVisibility(View.GONE);
                    holder.orangeTv.setVisibility(View.GONE);
                    holder.blueTv.setVisibility(View.VISIBLE);
                }
                break;
            case ORDER_REFUND:
                holder.funBtnLl.setVisibility(View.GONE);
                break;
            case ORDER_OUTTIME:
                holder.funBtnLl.setVisibility(View.GONE);
                break;
            default:
                holder.funBtnLl.setVisibility(View.GONE);
                break;

        }

        // Runs after the switch, so it overrides the status result. Pay types 2 and 3 replace the
        // content text with fixed labels and hide the blue button. For example, a finished,
        // uncommented order with pay type 3 ends with the bar visible but all three buttons
        // hidden.
        if(bean.getPayType()==2){
            holder.goodsDetailTv.setText("到店消费");
            holder.blueTv.setVisibility(View.GONE);
        }else if (bean.getPayType()==3){
            holder.goodsDetailTv.setText("自动售货机");
            holder.blueTv.setVisibility(View.GONE);
        }
        // Each listener captures the position from this bind and reports its own fixed index.
        holder.grayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onViewClickListener(postion,0);
            }
        });
        holder.blueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onViewClickListener(postion,1);
            }
        });
        holder.orangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onViewClickListener(postion,2);
            }
        });

        holder.llOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards with pay type 2 do nothing on tap; every other pay type opens the order
                // detail with the orderId.
                if(bean.getPayType()==2){
                    // 到店消费订单不打开订单详情
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getOrderId());
                    IntentUtils.startActivityForResult(mActivity, OrderDetailActivity.class, bundle, 1001);
                }
            }
        });
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView storeLogonIv;
        TextView storeNameTv;
        TextView orderTimeTv;
        TextView orderStatusTv;
        TextView goodsDetailTv;
        TextView TotalPriceTv;
        LinearLayout funBtnLl;
        TextView grayTv;
        TextView blueTv;
        TextView orangeTv;
        LinearLayout llOrderList;

        public MyViewHolder(View itemView) {
            super(itemView);
            storeLogonIv = (CircleImageView) itemView.findViewById(R.id.storeLogonIv);

            storeNameTv = (TextView) itemView.findViewById(R.id.storeNameTv);

            orderTimeTv = (TextView) itemView.findViewById(R.id.orderTimeTv);

            orderStatusTv = (TextView) itemView.findViewById(R.id.orderStatusTv);

            goodsDetailTv = (TextView) itemView.findViewById(R.id.goodsDetailTv);

            TotalPriceTv = (TextView) itemView.findViewById(R.id.TotalPriceTv);

            funBtnLl = (LinearLayout) itemView.findViewById(R.id.funBtnLl);

            grayTv = (TextView) itemView.findViewById(R.id.grayTv);

            blueTv = (TextView) itemView.findViewById(R.id.blueTv);

            orangeTv = (TextView) itemView.findViewById(R.id.orangeTv);
            llOrderList = (LinearLayout) itemView.findViewById(R.id.llOrderList);
        }
    }

}
