/*
 * Shows a store's comments in a list that can be refreshed by swiping and that loads further pages
 * as the user scrolls, with an injected presenter doing the loading. newInstance puts the store id
 * and type into the arguments. onCreateView binds the views, attaches this fragment to the
 * presenter as its view, then calls init, which reads the arguments, sets up the list and asks for
 * the first load. The presenter calls back through the StoreCommentView methods to clear the
 * adapter, stop the refresh spinner, switch load-more on or off and append each page of comments.
 * onDestroyView unbinds the views and detaches the presenter.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.store.DaggerStoreCommentComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailBean;
import com.evdarex.smartcampus.mvp.presenter.store.StoreCommentPresenter;
import com.evdarex.smartcampus.mvp.view.store.StoreCommentView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.adapter.StoreCommentAdapter;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreCommentFragment extends BaseLoadDataFragment implements StoreCommentView,SwipeRefreshLayout.OnRefreshListener,
    RhRecyclerView.OnLoadMoreListener{

    @Inject
    StoreCommentPresenter mPresenter;
    RhRecyclerView rvCommentList;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;
    StoreCommentAdapter mAdapter;
    Unbinder unbinder;
    private String storeId;
    private int storeType;

    /**
     * Values kept in the arguments survive recreation of the fragment, and init reads both keys
     * back, so the key names here and in init must match.
     */
    public static StoreCommentFragment newInstance(String storeId,int storeType) {
        StoreCommentFragment fragment = new StoreCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putInt("storeType", storeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_comment, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached before init so that it already has its view when init calls
        // loadData.
        mPresenter.attachView(this);
        init(view);
        return view;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerStoreCommentComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }


    /**
     * Runs only after the views are bound, because setLoadView and initView use the bound fields.
     */
    @Override
    protected void init(View view) {
        storeId = getArguments().getString("storeId");
        storeType = getArguments().getInt("storeType");
        setLoadView(statusLayout,rlContent);
        initView();
        mPresenter.loadData();
    }

    void initView(){
        srfRefresh.setOnRefreshListener(this);
        rvCommentList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rvCommentList.setLoadMoreEnable(false);
        rvCommentList.setOnLoadMoreListener(this);
        // The adapter starts empty. Pages are appended in getStoreCommentSucc and dropped in
        // clearRecyclerView.
        mAdapter = new StoreCommentAdapter(mContext,new ArrayList<>());
        rvCommentList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields back to null, as shown in
        // StoreCommentFragment_ViewBinding.
        unbinder.unbind();
        mPresenter.detachView();
    }


    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void onRefresh() {
        // 3: refresh mode
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        // 2: load-more mode
        mPresenter.readData(2);
    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadMore) {
        rvCommentList.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public void getStoreCommentSucc(List<CommentDetailBean> commentDetailBeanList) {
        // This appends to the list rather than replacing it, so a refresh depends on
        // clearRecyclerView having emptied the adapter first.
        mAdapter.addList(commentDetailBeanList);
        rvCommentList.notifyData();
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

}
