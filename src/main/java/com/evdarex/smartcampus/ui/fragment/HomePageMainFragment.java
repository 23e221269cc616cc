/*
 * Drives the campus home screen: a search toolbar, a rotating ad banner, a notice ticker, a grid
 * of store types and a paged store list with pull-to-refresh. When the view is created, the three
 * injected presenters are attached and cached store types and stores from SpUtils are shown. The
 * presenters then load fresh home data and check for a new version, while banner data comes from a
 * same-day cache or a GetAdsThread. Presenter callbacks such as getIndexInfoSucc, addListData and
 * getAdvInfoSucc update the widgets and write results back to the cache. The notice ticker is a
 * background thread that posts a message every three seconds to a main-thread Handler, and both
 * share the index field; onDestroyView clears newsThread to end that loop and detaches the
 * presenters.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.basehttp.DownloadFile;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerHomePageMainComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardStateBean;
import com.evdarex.smartcampus.mvp.model.resonse.HomeDataBean;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesHomeBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreTypeBean;
import com.evdarex.smartcampus.mvp.model.resonse.VersionInfoBean;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageMainPresenter;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;
import com.evdarex.smartcampus.mvp.view.advertisement.AdvInfoView;
import com.evdarex.smartcampus.mvp.view.home.HomePageMianView;
import com.evdarex.smartcampus.mvp.view.userinfo.AboutSoftwareView;
import com.evdarex.smartcampus.mvp.view.wallet.CardStatusView;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesListActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.adapter.StoreListAdapter;
import com.evdarex.smartcampus.ui.adapter.StoreTypeAdapter;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.PermissionUtil;
import com.evdarex.smartcampus.util.SpUtils;
import com.evdarex.smartcampus.util.threed.GetAdsThread;
import com.evdarex.smartcampus.widget.CommonTwoButtonDialog;
import com.evdarex.smartcampus.widget.MaxGridView;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the view for four presenter contracts and listens for refresh and load-more on the
 * store list. Clicks on the header widgets and on store-type cells come back through onClick.
 */
