/*
 * Renders notice-style entries in a RecyclerView and varies one row layout by the NoticesTypeEnum
 * given at construction. bindData first fills the name, creation time and picture for every row.
 * The switch on noticesType then decides what the shared commonNumberTv shows (an end date, a
 * comment count, or nothing), and for one type it replaces the name and picture. Tapping any row
 * opens NoticesDetailActivity with the entry's noticeId.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.NoticesTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.List;

/*

公告信息列表适配器

 */
public class NoticeInfoListAdapter extends BaseRecyclerAdapter<NoticesBean.NoticesInfoBean> {
    /**
     * Read on every bind, so assigning a different value changes how rows are bound from the next
     * bind onward.
     */
    public NoticesTypeEnum noticesType;

    public NoticeInfoListAdapter(Context context, List<NoticesBean.NoticesInfoBean> items, NoticesTypeEnum noticesType) {
        super(context, items);
        this.noticesType=noticesType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_notices_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindData(((MyViewHolder) holder), i);
    }

    private void bindData(MyViewHolder holder, int i) {
        // Final so the click listener below can capture it.
        final NoticesBean.NoticesInfoBean bean=mItems.get(i);
        holder.contentTv.setText(ComUtils.textIsEmpty(bean.getNoticeName()));
        holder.dateTv.setText(ComUtils.textIsEmpty(bean.getCreateTime()));
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean.getNoticePic(),holder.picIv);

        // Each case sets only the views it cares about, and views it leaves alone keep the
        // defaults above or whatever the holder already had. While noticesType stays unchanged,
        // every row takes the same case, so holders do not carry over state from another case.
        switch (noticesType){
            case OWN_JOB_OR_NOTIFY:
                holder.commonNumberTv.setVisibility(View.GONE);
                break;
            // MATCH and LOOK_BACK differ only in text color. Both clear any icon, show the end
            // time after a fixed prefix, and hide the creation date.
            case MATCH:
                holder.commonNumberTv.setVisibility(View.VISIBLE);
                holder.commonNumberTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.commonNumberTv.setTextColor(Color.parseColor("#ff0000"));
                holder.commonNumberTv.setText("截止日期:"+ComUtils.textIsEmpty(bean.getEndTime()));
                holder.dateTv.setVisibility(View.GONE);
                break;
            case LOOK_BACK:
                holder.commonNumberTv.setVisibility(View.VISIBLE);
                holder.commonNumberTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.commonNumberTv.setTextColor(Color.parseColor("#666666"));
                holder.commonNumberTv.setText("截止日期:"+ComUtils.textIsEmpty(bean.getEndTime()));
                holder.dateTv.setVisibility(View.GONE);
                break;
            case JOB:
                holder.commonNumberTv.setVisibility(View.VISIBLE);
                // Attaches a left icon to the counter and shows the comment count, passed through
                // numberIsEmpty.
                Drawable drawable=mContext.getResources().getDrawable(R.drawable.icon_job_common);
                drawable.setBounds(drawable.getMinimumWidth(),drawable.getMinimumHeight(),0,0);
                holder.commonNumberTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                holder.commonNumberTv.setTextColor(Color.parseColor("#666666"));
                holder.commonNumberTv.setText(ComUtils.numberIsEmpty(bean.getCommentNum()));
                break;
            case CREATE_INDUSTRY:
                holder.commonNumberTv.setVisibility(View.VISIBLE);
                // Type 0 shows startTv and hides endTv; any other value shows endTv instead.
                if (bean.getType()==0){
                    holder.startTv.setVisibility(View.VISIBLE);
                    holder.endTv.setVisibility(View.GONE);
                }else {
                    holder.startTv.setVisibility(View.GONE);
                    holder.endTv.setVisibility(View.VISIBLE);
                }
                // Replaces the notice name and picture bound above with the match fields. The
                // second displayImage call targets the same image view with the match picture.
                holder.contentTv.setText(ComUtils.textIsEmpty(bean.getMatchName()));
                ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean.getMatchPic(),holder.picIv);
                break;
            // Like OWN_JOB_OR_NOTIFY, this type shows no counter line.
            case SUCCESS_OR_SCHOOOL:
                holder.commonNumberTv.setVisibility(View.GONE);
                break;
        }


        // A new listener is built on every bind and passes noticeId as a String extra.
        holder.llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("noticeId",bean.getNoticeId());
                IntentUtils.startActivity(mContext, NoticesDetailActivity.class,bundle);
            }
        });

    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        TextView dateTv;
        TextView commonNumberTv;
        ImageView picIv;
        TextView startTv;
        TextView endTv;
        LinearLayout llNotice;

        
        public MyViewHolder(View itemView) {
            super(itemView);
            contentTv= (TextView) itemView.findViewById(R.id.contentTv);
            dateTv= (TextView) itemView.findViewById(R.id.dateTv);
            commonNumberTv= (TextView) itemView.findViewById(R.id.commonNumberTv);
            picIv= (ImageView) itemView.findViewById(R.id.picIv);
            startTv = (TextView) itemView.findViewById(R.id.startTv);
            endTv = (TextView) itemView.findViewById(R.id.endTv);
            llNotice = (LinearLayout) itemView.findViewById(R.id.ll_notice);
        }
    }

}
