/*
 * Backs a shopping-cart list where each row shows a goods name, a price prefixed with ¥ and the
 * ordered count, plus add and subtract buttons. getView reuses row views through a ViewHolder kept
 * in the view's tag, then bindData fills the row. Button taps are not handled here: they go to the
 * listener given to the constructor as the row position with +1 or -1, so the caller changes the
 * count and refreshes the list.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.ui.BaseScAdapter;
import com.evdarex.smartcampus.util.ComUtils;

import java.util.List;

public class ShopingCarListAdapter extends BaseScAdapter<GoodsInfoBean> {


    /**
     * Gets (position, delta) from the row buttons; when it is null, taps do nothing.
     */
    public CommentItemViewClickListener itemListener;

    public ShopingCarListAdapter(Context context, List<GoodsInfoBean> items,CommentItemViewClickListener itemListener) {
        super(context, items);
        this.itemListener = itemListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated; the
        // ViewHolder constructor stores itself as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shoping_car_list, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(viewHolder, position);

        return convertView;
    }

    public int storeType;

    private void bindData(ViewHolder viewHolder, final int position) {
        final GoodsInfoBean bean = mItems.get(position);
        viewHolder.goodsNameTv.setText(ComUtils.textIsEmpty(bean.getGoodsName()));
        viewHolder.priceTv.setText("¥" + bean.getPrice());
        viewHolder.goodsNumTv.setText(bean.getOrderNum() + "");


        // The listeners are replaced on every bind because a reused row may have shown another
        // position; the final position captured here is the one the callback reports.
        viewHolder.addCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onViewClickListener(position, 1);
                }
            }
        });
        viewHolder.subCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onViewClickListener(position, -1);
                }
            }
        });



    }


    public class ViewHolder {
        TextView goodsNameTv;
        TextView priceTv;
        ImageView addCartIv;
        ImageView subCartIv;
        TextView goodsNumTv;

        public ViewHolder(View view) {
            goodsNameTv = (TextView) view.findViewById(R.id.goodsNameTv);
            priceTv = (TextView) view.findViewById(R.id.goodsPriceTv);
            addCartIv = (ImageView) view.findViewById(R.id.addCartIv);
            subCartIv = (ImageView) view.findViewById(R.id.subCartIv);
            goodsNumTv = (TextView) view.findViewById(R.id.goodsNumTv);
            // Keeping the holder in the tag lets later reuses skip every findViewById lookup.
            view.setTag(this);
        }

    }

}
