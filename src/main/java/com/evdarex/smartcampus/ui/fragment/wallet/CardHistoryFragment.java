/*
 * Shows a paged list of card transaction records for one record type and one date, driven by an
 * injected presenter that calls back through the view interface. newInstance puts the type in the
 * arguments, and init reads it, sets the date to today, binds the status layout and list, then
 * asks the presenter for the first load. Pull-to-refresh, load-more and setTime all go back to the
 * presenter, which answers by clearing or appending to the adapter, toggling load-more and
 * stopping the refresh spinner. The presenter is attached in onCreateView and detached in
 * onDestroyView, so its callbacks rely on the bound views existing in between.
 */
package com.evdarex.smartcampus.ui.fragment.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.wallet.DaggerCardHistoryFragComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.resonse.CardDetailBean;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardHistoryPresenter;
import com.evdarex.smartcampus.mvp.view.wallet.CardHistoryView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.adapter.CardHistoryAdapter;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardHistoryFragment extends BaseLoadDataFragment
        implements CardHistoryView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    @Inject
    CardHistoryPresenter mPresenter;

    @BindView(R.id.rv_card_history)
    RhRecyclerView rvCardHistory;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srfRefresh;
    private CardHistoryAdapter mAdapter;

    Unbinder unbinder;
    /**
     * Date string handed to the presenter through getTimeStr; it starts empty and is overwritten
     * with today's date during init.
     */
    private String time = "";
    /**
     * Record type read from the arguments, shared with the adapter and returned by getHistoryType.
     */
    private int type;

    public CardHistoryFragment(){

    }

    /**
     * Use this factory rather than the bare constructor: init reads the type from the arguments,
     * and a fragment with no arguments gets null from getArguments.
     */
    public static CardHistoryFragment newInstance(int type){
        CardHistoryFragment fragment = new CardHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are stored before super.onCreate runs, so the base class already sees them
        // during its own onCreate.
        setBaseUrl("http://www.campus-server.example:8080/SmartCampus/");
        setVersion("v3");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_history_list, null);
        // Binding has to come before attachView and init, since init and the presenter callbacks
        // use the bound views.
        unbinder = ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        init(view);
        return view;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Falls back to DINING_ROOM (0) when the bundle has no "type" key.
        type = getArguments().getInt("type",BaseConfig.DINING_ROOM);
        time = DateUtils.getNowDateStr();
        setLoadView(statusLayout, rlContent);
        initView();
        readData();
    }

    void initView() {
        srfRefresh.setOnRefreshListener(this);
        rvCardHistory.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Load-more starts off and is switched on only through setRecyclerViewLoadmore.
        rvCardHistory.setLoadMoreEnable(false);
        rvCardHistory.setOnLoadMoreListener(this);
        mAdapter = new CardHistoryAdapter(mContext, new ArrayList<CardDetailBean>(),type);
        rvCardHistory.setAdapter(mAdapter);
        // Resets the date again, so a setTime made before the view was created does not survive
        // init.
        time = DateUtils.getNowDateStr();
    }

    /**
     * Replaces the date filter and reloads through the same path as pull-to-refresh.
     */
    public void setTime(String time){
        this.time = time;
        onRefresh();
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent); 
        DaggerCardHistoryFragComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public int getHistoryType() {
        return type;
    }

    @Override
    public String getTimeStr() {
        return time;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more differ only in the code passed to the presenter, 3 here and 2
        // below; the presenter decides what to clear or append.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void viewHolderListener(View view) {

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
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rvCardHistory.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void loadDataSucc(List<CardDetailBean> list) {
        // Appends rather than replaces, so a refresh shows only new rows when clearRecyclerView
        // was called first.
        mAdapter.addList(list);
        rvCardHistory.notifyData();
    }
}
