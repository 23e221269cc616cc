/*
 * Shows the second-hand market home screen: a two-column product grid whose first row is a
 * full-width header, plus a search box and swipe-to-refresh. The header holds the category grid,
 * the release and my-products entries, and a pending tip icon. The presenter, injected through
 * setupActivityComponent, is attached in onCreate and asked for the page data once from initView.
 * onRefresh, readData and any FreshOrderEvent posted on the bus ask for it again. Results arrive
 * in getMainDataSucc, which refills the categories, rebuilds the product adapter around the same
 * headerView and toggles the tip icon; setRefreshFalse is the hook that stops the spinner.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.market.DaggerSecondHandMarketMainComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandMarketMainBean;
import com.evdarex.smartcampus.mvp.presenter.market.SecondHandMarketMainPresenter;
import com.evdarex.smartcampus.mvp.view.market.SecondHandMarketMainView;
import com.evdarex.smartcampus.ui.BaseLoadDataActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.adapter.MainPageProductCategoryAdapter;
import com.evdarex.smartcampus.ui.adapter.ProductMainListAdapter;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.MyRecyclerItemDecoration;
import com.evdarex.smartcampus.widget.MaxGridView;
import com.evdarex.smartcampus.widget.RhRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闲置交易圈首页
 */
public class SecondHandMarketMainActivity extends BaseLoadDataActivity implements SecondHandMarketMainView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.rv_shopList)
    RhRecyclerView rvShopList;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srfRefresh;
    /**
     * Filled by the component built in setupActivityComponent; onCreate attaches it and onDestroy
     * detaches it, so it has to be set before onCreate reaches attachView.
     */
    @Inject
    SecondHandMarketMainPresenter mPresenter;
    /**
     * Inflated once in initView and handed to every ProductMainListAdapter created later, so the
     * category grid, the entry layouts and tipImg are the same views across refreshes.
     */
    View headerView;
    private MainPageProductCategoryAdapter productCategoryAdapter;
    private ProductMainListAdapter productListAdapter;
    /**
     * Visible only while the last page data reported a pending count above zero.
     */
    private ImageView tipImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseUrl("http://www.campus-market.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_market_main);
        // Views are bound before attachView and initView because initView uses srfRefresh and
        // rvShopList right away.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // Lets the FreshOrderEvent subscriber below receive posts, such as the one the payment
        // screen sends after a successful order; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSecondHandMarketMainComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Pairs with the register call in onCreate so the bus no longer holds this destroyed
        // activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and treats any FreshOrderEvent as a request to reload the whole home
     * page through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshOrderEvent freshOrderEvent) {
        onRefresh();
    }

    private void initView() {
        initSearchToolbar();
        // Both the search action and IME_NULL (the enter key) are accepted. When a KeyEvent is
        // supplied, only its ACTION_DOWN navigates, so one key press does not open the list twice
        // through the matching ACTION_UP. Returning false leaves the event to the default
        // handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Blank or whitespace-only input only shows a toast; otherwise the trimmed
                        // text is passed as productTitle.
                        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                            showToast("请输入搜索内容");
                            return false;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("productTitle", mEtSearch.getText().toString().trim());
                        IntentUtils.startActivity(mContext, SecondHandMarketListActivity.class, bundle);
                    }
                }
                return false;
            }
        });
        // 配置分类产品列表
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        // 设置下拉刷新
        srfRefresh.setOnRefreshListener(this);
        // 设置布局管理器
        rvShopList.setLayoutManager(manager);
        // 设置Item之间的间隔样式
        rvShopList.addItemDecoration(new MyRecyclerItemDecoration(5, 0));
        // 关闭加载更多
        rvShopList.setLoadMoreEnable(false);
        // 监听加载
        rvShopList.setOnLoadMoreListener(this);
        // 配置头部网格样式
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Header positions span both columns and every product takes one. With a span count of
            // 2 and the header at 0, position 0 fills a row and positions 1 and 2 share the next
            // row.
            @Override
            public int getSpanSize(int position) {
                // 这里的position是针对全局的，所以这种情况下position=0是HeaderView
                return productListAdapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });

        // 设置头部
        productCategoryAdapter = new MainPageProductCategoryAdapter(mContext, new ArrayList<>());
        // Inflated with rvShopList as the parent for layout params but not attached; the adapter
        // decides where it appears.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_second_hand_market_head, rvShopList, false);
        MaxGridView storeTypeGv = headerView.findViewById(R.id.storeTypeGv);
        storeTypeGv.setAdapter(productCategoryAdapter);

        LinearLayout releaseProductLayout = headerView.findViewById(R.id.releaseProductLayout);
        LinearLayout myProductLayout = headerView.findViewById(R.id.myProductLayout);

        tipImg = headerView.findViewById(R.id.tipImg);

        // Both entries go to onClick below, which checks login and account type before opening
        // either screen.
        releaseProductLayout.setOnClickListener(this);
        myProductLayout.setOnClickListener(this);
        // 设置适配器
        productListAdapter = new ProductMainListAdapter(mContext, new ArrayList<>(), headerView);
        rvShopList.setAdapter(productListAdapter);
        // 获取数据
        mPresenter.getMainPageData();
    }

    /**
     * The toolbar search button follows the same rule as the keyboard handler. Trimmed, non-empty
     * text opens SecondHandMarketListActivity with productTitle; anything else shows a toast.
     */
    @Override
    protected void onSearchClick() {
        super.onSearchClick();
        if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            Bundle bundle = new Bundle();
            bundle.putString("productTitle", searchEt.getText().toString().trim());
            IntentUtils.startActivity(mContext, SecondHandMarketListActivity.class, bundle);
        } else {
            showToast("请输入搜索内容");
        }
    }

    /**
     * Only tv_left has an action here, and it closes the screen.
     */
    @OnClick({R.id.tv_left, R.id.searchIv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }

    /**
     * super.onClick runs first. Both header entries then share one gate: without login the user
     * goes to LoginActivity, and a stored account type of "1" opens MarketWarningActivity. Any
     * other type opens the release screen or the my-products screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.releaseProductLayout:
                // 发布商品
                if (!ComUtils.isLogin(mContext)) {
                    showToast("请先登录");
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                } else {
                    if(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1")){
                        // 黑名单账号
                        IntentUtils.startActivity(mContext, MarketWarningActivity.class);
                    }else{
                        // 正常账号
                        IntentUtils.startActivity(mContext, ReleaseProductActivity.class);
                    }
                }
                break;
            case R.id.myProductLayout:
                // 我的闲置
                if (!ComUtils.isLogin(mContext)) {
                    showToast("请先登录");
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                } else {
                    if(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1")){
                        // 黑名单账号
                        IntentUtils.startActivity(mContext, MarketWarningActivity.class);
                    }else{
                        // 正常账号
                        IntentUtils.startActivity(mContext, MyProductActivity.class);
                    }
                }
                break;
        }

    }

    /**
     * Reloads the whole page; paging is off, so there is no page counter to reset.
     */
    @Override
    public void onRefresh() {
        mPresenter.getMainPageData();
    }

    /**
     * View hook that hides the swipe spinner.
     */
    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void getMainDataSucc(SecondHandMarketMainBean secondHandMarketMainBean) {
        // An empty category list leaves the previous categories in place instead of clearing them.
        if (!JListKit.isEmpty(secondHandMarketMainBean.getProductCategoryList())) {
            productCategoryAdapter.clear();
            productCategoryAdapter.addAll(secondHandMarketMainBean.getProductCategoryList());
        }

        // Each non-empty product list gets a new adapter built around the same headerView rather
        // than an update to the old one.
        if (!JListKit.isEmpty(secondHandMarketMainBean.getNewProduct())) {
            productListAdapter = null;
            productListAdapter = new ProductMainListAdapter(mContext, secondHandMarketMainBean.getNewProduct(), headerView);
            rvShopList.setAdapter(productListAdapter);

        } else {
            // With no products, the old rows are dropped from both the list view and the current
            // adapter's data.
            rvShopList.removeAllViews();
            productListAdapter.clearList();
        }

        // For example, a pending count of 3 shows the tip icon; 0 or less hides it with GONE so it
        // takes no space.
        if(secondHandMarketMainBean.getPending() > 0){
            tipImg.setVisibility(View.VISIBLE);
        }else{
            tipImg.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more is disabled in initView, so this hook has nothing to fetch.
     */
    @Override
    public void loadMoreListener() {

    }

    /**
     * Asks the presenter for the same page data as onRefresh.
     */
    @Override
    public void readData() {
        mPresenter.getMainPageData();
    }

    @Override
    public void viewHolderListener(View holderView) {

    }
}
