/*
 * Shows stores in a RecyclerView. Each row gets a picture loaded from the fixed server prefix plus
 * the store's picture path, a name, a rating, a type, a not-open notice and a flow of promotion
 * labels. Promotions are split by type: type 0 entries are sorted by their threshold and the
 * lowest one becomes a first-order badge, and the other types are sorted the same way and each
 * becomes a "spend X, save Y" chip. Tapping a row opens StoreDetailActivity for that store.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.PromotionBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺列表
 */
public class StoreListAdapter extends BaseRecyclerAdapter<StoreInfoBean> {

    public StoreListAdapter(Context context, List<StoreInfoBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindData(viewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        final StoreInfoBean bean = mItems.get(position);
        // A load only starts when the image view's tag does not already hold the same address, so
        // a rebind with an unchanged address does not load it again.
        String tag = (String) holder.storePicIv.getTag();
        if (tag == null || !tag.equals("http://www.campus.example:8080/" + bean.getStorePic())) {
            ImageLoader.getInstance().displayImage("http://www.campus.example:8080/" + bean.getStorePic(), holder.storePicIv);
        }
        holder.storeNameTv.setText(bean.getStoreName());
        holder.storeScore.setRating(((float) bean.getCommentScore()));
        holder.scoreTv.setText(bean.getCommentScoreStr());
        holder.typeNameTv.setText(bean.getTypeName());
        //0 商家正常营业
        if (bean.getSellStatus() == 0 && bean.getSellTimeStatus() == 0) {
            // The not-open notice is hidden only when both the sell status and the sell time
            // status are 0; any other value of either one shows it.
            holder.noWorkingTx.setVisibility(View.GONE);
        } else {
            holder.noWorkingTx.setVisibility(View.VISIBLE);
        }
        if (bean.getPromotionList() != null && bean.getPromotionList().size() > 0) {
            holder.preferentialLayout.setVisibility(View.VISIBLE);
            // The holder may be reused, so labels from the previous store are cleared first;
            // otherwise chips would pile up on every bind.
            holder.preferentialLayout.removeAllViews();
            List<PromotionBean> baseList = new ArrayList<>();
            // hasBase is true exactly when baseList is not empty, which makes baseList.get(0)
            // below safe.
            boolean hasBase = false;
            for (int i = 0; i < bean.getPromotionList().size(); i++) {
                if (bean.getPromotionList().get(i).getPromotionType() == 0) {
                    baseList.add(bean.getPromotionList().get(i));
                    hasBase = true;
                }
            }
            if (hasBase) {
                TextView bigView = new TextView(mContext);
                // This is a bubble sort by satisfy amount in ascending order: each pass walks from
                // the end and swaps neighbours that are out of order. For thresholds 30, 10, 20,
                // the first pass gives 10, 30, 20 and the second gives 10, 20, 30. The type check
                // always passes here, because baseList holds only type 0 entries.
                for (int i = 0; i < baseList.size() - 1; i++) {
                    for (int j = baseList.size() - 1; j > 0; j--) {
                        if (baseList.get(j).getPromotionType() == 0) {
                            if (baseList.get(j).getSatisfyAmount() < baseList.get(j - 1).getSatisfyAmount()) {
                                PromotionBean t = baseList.get(j);
                                baseList.set(j, baseList.get(j - 1));
                                baseList.set(j - 1, t);
                            }
                        }
                    }
                }
                // Only the entry with the lowest threshold is used, and the badge shows only its
                // subtract amount.
                bigView.setText("首单减" + baseList.get(0).getSubtractAmountToString());
                bigView.setTextAppearance(mContext, R.style.bigPreferentialTextStyle);
                bigView.setPadding(6, 0, 6, 0);
                bigView.setBackgroundResource(R.drawable.bg_big_preferential);
                holder.preferentialLayout.addView(bigView);


                // The other promotion types are gathered again from the full list, because
                // baseList kept only type 0.
                List<PromotionBean> normalList = new ArrayList<>();
                for (int i = 0; i < bean.getPromotionList().size(); i++) {
                    if (bean.getPromotionList().get(i).getPromotionType() != 0) {
                        normalList.add(bean.getPromotionList().get(i));
                    }
                }
                // This is the same ascending bubble sort, so the chips run from the smallest
                // threshold to the largest; equal thresholds keep their order.
                for (int i = 0; i < normalList.size() - 1; i++) {
                    for (int j = normalList.size() - 1; j > 0; j--) {
                        if (normalList.get(j).getPromotionType() != 0) {
                            if (normalList.get(j).getSatisfyAmount() < normalList.get(j - 1).getSatisfyAmount()) {
                                PromotionBean n = normalList.get(j);
                                normalList.set(j, normalList.get(j - 1));
                                normalList.set(j - 1, n);
                            }
                        }
                    }
                }
                // One TextView is created for each promotion on each bind; setPadding takes raw
                // pixels.
                for (int i = 0; i < normalList.size(); i++) {
                    TextView normalView = new TextView(mContext);
                    normalView.setText("满" + normalList.get(i).getSatisfyAmountToString() + "减" + normalList.get(i).getSubtractAmountToString());
                    normalView.setTextAppearance(mContext, R.style.normalPreferentialTextStyle);
                    normalView.setPadding(6, 0, 6, 0);
                    normalView.setBackgroundResource(R.drawable.bg_normal_preferential);
                    holder.preferentialLayout.addView(normalView);
                }
            } else {
                // With no type 0 promotion there is no badge, and the row shows only the chips,
                // sorted and built as in the branch above.
                List<PromotionBean> normalList = new ArrayList<>();
                for (int i = 0; i < bean.getPromotionList().size(); i++) {
                    if (bean.getPromotionList().get(i).getPromotionType() != 0) {
                        normalList.add(bean.getPromotionList().get(i));
                    }
                }
                for (int i = 0; i < normalList.size() - 1; i++) {
                    for (int j = normalList.size() - 1; j > 0; j--) {
                        if (normalList.get(j).getPromotionType() != 0) {
                            if (normalList.get(j).getSatisfyAmount() < normalList.get(j - 1).getSatisfyAmount()) {
                                PromotionBean n = normalList.get(j);
                                normalList.set(j, normalList.get(j - 1));
                                normalList.set(j - 1, n);
                            }
                        }
                    }
                }
                for (int i = 0; i < normalList.size(); i++) {
                    TextView normalView = new TextView(mContext);
                    normalView.setText("满" + normalList.get(i).getSatisfyAmountToString() + "减" + normalList.get(i).getSubtractAmountToString());
                    normalView.setTextAppearance(mContext, R.style.normalPreferentialTextStyle);
                    normalView.setPadding(6, 0, 6, 0);
                    normalView.setBackgroundResource(R.drawable.bg_normal_preferential);
                    holder.preferentialLayout.addView(normalView);
                }
            }
        } else {
            // A null or empty promotion list hides the whole label area.
            holder.preferentialLayout.setVisibility(View.GONE);
        }

        // A new listener is made on each bind, so a reused row opens the store it currently shows
        // and not an earlier one.
        holder.storeLl.setOnClickListener(new MyClickListener(bean));

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView storePicIv;
        TextView noWorkingTx;
        TextView storeNameTv;
        RatingBar storeScore;
        TextView scoreTv;
        TextView typeNameTv;
        LinearLayout storeLl;
        FlowLayout preferentialLayout;

        private MyViewHolder(View view) {
            super(view);

            storePicIv = (ImageView) view.findViewById(R.id.storePicIv);
            noWorkingTx = (TextView) view.findViewById(R.id.noWorkingTx);
            storeNameTv = (TextView) view.findViewById(R.id.storeNameTv);
            storeScore = (RatingBar) view.findViewById(R.id.storeScore);
            scoreTv = (TextView) view.findViewById(R.id.scoreTv);
            typeNameTv = (TextView) view.findViewById(R.id.typeNameTv);
            storeLl = (LinearLayout) view.findViewById(R.id.ll_store);
            preferentialLayout = (FlowLayout) view.findViewById(R.id.preferentialLayout);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        /**
         * The bean is captured when the row is bound, and the click sends its storeId to the
         * detail screen.
         */
        StoreInfoBean bean;

        private MyClickListener(StoreInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            b.putString("storeId", bean.getStoreId());
            // This list always passes store type 0 to the detail screen.
            b.putInt("storeType", 0);
            IntentUtils.startActivity(mContext, StoreDetailActivity.class, b);
        }
    }
}
