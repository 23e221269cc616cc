/*
 * Shows a store's address, delivery time and summary, and opens a confirm popup for calling the
 * store when the time text is tapped. The store info can come from the arguments, from
 * setStoreInfo or from the host StoreDetailActivity. initView chooses among these sources and
 * fills the three text views.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.util.ComUtils;

public class StoreDetailFragment extends BaseFragment {

    TextView addrTv;//地址
    TextView timeTv;//时间
    TextView summaryTv;//简介
    Unbinder unbinder;
    private StoreInfoBean storeInfo;

    public static StoreDetailFragment newInstance(StoreInfoBean storeInfoBean) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("storeInfo", storeInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_detail, null);
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }


    @Override
    protected void init(View view) {
        initView();
    }

    /**
     * Replaces the info after creation and redraws it. Because initView writes to the bound text
     * views, the view must already exist when this is called.
     */
    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
        initView();
    }


    /**
     * The activity's storeInfoBean, when it is not null, takes priority over both the arguments
     * and any value passed to setStoreInfo. The cast requires the host to be a StoreDetailActivity
     * and getActivity to return an activity.
     */
    private void initView() {
        // The arguments are read only when no info has been set yet, so they never overwrite a
        // value passed to setStoreInfo.
        if (storeInfo == null && getArguments() != null) {
            storeInfo = (StoreInfoBean) getArguments().getSerializable("storeInfo");
        }
        if (((StoreDetailActivity) getActivity()).storeInfoBean != null) {
            storeInfo = ((StoreDetailActivity) getActivity()).storeInfoBean;
        }
        if (storeInfo != null) {
            addrTv.setText(ComUtils.textIsEmpty(storeInfo.getAddress()));
            timeTv.setText("配送时间" + ComUtils.textIsEmpty(storeInfo.getDeliveryTime()));
            summaryTv.setText(ComUtils.textIsEmpty(storeInfo.getSummary()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * A null storeInfo or an empty or null phone shows a toast instead of the confirm
     * popup, and timeTv is only the anchor for that popup.
     */
    public void callPhone() {
        if (storeInfo != null && !TextUtils.isEmpty(storeInfo.getPhone())) {
            ComUtils.getSimplePopupWindow(mContext, null, "拨打" + storeInfo.getPhone(), "确认", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The phone number is read again at click time, so the call uses whatever
                    // storeInfo holds when the user confirms.
                    ComUtils.telephone(mActivity, storeInfo.getPhone());
                }
            }).showAtLocation(timeTv, Gravity.CENTER, 0, 0);
        } else {
            showToast("商家电话号码为空");
        }

    }


}
