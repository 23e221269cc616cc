/*
 * Shows store comments in a RecyclerView. onCreateViewHolder inflates one item_store_comment row
 * per holder, and onBindViewHolder fills it with the commenter's name, score, comment time and
 * text from the CommentDetailBean at that position.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.widget.LevelView;

import java.util.List;

/**
 * 商家评论列表
 */
public class StoreCommentAdapter extends BaseRecyclerAdapter<CommentDetailBean> {

    public StoreCommentAdapter(Context context, List<CommentDetailBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_store_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast only holds because onCreateViewHolder creates MyViewHolder for every view
        // type.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindData(viewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        CommentDetailBean bean = mItems.get(position);
        holder.nameTv.setText(ComUtils.textIsEmpty(bean.getName()));
        // The raw score goes straight to the LevelView, and that widget decides how it is drawn.
        holder.levelLlyt.setLevel(bean.getScore());
        holder.dateTv.setText(ComUtils.textIsEmpty(bean.getCommentTime()));
        holder.contentTv.setText(ComUtils.textIsEmpty(bean.getContent()));

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        LevelView levelLlyt;
        TextView dateTv;
        TextView contentTv;

        public MyViewHolder(View view){
            // The views are looked up once here so that binding a reused holder does no further
            // lookups.
            super(view);

            nameTv = (TextView) view.findViewById(R.id.nameTv);
            levelLlyt = (LevelView) view.findViewById(R.id.levelLlyt);
            dateTv = (TextView) view.findViewById(R.id.dateTv);
            contentTv = (TextView) view.findViewById(R.id.contentTv);
        }
    }
}
