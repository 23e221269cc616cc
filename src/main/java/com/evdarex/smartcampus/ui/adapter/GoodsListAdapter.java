/*
 * Lists goods in a RecyclerView, one row per GoodsInfoBean with picture, name, price per unit,
 * remaining stock and a cart counter. selectGoods maps goods ids to chosen beans. A row whose id
 * is in the map shows that bean's order count and the minus button, and other rows hide both. Plus
 * and minus taps go to a CommentItemViewClickListener as action 1 or -1 with the row position.
 * Taps on the row go to a click listener that reads the position from the row's tag. Counts only
 * change on screen when rows are bound again against selectGoods.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.ComUtils;

import java.util.List;
import java.util.Map;

public class GoodsListAdapter extends BaseRecyclerAdapter<GoodsInfoBean> {

    /**
     * 1 shows prices in points and any other value in currency; the field is set directly and does
     * not redraw rows.
     */
    public int storeType;
    private CommentItemViewClickListener itemListener;
    private View.OnClickListener mListener;

    /**
     * Keyed by goods id and only read here. It must not be null when rows bind, since bindData
     * calls containsKey on it. setSelectGoods swaps the map without redrawing.
     */
    private Map<String, GoodsInfoBean> selectGoods;

    public GoodsListAdapter(Context context, List<GoodsInfoBean> items, Map<String, GoodsInfoBean> selectGoods,
                            CommentItemViewClickListener listener, View.OnClickListener listener1) {
        super(context, items);
        this.itemListener = listener;
        this.selectGoods = selectGoods;
        mListener = listener1;
    }

    public void setSelectGoods(Map<String, GoodsInfoBean> selectGoods) {
        this.selectGoods = selectGoods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder viewHolder, final int position) {
        GoodsInfoBean bean = mItems.get(position);
        // The picture URL is a fixed server base followed by the bean's picture path.
        String oUrl = "http://www.campus-server.example:8080/" + bean.getGoodsPic();
        String gUrl = (String) viewHolder.productPicIv.getTag();
        // The load is skipped only when the view's tag already equals this URL, and a null tag
        // always causes a load.
        if (gUrl == null || !gUrl.equals(oUrl)) {
            ImageLoader.getInstance().displayImage(oUrl, viewHolder.productPicIv);
        }
        viewHolder.productNameTv.setText(ComUtils.textIsEmpty(bean.getGoodsName()));
        // The unit is 件 unless the bean has element text. For example, price 5 with element 斤
        // shows ¥5/斤, or 5积分/斤 when storeType is 1, and with no element it shows ¥5/件.
        String goodsUnit = "件";
        if (!TextUtils.isEmpty(bean.getElement())) {
            goodsUnit = bean.getElement();
        }
        if (storeType == 1) { //积分兑换
            viewHolder.priceTv.setText(bean.getPrice() + "积分/" + goodsUnit);
        } else {
            viewHolder.priceTv.setText("¥" + bean.getPrice() + "/" + goodsUnit);
        }
        // Stock is shown as a prefix, the count and the same unit, for example 剩余12件.
        viewHolder.numberTv.setText("剩余" + ComUtils.numberIsEmpty(bean.getSurpluNum()) + goodsUnit);
        if (selectGoods.containsKey(bean.getGoodsId())) {
            // The count comes from the bean stored in the map, not from this row's bean.
            viewHolder.goodsNumTv.setText(selectGoods.get(bean.getGoodsId()).getOrderNum() + "");
            viewHolder.subCartIv.setVisibility(View.VISIBLE);
            viewHolder.goodsNumTv.setVisibility(View.VISIBLE);
        } else {
            // Clearing these here also resets holders recycled from a selected row.
            viewHolder.goodsNumTv.setText("");
            viewHolder.subCartIv.setVisibility(View.GONE);
            viewHolder.goodsNumTv.setVisibility(View.GONE);
        }
        // The listeners capture the position at bind time, so it stays correct only while rows are
        // rebound after the list changes.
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

        // The position goes in the row's tag because the shared mListener only receives the view.
        viewHolder.goodsListLl.setTag(position);
        viewHolder.goodsListLl.setOnClickListener(mListener);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productPicIv;
        TextView productNameTv;
        TextView priceTv;
        TextView numberTv;
        ImageView addCartIv;
        ImageView subCartIv;
        TextView goodsNumTv;
        LinearLayout goodsListLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            productPicIv = (ImageView) itemView.findViewById(R.id.productPicIv);
            productNameTv = (TextView) itemView.findViewById(R.id.productNameTv);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);
            numberTv = (TextView) itemView.findViewById(R.id.numberTv);
            addCartIv = (ImageView) itemView.findViewById(R.id.addCartIv);
            subCartIv = (ImageView) itemView.findViewById(R.id.subCartIv);
            goodsNumTv = (TextView) itemView.findViewById(R.id.goodsNumTv);
            goodsListLl = (LinearLayout) itemView.findViewById(R.id.goodsListLl);
        }
    }

}
