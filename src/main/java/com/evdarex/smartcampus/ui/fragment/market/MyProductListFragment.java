/*
 * Shows one product list, selected by an int product type, in a swipe-to-refresh recycler that can
 * page further. The fragment is the view side of MyProductPresenter. onCreateView binds the views,
 * attaches the presenter, registers with EventBus and starts the first load. The presenter then
 * calls back through clearRecyclerView, setRecyclerViewLoadmore, setRefreshFalse and loadDataSucc.
 * Swipes, scroll-to-end and FreshOrderEvent all route back into the presenter, and onDestroyView
 * undoes the attach, binding and registration made in onCreateView.
 */
package com.evdarex.smartcampus.ui.fragment.market;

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
import com.evdarex.smartcampus.di.component.market.DaggerMyProductListComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.presenter.market.MyProductPresenter;
import com.evdarex.smartcampus.mvp.view.market.MyProductView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.adapter.MyProductListAdapter;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProductListFragment extends BaseLoadDataFragment implements MyProductView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {


    /**
     * These are filled by MyProductListFragment_ViewBinding when ButterKnife.bind runs and are set
     * back to null by unbind, so they are usable only between those two calls.
     */
    RhRecyclerView rvNoticeList;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;

    private MyProductListAdapter mAdapter;

    /**
     * Dagger sets this in setupFragmentComponent. It is package-private so the injector class in
     * this package can assign it.
     */
    @Inject
    MyProductPresenter mPresenter;
    /**
     * Read from the arguments in onCreateView and handed to the presenter through getProductType.
     */
    private int productType;


    /**
     * The type travels in the arguments Bundle under "productType", so it is restored with the
     * fragment instead of living only in a field.
     */
    public static MyProductListFragment newInstance(int productType) {
        MyProductListFragment fragment = new MyProductListFragment();
        Bundle args = new Bundle();
        args.putInt("productType", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are stored before super.onCreate, so the base class already sees them if it
        // uses them there.
        setBaseUrl("http://www.campus-server.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_list, null);
        // Must be set before init starts the first load, so any getProductType call during that
        // load returns the passed type rather than 0.
        productType = getArguments().getInt("productType");
        // Views must be bound before init, which passes statusLayout and rlContent to setLoadView
        // and configures the recycler.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroyView, so a FreshOrderEvent refreshes the
        // list only while the view exists.
        EventBus.getDefault().register(this);
        init(rootView);
        return rootView;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerMyProductListComponent.builder().appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(View view) {
        setLoadView(statusLayout, rlContent);
        initView();
        readData();
    }


    private void initView() {
        srfRefresh.setOnRefreshListener(this);
        rvNoticeList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Paging starts off; the presenter can switch it on through setRecyclerViewLoadmore.
        rvNoticeList.setLoadMoreEnable(false);
        rvNoticeList.setOnLoadMoreListener(this);
        // The adapter starts empty; rows arrive only through loadDataSucc.
        mAdapter = new MyProductListAdapter(mContext, new ArrayList<>());
        rvNoticeList.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more call the same presenter method and differ only by the code
        // passed: 3 here, 2 in loadMoreListener. The presenter decides what each code does.
        mPresenter.readData(3);
    }

    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it. Each event
     * then acts exactly like a swipe-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshOrderEvent event) {
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
        // The isRegistered check skips unregister when no registration is in place.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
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
    public void setRecyclerViewLoadmore(boolean b) {
        rvNoticeList.setLoadMoreEnable(b);
    }

    @Override
    public int getProductType() {
        return productType;
    }

    @Override
    public void loadDataSucc(List<ProductBean> list) {
        // Stops the refresh spinner first, then passes the page to the adapter. Removing old rows
        // is left to clearRecyclerView.
        setRefreshFalse();
        mAdapter.addList(list);
        rvNoticeList.notifyData();
    }

    @Override
    public void viewHolderListener(View view) {

    }


}
