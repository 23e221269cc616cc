/*
 * Lists the goods of one order, showing each item's picture, name, quantity and line total. Every
 * bind parses the bean's number and price strings with Double.parseDouble, so both must hold
 * numeric text.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.DoubleUtils;

import java.util.List;

/*

订单商品列表

 */
public class OrderGoodsListAdapter extends BaseRecyclerAdapter<GoodsInfoBean> {
    public OrderGoodsListAdapter(Context context, List<GoodsInfoBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_order_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindData(((MyViewHolder) holder), i);
    }

    private void bindData(MyViewHolder holder, int i) {
        GoodsInfoBean bean=mItems.get(i);
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean.getGoodsPic(),holder.productPicIv);
        // Line total: the parsed price goes through DoubleUtils.round at scale 2, then
        // DoubleUtils.div by 100.0, and that result is multiplied by the parsed quantity with
        // DoubleUtils.mul. The result is then shown after a ¥ prefix.
        holder.priceTv.setText("¥"+DoubleUtils.mul(Double.parseDouble(bean.getNumber()),DoubleUtils.div(DoubleUtils.round(Double.parseDouble(bean.getPrice()),2),100.0)));

        // The quantity is shown as its raw string after an X prefix.
        holder.goodsNumTv.setText("X"+bean.getNumber());

        holder.goodsNameTv.setText(bean.getGoodsName());

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productPicIv;
        TextView goodsNameTv;
        TextView priceTv;
        TextView goodsNumTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            productPicIv = (ImageView) itemView.findViewById(R.id.productPicIv);
            goodsNameTv = (TextView) itemView.findViewById(R.id.goodsNameTv);
            // priceTv is bound to the goodsPriceTv view id.
            priceTv= (TextView) itemView.findViewById(R.id.goodsPriceTv);
            goodsNumTv= (TextView) itemView.findViewById(R.id.goodsNumTv);
        }
    }

}
