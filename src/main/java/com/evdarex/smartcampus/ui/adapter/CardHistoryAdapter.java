/*
 * Lists card transactions in a RecyclerView, one row per CardDetailBean with a description, the
 * creation time and a signed amount. The bean's billType is turned into a CardHistoryDetailEnum
 * constant, and that constant decides whether the row shows the seller name or the constant's own
 * name. The adapter-wide type sets the sign and the color of every amount in the list.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.CardHistoryDetailEnum;
import com.evdarex.smartcampus.mvp.model.resonse.CardDetailBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.ColorUtils;
import com.evdarex.smartcampus.util.ComUtils;

import java.util.List;

public class CardHistoryAdapter extends BaseRecyclerAdapter<CardDetailBean> {

    /**
     * 0 shows every amount with a minus sign in blue, and any other value shows it with a plus
     * sign in red; it is fixed per adapter, not per row.
     */
    public int type;

    public CardHistoryAdapter(Context context, List<CardDetailBean> items, int type) {
        super(context, items);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_card_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder viewHolder, int position) {
        CardDetailBean cardDetailBean = mItems.get(position);
        // billType must match a constant, because valueOf looks it up and the index and name below
        // come from the constant it finds.
        CardHistoryDetailEnum cardHistoryDetailEnum = CardHistoryDetailEnum.valueOf(cardDetailBean.getBillType());
        // Constants with an index below 5 show the seller name, and 5 and up show the constant's
        // own name; for example, index 2 shows getSellerName() and index 5 shows getName().
        if (cardHistoryDetailEnum.getIndex() < 5) {
            viewHolder.contentTv.setText(ComUtils.textIsEmpty(cardDetailBean.getSellerName()));
        } else {
            viewHolder.contentTv.setText(ComUtils.textIsEmpty(cardHistoryDetailEnum.getName()));
        }
        viewHolder.dateTv.setText(ComUtils.numberIsEmpty(cardDetailBean.getCreateTime()));
        if (type == 0) {
            viewHolder.priceTv.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.text_bule_color));
            // Prefixing the amount with an empty string makes the String passed to numberIsEmpty,
            // and the sign is then put in front of whatever that returns.
            viewHolder.priceTv.setText("-" + ComUtils.numberIsEmpty("" + cardDetailBean.getTransactionAmount()));
        } else {
            viewHolder.priceTv.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.red));
            viewHolder.priceTv.setText("+" + ComUtils.numberIsEmpty("" + cardDetailBean.getTransactionAmount()));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        TextView dateTv;
        TextView priceTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.contentTv);
            dateTv = (TextView) itemView.findViewById(R.id.dateTv);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);
        }
    }
}
