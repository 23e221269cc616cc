/*
 * Lists the stores that match a category id or a typed shop name, with pull-to-refresh and paged
 * loading. init sets up the search bar, the status layout, the intent data and the list in that
 * order, then starts the first load. The StoreSearchListView methods expose the store type, the
 * type id and the live search text. They also let the list be cleared or filled, the refresh
 * spinner be stopped and paging be switched on or off. A search from the keyboard and one from the
 * search button both go through onRefresh.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.store.DaggerSearchStoreComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.presenter.store.StoreSearchListPresenter;
import com.evdarex.smartcampus.mvp.view.store.StoreSearchListView;
import com.evdarex.smartcampus.ui.BaseLoadDataActivity;
import com.evdarex.smartcampus.ui.adapter.StoreListAdapter;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchStoreActivity extends BaseLoadDataActivity implements StoreSearchListView,
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {
    @Inject
    StoreSearchListPresenter mPresenter;
    RhRecyclerView rvShopList;
    SwipeRefreshLayout srfRefresh;

    StoreListAdapter mAdapter;
    private String typeId;  //所属分类
    /**
     * The value is -1 when the intent has no storeType.
     */
    private int storeType;
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    protected void init() {
        // initSearchToolbar comes before initData, which writes into mEtSearch. initView comes
        // before readData so that mAdapter exists when results arrive.
        initSearchToolbar();
        initStatusLayout();
        initData();
        initView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSearchStoreComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    void initData() {
        typeId = getIntent().getStringExtra("typeId");
        keyWord = getIntent().getStringExtra("keyWord");
        storeType = getIntent().getIntExtra("storeType", -1);

        // At least one of typeId and keyWord is needed; with neither, the page shows a toast and
        // finishes.
        if (TextUtils.isEmpty(typeId) && TextUtils.isEmpty(keyWord)) {
            showToast("数据有误");
            finish();
        }

        // Prefills the search box, so getKeyWord returns the intent keyword until the user edits
        // it.
        mEtSearch.setText(keyWord);
    }

    @Override
    public void initSearchToolbar() {
        super.initSearchToolbar();
        mEtSearch.setHint("请输入店铺名称搜索");

        setLeftVisiable(View.VISIBLE);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key-down. Returning true
                // consumes the event; false leaves other keys to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    // An empty query gets a hint and is still consumed, so an empty search never
                    // calls onRefresh.
                    if (TextUtils.isEmpty(getKeyWord())) {
                        showToast("请输入店铺名称搜索");
                        return true;
                    }
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onSearchClick() {
        if (TextUtils.isEmpty(getKeyWord())) {
            showToast("请输入店铺名称搜索");
            return;
        }
        onRefresh();
    }

    public void initView() {
        srfRefresh.setOnRefreshListener(this);

        rvShopList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Paging starts switched off; only setRecyclerViewLoadmore turns it on.
        rvShopList.setLoadMoreEnable(false);
        rvShopList.setOnLoadMoreListener(this);

        mAdapter = new StoreListAdapter(mContext, new ArrayList<StoreInfoBean>());

        rvShopList.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void readData() {
        // The first load goes through loadData; later refreshes and pages use readData.
        mPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        // Refresh and search pass code 3; loading the next page passes 2.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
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
    public void setRecyclerViewLoadmore(boolean b) {
        rvShopList.setLoadMoreEnable(b);
    }

    @Override
    public void loadDataSucc(List<StoreInfoBean> infoBeanList) {
        // addList appends, so a new search relies on clearRecyclerView having emptied the list
        // first.
        mAdapter.addList(infoBeanList);
        rvShopList.notifyData();
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public int getStoreType() {
        return storeType;
    }

    @Override
    public String getKeyWord() {
        // The text is read live and trimmed, so a query of only spaces counts as empty.
        return mEtSearch.getText().toString().trim();
    }

    @Override
    public String getTypeId() {
        return typeId;
    }
}
