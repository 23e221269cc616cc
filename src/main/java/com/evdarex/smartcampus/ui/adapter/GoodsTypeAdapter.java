/*
 * Binds a list of goods-type beans into RecyclerView rows and highlights one row as selected. The
 * selected index lives in the adapter. setSelect stores it and forces a full rebind, and bindData
 * then writes the matching flag into each bean before styling the row from that flag. Each row
 * container carries its position as a tag and shares the single listener passed in, so that
 * listener can read the tag to learn which row was tapped.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.GoodTypeBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.ComUtils;

import java.util.List;

/*

商品类型列表适配器

 */
public class GoodsTypeAdapter extends BaseRecyclerAdapter<GoodTypeBean> {
    /**
     * Shared by every row; the clicked view it receives is the row container, whose tag holds the
     * position.
     */
    private View.OnClickListener clickListener;
    /**
     * Index of the highlighted row; it starts at 0 until setSelect is called, so the first row
     * begins selected.
     */
    private int select;

    public GoodsTypeAdapter(Context context, List<GoodTypeBean> items,View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener=clickListener;
    }

    /**
     * Rebinds all rows, so the old row loses its highlight and the new one gains it in a single
     * pass.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_goods_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        bindData(((MyViewHolder) holder), i);
    }

    /**
     * Each bean's select flag is overwritten on every bind, so it only mirrors the adapter's
     * index.
     */
    private void bindData(MyViewHolder holder, int i) {
        GoodTypeBean bean = mItems.get(i);
        if (select==i){
            bean.setSelect(true);
        }else {
            bean.setSelect(false);
        }

        // Only the row named exactly 全部 gets the leading icon. Other rows clear it, because a
        // recycled holder would otherwise keep the icon.
        if (bean.getTypeName().equals("全部")){
            holder.typeNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_all,0,0,0);
        }else {
            holder.typeNameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        holder.typeNameTv.setText(ComUtils.textIsEmpty(bean.getTypeName()));
        // Text color, background and marker all switch on the same flag. The marker uses INVISIBLE
        // so it keeps its space and the row does not shift.
        holder.typeNameTv.setTextColor(Color.parseColor(bean.isSelect()?"#DD5051":"#333333"));
        holder.typeLlyt.setBackgroundColor(Color.parseColor(bean.isSelect()?"#ffffff":"#F2F2F2"));
        holder.selectIconView.setVisibility(bean.isSelect()?View.VISIBLE:View.INVISIBLE);
        holder.typeLlyt.setTag(i);
        holder.typeLlyt.setOnClickListener(clickListener);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView typeNameTv;
        View selectIconView;
        LinearLayout typeLlyt;


        public MyViewHolder(View itemView) {
            super(itemView);
            typeNameTv = (TextView) itemView.findViewById(R.id.typeNameTv);
            selectIconView = itemView.findViewById(R.id.selectIconView);
            typeLlyt = (LinearLayout) itemView.findViewById(R.id.typeLlyt);
        }
    }
}