public class HomePageMainFragment extends BaseFragment implements HomePageMianView, CardStatusView, AboutSoftwareView, AdvInfoView,
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {
    /**
     * Message code the ticker thread sends to handler; each message advances the notice text by
     * one entry.
     */
    public static final int NEWS_MESSAGE_TEXTVIEW = 100;
    @Inject
    HomePageMainPresenter mPresenter;
    @Inject
    CardStatusPresenter mCardStatusPresenter;
    @Inject
    AboutSoftwarePresenter mSoftwarePresenter;
    private TextSwitcher ggMessageTv;
    private LinearLayout storeTypeLlyt, ggLayout;
    private MaxGridView storeTypeGv;
    private View topLine;
    private LayoutInflater mInflater;
    private StoreTypeAdapter storeTypeAdapter;
    private StoreListAdapter storeAdapter;
    Unbinder unbinder;
    SwipeRefreshLayout srfRefresh;
    RhRecyclerView rv_shopList;
    //广告页面
    private List<String> imageUrls = new ArrayList<>();
    private ConvenientBanner cbCycleAb;
    //二手市场
    private RelativeLayout marketLayout;
    //开始播放公告
    private List<NoticesHomeBean> notices;
    private List<StoreTypeBean> types;
    private List<StoreInfoBean> storeInfoBeans;
    /**
     * Position of the notice last shown. The handler increments it before reading, and the ticker
     * thread compares it with notices.size(), so both threads use it.
     */
    private int index = 0;
    // The one ticker thread; a newer one, or null once the view is gone, ends it.
    private volatile Thread newsThread;
    //广告
    private AdvPositionListBean adsBean;
    private LinearLayout adsLinearLayout;
    private VersionInfoBean versionInfoBean;
    private CommonTwoButtonDialog checkVersionDialog;
    //线程获取信息
    private GetAdsThread getAdsThread;

    public static HomePageMainFragment newInstance() {
        return new HomePageMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.fragment_home_main_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // Presenters are attached before init because init at once calls loadData and
        // checkVersion, whose results come back through this fragment.
        mPresenter.attachView(this);
        mCardStatusPresenter.attachView(this);
        mSoftwarePresenter.attachView(this);
        init(view);
        return view;
    }

    @Override
    protected void init(View view) {
        // initView runs before loadData so that storeAdapter and storeTypeAdapter exist when the
        // presenter's callbacks use them.
        initView();
        initSearchToolbar(view);
        mPresenter.loadData();
        //检查版本更新
        mSoftwarePresenter.checkVersion();
        //异步获取广告信息
        getAdsThread = new GetAdsThread(mContext, this, "2");
        // getAdsData needs getAdsThread, created just above, because it starts that thread when
        // the cached banner is stale.
        getAdsData();

    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Fills the @Inject presenter fields; they must be set before onCreateView attaches them.
        DaggerHomePageMainComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * Sets up the store list with the home header layout and shows any store types and stores
     * cached earlier, so the screen has content before network results arrive.
     */
    void initView(){
        srfRefresh.setOnRefreshListener(this);
        rv_shopList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rv_shopList.setLoadMoreEnable(false);
        rv_shopList.setOnLoadMoreListener(this);
        storeAdapter = new StoreListAdapter(mContext, new ArrayList<>());
        rv_shopList.setheaderResource(R.layout.home_head_layout);//设置头布局数据
        rv_shopList.setAdapter(storeAdapter);

        //商店类型
        storeTypeAdapter = new StoreTypeAdapter(mContext, new ArrayList<>(), this);
        //获取本地
        types = SpUtils.getObject(mContext, new TypeToken<List<StoreTypeBean>>() {
        }.getType(), "storeType");
        // An absent or empty cache leaves the grid empty until getIndexInfoSucc delivers types.
        if (types != null && types.size() > 0) {
            showStoreTypeView(types);
        }
        //首页商店列表
        storeInfoBeans = SpUtils.getObject(mContext, new TypeToken<List<StoreInfoBean>>() {
        }.getType(), "storeInfo");
        if (storeInfoBeans != null && storeInfoBeans.size() > 0) {
            storeAdapter.addList(storeInfoBeans);
        }
    }

    private void getAdsData() {
        adsBean = SpUtils.getObject(mContext, AdvPositionListBean.class, "banner");
        // The cached banner is reused only when the date saved under ads_main_banner equals today
        // and the cached list is non-empty. For example, a date saved the day before, or a cached
        // bean with no positions, starts GetAdsThread instead.
        if (!TextUtils.isEmpty(BaseConfig.getSavedAdsDateString(mContext, "ads_main_banner")) && BaseConfig.getSavedAdsDateString
                (mContext, "ads_main_banner").equals(BaseConfig.getCurrentDateString()) && adsBean != null &&
                !JListKit.isEmpty(adsBean.getAdvPositionList())) {
            showAdView();
        } else {
            getAdsThread.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing newsThread makes the ticker loop's newsThread == this test fail, so the thread
        // leaves its loop after its current three-second sleep.
        newsThread = null;
        mPresenter.detachView();
        mCardStatusPresenter.detachView();
        mSoftwarePresenter.detachView();
    }

    /**
     * Scrolls the store list back to its first row, the header.
     */
    public void toTop() {
        rv_shopList.scrollToPosition(0);
    }

    @Override
    public void initSearchToolbar(View view) {
        super.initSearchToolbar(view);
        mEtSearch.setHint("请输入店铺名称搜索");
        setLeftVisiable(View.INVISIBLE);
        setRightIcon(R.drawable.home_ercode);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or a hardware Enter key-down runs the search.
                // Returning true consumes the event so it is not handled again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onSearchClick() {
        // An empty query only shows the hint as a toast. Otherwise the box is cleared and the
        // keyword is passed to SearchStoreActivity with storeType -1.
        String key = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入店铺名称搜索");
        } else {
            mEtSearch.setText("");
            Bundle bundle = new Bundle();
            bundle.putString("keyWord", key);
            bundle.putInt("storeType", -1);
            IntentUtils.startActivity(mContext, SearchStoreActivity.class, bundle);
        }
    }

    @Override
    protected void onRightClick() {
        //点击二维码，如果是卡内账户，查询是否成功关联卡
        if (ComUtils.isLogin(mContext)) {
            // For account type "0" the wallet status decides: status "0" opens
            // CompleteMaterialActivity, and any other status opens the pay code screen.
            if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) { // 小钱包
                if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS).equals("0")) { // 未完善信息
                    IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                } else {
                    IntentUtils.startActivity(mContext, PayByErCodeActivity.class);
                }
            } else {
                // Other account types go by the shared BaseConfig.cardStatus. A value of -1
                // triggers a status query whose result getOneCodeStatusSucc handles; 0 opens
                // CompleteMaterialActivity; 1 opens the pay code; any other value does nothing.
                if (BaseConfig.cardStatus == -1) {
                    mCardStatusPresenter.queryCodeState();
                } else if (BaseConfig.cardStatus == 0) {//未关联
                    if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE) == null || !BaseConfig.getSingleInfo(mContext, BaseConfig
                            .PRE_ACCOUNT_TYPE).equals("0")) {
                        IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                    }
                } else if (BaseConfig.cardStatus == 1) {//已关联
                    IntentUtils.startActivity(mContext, PayByErCodeActivity.class);
                }
            }
        } else {
            // Logged-out users are sent to login before any wallet or card check.
            IntentUtils.startActivity(mContext, LoginActivity.class);
        }
    }

    @Override
    public void getOneCodeStatusSucc(CardStateBean bean) {
        // The fetched status is stored in BaseConfig.cardStatus, so later taps skip the query.
        // Status 0 leads to CompleteMaterialActivity when the account type is not "0", and every
        // other status opens PayByErCodeActivity.
        BaseConfig.cardStatus = bean.getStatus();
        if (BaseConfig.cardStatus == 0) {
            if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE) == null || !BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE)
                    .equals("0")) {
                IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
            }
        } else {
            IntentUtils.startActivity(mContext, PayByErCodeActivity.class);
        }
    }

    @Override
    public void getCardInfoSucc(CardInfoBean bean) {
    }

    @Override
    public void getUserInfoSucc() {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 3 to readData; its rows come back through addListData and the
        // spinner is stopped through setRefreshFalse.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        // Load-more passes 2 to readData; its rows arrive through addListData.
        mPresenter.readData(2);
    }

    /**
     * Receives a view and looks up the header widgets inside it. storeTypeAdapter must already
     * exist here because it is set on the grid, and this fragment handles clicks on the notice bar
     * and the market entry.
     */
    @Override
    public void viewHolderListener(View view) {
        ggMessageTv = view.findViewById(R.id.ggMessageTv);
        storeTypeLlyt = view.findViewById(R.id.storeTypeLlyt);
        marketLayout = view.findViewById(R.id.marketLayout);
        ggLayout = view.findViewById(R.id.ggLayout);
        storeTypeGv = view.findViewById(R.id.storeTypeGv);
        adsLinearLayout = view.findViewById(R.id.adsLinearLayout);
        topLine = view.findViewById(R.id.topLine);
        cbCycleAb = view.findViewById(R.id.cb_cycle_ab);
        storeTypeGv.setAdapter(storeTypeAdapter);
        ggLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
        //文字无缝切换
        ggMessageTv.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() { //设置属性
                TextView textView = new TextView(mContext);
                textView.setSingleLine();
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
                return textView;
            }
        });
    }

    @Override
    public void getIndexInfoSucc(HomeDataBean bean) {
        // Notices and types are replaced only when the response carries a non-empty list, so an
        // empty list keeps the previous or cached entries on screen. Each non-empty notice list
        // schedules a new ticker thread 300 ms later, and replacing newsThread makes any older
        // ticker leave its loop.
        if (bean.getNotices() != null && bean.getNotices().size() > 0) {
            notices = bean.getNotices();
            //开始显示
            showNoticeView(bean.getNotices());
            SpUtils.putObject(mContext, notices, new TypeToken<List<NoticesHomeBean>>() {
            }.getType(), "notices");
        }
        if (bean.getTypes() != null && bean.getTypes().size() > 0) {
            types = bean.getTypes();
            showStoreTypeView(bean.getTypes());
            SpUtils.putObject(mContext, types, new TypeToken<List<StoreTypeBean>>() {
            }.getType(), "storeType");
        }
        rv_shopList.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        storeAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public boolean isMain() {
        return true;
    }

    @Override
    public void setRecyclerViewLoadmore(boolean enable) {
        rv_shopList.setLoadMoreEnable(enable);
    }

    @Override
    public void addListData(List<StoreInfoBean> list) {
        // Parsed as pageNum == 1 || (pageNum == 2 && list.size() == 20). In those cases a
        // non-empty list is cached under storeInfo and the adapter is cleared, so the new list
        // replaces the rows. Otherwise it is appended; for example, pageNum 2 with 15 items adds
        // to the existing rows.
        if (mPresenter.pageNum == 1 || mPresenter.pageNum == 2 && list.size() == 20) {
            if (list.size() > 0) {
                SpUtils.putObject(mContext, list, new TypeToken<List<StoreInfoBean>>() {
                }.getType(), "storeInfo");
            }
            storeAdapter.clearList();
        }
        storeAdapter.addList(list);
        rv_shopList.notifyData();
    }

    /**
     * Banner page holder: each holder owns one FIT_XY ImageView that Glide fills from the image
     * URL. Glide.with on this fragment ties each load to the fragment's lifecycle.
     */
    private class ImageViewHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(HomePageMainFragment.this).load(data).into(imageView);
        }
    }

    /**
     * 获取广告信息成功
     */
    @Override
    public void getAdvInfoSucc(AdvPositionListBean bean) {
        // Today's date is saved with the bean, so getAdsData reuses it until the day changes. A
        // bean with an empty position list is cached but not shown.
        BaseConfig.saveCurrentAdsDateString(mContext, "ads_main_banner");
        SpUtils.putObject(mContext, bean, "banner");
        this.adsBean = bean;
        if (bean.getAdvPositionList().size() > 0) {
            showAdView();
        }
    }

    /**
     * 显示广告
     */
    private void showAdView() {
        // After a 300 ms delay on the main looper, adsBean is checked again before the banner is
        // built.
        new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adsBean != null && !JListKit.isEmpty(adsBean.getAdvPositionList())) {
                    showAdView(adsBean);
                }
            }
        }, 300);

    }

    private void showAdView(final AdvPositionListBean bean) {
        // imageUrls is reused across calls, so it is emptied before the new paths are added, each
        // prefixed with the server base URL.
        if (imageUrls.size() > 0) {
            imageUrls.clear();
        }
        for (int i = 0; i < bean.getAdvPositionList().size(); i++) {
            imageUrls.add("http://www.campus-server.example:8080/" + bean.getAdvPositionList().get(i).getImgUrl());
        }
        if (cbCycleAb != null) {
            // The banner flips every 3000 ms and uses a centred indicator drawn with two
            // drawables. A tap passes the current adsBean and the page position to
            // IntentUtils.advertisingJump.
            cbCycleAb.setPages(new CBViewHolderCreator<ImageViewHolder>() {
                @Override
                public ImageViewHolder createHolder() {
                    return new ImageViewHolder();
                }
            }, imageUrls)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.drawable.ponit_normal, R.drawable.point_select}) //设置两个点作为指示器
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            cbCycleAb.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    IntentUtils.advertisingJump(mContext, adsBean, position);
                }
            });
        }
    }


    @Override
    public void updateVersion(VersionInfoBean bean) {
        this.versionInfoBean = bean;
        checkVersionDialog = new CommonTwoButtonDialog(mContext);
        checkVersionDialog.setTitle("版本更新提示");
        checkVersionDialog.setMessage(versionInfoBean.getContent());
        checkVersionDialog.setYesOnclickListener("确定", new CommonTwoButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming downloads only when external storage permission is present. From API
                // 26 the app also needs permission to install packages; without it the user is
                // sent to the unknown-sources settings for this package instead of downloading.
                if (PermissionUtil.checkExternalStorage(getActivity())) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        boolean isAllow = mContext.getPackageManager().canRequestPackageInstalls();
                        if (isAllow) {
                            DownloadFile.setDownLoad("http://www.campus-server.example:8080/" + versionInfoBean.getDownloadUrl(), mContext);
                        } else {
                            Uri packageURI = Uri.parse("package:com.evdarex.smartcampus");
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            mContext.startActivity(intent);
                        }
                    } else {
                        DownloadFile.setDownLoad("http://www.campus-server.example:8080/" + versionInfoBean.getDownloadUrl(), mContext);
                    }
                }
            }
        });
        checkVersionDialog.show();
        // A mandatory update makes the dialog non-cancelable and hides its cancel button; an
        // optional one can be dismissed.
        if (bean.getMust()) {
            checkVersionDialog.setCancelable(false);
            checkVersionDialog.hideCancelButton();
        } else {
            checkVersionDialog.setCancelable(true);
        }
    }

    @Override
    public String getPhoneId() {
        return null;
    }

    /**
     * 显示商店类型
     */
    private void showStoreTypeView(List<StoreTypeBean> types) {
        // More than eight types shows the first seven plus a 其他 cell with id -1, so the grid holds
        // eight cells. For example, 12 types give 7 real cells and 其他, while exactly 8 types are
        // all shown.
        storeTypeAdapter.clear();
        if (types.size() > 8) {
            List<StoreTypeBean> typesNew = types.subList(0, 7);
            StoreTypeBean bean = new StoreTypeBean();
            bean.setTypeName("其他");
            bean.setTypeId("-1");
            storeTypeAdapter.addAll(typesNew);
            storeTypeAdapter.add(bean);
        } else {
            storeTypeAdapter.addAll(types);
        }
    }

    /**
     * 显示公告
     */
    private void showNoticeView(List<NoticesHomeBean> bean) {
        // Waits 300 ms on the main looper before starting the ticker thread.
        new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                newsMessage();
            }
        }, 300);
    }

    private void newsMessage() {
        newsThread = new Thread() {
            public void run() {
                // Keeps looping while this is still the current newsThread and index is below
                // notices.size(); the handler resets index to 0 when it reaches that size.
                while (newsThread == this && index < notices.size()) {
                    synchronized (this) {
                        //每3s执行一次
                        handler.sendEmptyMessage(NEWS_MESSAGE_TEXTVIEW);
                        SystemClock.sleep(3000);
                    }
                }
            }
        };
        newsThread.start();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so ticker
     * messages run there and can update the TextSwitcher.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEWS_MESSAGE_TEXTVIEW:
                    // Index is incremented before use. With three notices and index 0, the texts
                    // shown are items 1, 2, then 0 (3 % 3), after which index goes from 3 back to
                    // 0 and the cycle repeats.
                    ggMessageTv.setText(notices.get(++index % notices.size()).getTitle());
                    if (index == notices.size()) {
                        index = 0;
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_store_type:
                // Store-type cells carry their adapter position as the view tag.
                int position = (int) v.getTag();
                StoreTypeBean bean = storeTypeAdapter.getItem(position);
                // Id -1 expands the grid to every type followed by a 收起 cell with id -2. Id -2
                // collapses it back to the first seven plus 其他, and any other id opens
                // SearchStoreActivity filtered by that type id and type.
                if (bean.getTypeId().equals("-1")) {
                    storeTypeAdapter.clear();
                    List<StoreTypeBean> typesNew = types.subList(0, types.size());
                    StoreTypeBean bean1 = new StoreTypeBean();
                    bean1.setTypeName("收起");
                    bean1.setTypeId("-2");
                    storeTypeAdapter.addAll(typesNew);
                    storeTypeAdapter.add(bean1);
                } else if (bean.getTypeId().equals("-2")) {
                    storeTypeAdapter.clear();
                    List<StoreTypeBean> typesNew = types.subList(0, 7);
                    StoreTypeBean bean1 = new StoreTypeBean();
                    bean1.setTypeName("其他");
                    bean1.setTypeId("-1");
                    storeTypeAdapter.addAll(typesNew);
                    storeTypeAdapter.add(bean1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSearch", true);
                    bundle.putString("typeId", bean.getTypeId());
                    bundle.putInt("storeType", bean.getType());
                    IntentUtils.startActivity(mContext, SearchStoreActivity.class, bundle);
                }
                break;
            case R.id.marketLayout://点击二手轻市场
                IntentUtils.startActivity(mContext, SecondHandMarketMainActivity.class);
                break;
            case R.id.ggLayout:
                // The notice bar opens the full notice list.
                IntentUtils.startActivity(mContext, NoticesListActivity.class);
                break;
        }
    }
}
