/*
 * Shows a two-column grid of second-hand products filtered by a product title or a category id
 * taken from the launching intent. The activity acts as the view for an injected presenter. It
 * asks the presenter for data on start, on pull-to-refresh and on load-more, and the presenter
 * calls back to clear the list, append results, stop the refresh spinner and enable or disable
 * load-more. The presenter is attached after views are bound and detached in onDestroy.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.market.DaggerSecondHandMarketListComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketListPresenter;
import com.evdarex.smartcampus.mvp.view.market.SecondHandMarketListView;
import com.evdarex.smartcampus.ui.BaseLoadDataActivity;
import com.evdarex.smartcampus.ui.adapter.ProductListAdapter;
import com.evdarex.smartcampus.util.MyRecyclerItemDecoration;
import com.evdarex.smartcampus.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SecondHandMarketListActivity extends BaseLoadDataActivity
        implements SecondHandMarketListView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_productList)
    RhRecyclerView rv_productList;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srfRefresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Either productTitle or categoryId, or both, must be present, or the screen closes during
     * creation.
     */
    private String productTitle;//产品标题。
    private String categoryId;//类别id。
    private ProductListAdapter mAdapter;

    @Inject
    SecondHandMarketListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //必须放在 onCreate 前面
        setBaseUrl("http://api.market.example:8081/");
        // Set together with the base URL before super.onCreate, following the ordering rule stated
        // above.
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_rlistview);

        ButterKnife.bind(this);
        // Attached only after binding, so callbacks from the presenter find the view fields set.
        this.mPresenter.attachView(this);

        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSecondHandMarketListComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy stops the presenter from calling back into a destroyed activity.
        this.mPresenter.detachView();
    }

    private void initView() {
        initToolbar();
        initStatusLayout();

        initData();

        initViews();

    }

    private void initData() {
        //取得传过来的数据
        productTitle = getIntent().getStringExtra("productTitle");
        categoryId = getIntent().getStringExtra("categoryId");
        // TextUtils.isEmpty treats both null and "" as missing, so an intent with neither extra,
        // or only empty strings, shows a toast and finishes.
        if (TextUtils.isEmpty(productTitle) && TextUtils.isEmpty(categoryId)) {
            showToast("数据有误");
            finish();
            return;
        }
        // The title is shown only when given; a category-only search keeps the default toolbar
        // title.
        if (!TextUtils.isEmpty(productTitle)) {
            setTitle(productTitle);
        }

        readData();//读取数据
    }

    public void initViews() {
        //设置布局管理者
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        srfRefresh.setOnRefreshListener(this);
        rv_productList.setLayoutManager(layoutManager);
        //添加分割线
        rv_productList.addItemDecoration(new MyRecyclerItemDecoration(5, 1));
        rv_productList.setLoadMoreEnable(false);
        rv_productList.setOnLoadMoreListener(this);
        //设置适配器
        mAdapter = new ProductListAdapter(mContext, new ArrayList<>());
        rv_productList.setAdapter(mAdapter);
    }

    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public void onRefresh() {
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
    public void setRecyclerViewLoadmore(boolean isloadMore) {
        rv_productList.setLoadMoreEnable(isloadMore);
    }

    @Override
    public void loadDataSucc(List<ProductBean> data) {
        mAdapter.addList(data);
        rv_productList.notifyData();//通知recyclerview数据更改
    }

    @Override
    public String getProductTitle() {
        if (categoryId != null) {
            return "";
        }
        return productTitle;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void viewHolderListener(View view) {
    }
}
