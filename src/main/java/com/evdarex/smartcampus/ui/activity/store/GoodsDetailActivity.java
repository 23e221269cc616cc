/*
 * Shows one store item's detail page and lets the user change that item's cart count from the
 * page. Intent extras supply the goods id, the store type, the map of already selected goods, the
 * delivery info and a service flag. If no GoodsInfoBean arrives, the presenter loads one and
 * getGoodsDetailSucc draws the page; otherwise setView draws it at once. Count changes edit the
 * shared selectGoods map and are forwarded through the static mChangeListener. The cart popup is
 * rebuilt from that map on each show or change, and clearing the cart empties the map.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.store.DaggerGoodsDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.listener.CancelShopingCarListener;
import com.evdarex.smartcampus.listener.CancelShoppingPopListener;
import com.evdarex.smartcampus.listener.OnGoodsNumberChangeListener;
import com.evdarex.smartcampus.mvp.model.entity.SerializableMap;
import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.presenter.store.GoodsDetailPresenter;
import com.evdarex.smartcampus.mvp.view.store.GoodsDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.adapter.CommonPagerAdapter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.GoodsListUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.pop.ShopingCarPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView,
        CancelShopingCarListener, OnGoodsNumberChangeListener, CancelShoppingPopListener {
    /**
     * Intent extra keys; whoever starts this activity must put its values under these same
     * strings.
     */
    private static final String KEY_GOODSID = "goodsId";
    private static final String KEY_STORETYPE = "storeType";
    private static final String KEY_SELECTGOODS = "selectGoods";
    private static final String KEY_DELIVERYBEAN = "deliveryBean";
    private static final String KEY_GOODSINFO = "goodsInfo";
    private static final String KEY_ISSERVER = "isService";

    @Inject
    GoodsDetailPresenter mPresenter;
    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before that call.
     */
    ViewPager headPicPager;
    TextView pagerNoTv;
    TextView nameTv;
    TextView priceTv;
    TextView numberTv;
    WebView productWeb;

    private String goodsId;  //商品id
    private DeliveryBean deliveryBean;
    /**
     * Read from the intent, passed with the selection to GoodsListUtils, and returned by
     * isServier.
     */
    private int isService = 0;
    /**
     * Page count shown after the slash in pagerNoTv; getIvList resets it to the number of
     * pictures, or 1 when the default cover is used.
     */
    private int headPicNumber = 1;
    private int storeType;  //商店类型
    private GoodsInfoBean goodsInfo;
    /**
     * Keyed by goods id; an entry is removed once its count drops to zero or below.
     */
    private Map<String, GoodsInfoBean> selectGoods;//已经选中的所有商品信息
    private ShopingCarPop shopingCarPop;

    /**
     * Static, so every instance shares them; they must be set through the setters before the user
     * changes a count or confirms a clear, because those paths call them directly.
     */
    private static OnGoodsNumberChangeListener mChangeListener;
    private static CancelShopingCarListener mCancelListenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // attachView comes before init because initData may call mPresenter.loadGoodsDetail
        // straight away.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerGoodsDetailComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        // SINGLE_COLUMN fits the summary HTML to the width of the WebView.
        productWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    void initData() {
        goodsId = getIntent().getStringExtra(KEY_GOODSID);
        // Without a goods id nothing can be shown or loaded, so the page closes; the return skips
        // the casts below.
        if (TextUtils.isEmpty(goodsId)) {
            showToast("数据有误");
            finish();
            return;
        }

        // The value is -1 when the extra is absent, and setView then shows a money price instead
        // of points.
        storeType = getIntent().getIntExtra(KEY_STORETYPE, -1);

        // The extra must be present, since getMap is called on the cast result.
        selectGoods = ((SerializableMap) getIntent().getSerializableExtra(KEY_SELECTGOODS)).getMap();

        deliveryBean = (DeliveryBean) getIntent().getSerializableExtra(KEY_DELIVERYBEAN);

        goodsInfo = (GoodsInfoBean) getIntent().getSerializableExtra(KEY_GOODSINFO);
        isService = getIntent().getIntExtra(KEY_ISSERVER, 0);

        // A GoodsInfoBean passed in is drawn directly; otherwise the detail is fetched and its
        // view callback getGoodsDetailSucc draws it.
        if (goodsInfo == null) {
            mPresenter.loadGoodsDetail();
        } else {
            setView();
        }
    }

    static public void setmChangeListener(OnGoodsNumberChangeListener mChangeListener) {
        GoodsDetailActivity.mChangeListener = mChangeListener;
    }

    static public void setmCancelListener(CancelShopingCarListener mCancelListenter) {
        GoodsDetailActivity.mCancelListenter = mCancelListenter;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.goodsShopingLl:
                showShopingCarPopMenu();
                break;
            case R.id.goToAccount:
                // Checkout needs a login; without one the login screen opens and no order is
                // confirmed.
                if (ComUtils.isLogin(mContext)) {
                    mPresenter.confirmOrder();
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.subCartIv:
                // The steps -1 and 1 are handed to onViewClick.
                onViewClick(-1);
                break;
            case R.id.addCartIv:
                onViewClick(1);
                break;
        }
    }

    private void showShopingCarPopMenu() {
        // The popup is created once and reused, with this activity as all three of its listeners;
        // each show rebuilds its list from the current selectGoods.
        if (shopingCarPop == null) {
            shopingCarPop = new ShopingCarPop(mContext, this, 1);
            shopingCarPop.setListener(this, this, this);
        }
        shopingCarPop.showAsDropDown(findViewById(R.id.goodsShopingLl), GoodsListUtils.getOrderGoods(selectGoods, deliveryBean, isService), isService);
    }

    /**
     * A +/- in the cart popup: the step is applied here and passed on to the store page, as
     * onViewClick() does, and the popup's list is rebuilt.
     */
    @Override
    public void onNumberChangeClick(GoodsInfoBean goodsInfoBean, int status, int changeType) {
        goodsInfoBean.setOrderNumByStatus(status);
        if (goodsInfoBean.getOrderNum() <= 0) {
            selectGoods.remove(goodsInfoBean.getGoodsId());
        }
        mChangeListener.onNumberChangeClick(goodsInfoBean, status, 1);
        shopingCarPop.refreshShopCar(GoodsListUtils.getOrderGoods(selectGoods, deliveryBean, isService));
    }

    /**
     * Applies a step of -1 or 1 to this page's goods. If the goods is already selected, the stored
     * entry takes the step through setOrderNumByStatus.
     */
    public void onViewClick(int status) {
        if (selectGoods.containsKey(goodsId)) {
            selectGoods.get(goodsId).setOrderNumByStatus(status);
        } else {
            // When the goods is not yet selected, goodsInfo is stored with a count of 1, so
            // goodsInfo must be non-null by the time a count button is pressed.
            goodsInfo.setOrderNum(1);
            selectGoods.put(goodsId, goodsInfo);
        }

        // At a count of zero or below, the entry leaves the map and goodsInfo shows 0, so the
        // listener below receives goodsInfo instead of the removed entry.
        if (selectGoods.get(goodsId).getOrderNum() <= 0) {
            selectGoods.remove(goodsId);
            goodsInfo.setOrderNum(0);
        }
        mChangeListener.onNumberChangeClick(selectGoods.containsKey(goodsId) ?
                selectGoods.get(goodsId) : goodsInfo, status, 1);
    }

    private void setView() {
        String titlePics = goodsInfo.getTitlePics();
        // pics starts as an empty list, so a parse exception leaves it empty and getIvList shows
        // the default cover; a null titlePics makes Gson return null, which getIvList treats the
        // same way.
        List<String> pics = null;
        try {
            Gson gson = new Gson();
            pics = new ArrayList<>();
            pics = gson.fromJson(titlePics, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            // malformed JSON: keep the empty list
        }
        // getIvList also sets headPicNumber and the first "1/N" label, so it runs before the pager
        // and its listener are set up.
        List<ImageView> imageViews = getIvList(pics);
        headPicPager.setAdapter(new CommonPagerAdapter(imageViews));
        headPicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are counted from zero, so page index 2 of three pictures shows "3/3".
                pagerNoTv.setText((i + 1) + "/" + headPicNumber);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        nameTv.setText(ComUtils.textIsEmpty(goodsInfo.getGoodsName()));
        // An empty unit falls back to 件, for both the price text and the stock text.
        String units = TextUtils.isEmpty(goodsInfo.getElement()) ? "件" : goodsInfo.getElement();
        // A storeType of -1 (extra absent) shows a ¥ money price; any other value shows a points
        // price.
        if (storeType == -1) {
            priceTv.setText("¥" + goodsInfo.getPrice() + "元/" + units);
        } else {
            priceTv.setText(goodsInfo.getPrice() + "积分/" + units);
        }
        numberTv.setText("剩余" + ComUtils.numberIsEmpty(goodsInfo.getSurpluNum()) + units);
        // With a null base URL the summary string is rendered as raw HTML.
        productWeb.loadDataWithBaseURL(null, goodsInfo.getSummary(), "text/html", "utf-8", null);
    }

    private List<ImageView> getIvList(List<String> ivSrcs) {
        List<ImageView> ivList = new ArrayList<>();
        if (ivSrcs == null || ivSrcs.isEmpty()) {   //为空时，使用默认图片
            ImageView imageView1 = new ImageView(mContext);
            imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView1.setImageResource(R.drawable.default_cover);
            ivList.add(imageView1);
        } else {
            for (String iv : ivSrcs) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage("http://campus.example:8080/" + iv, imageView);
                ivList.add(imageView);
            }
        }
        // Counted from the built list, so the default cover gives "1/1".
        headPicNumber = ivList.size();
        pagerNoTv.setText(1 + "/" + headPicNumber);
        return ivList;
    }

    /**
     * This getter and those below expose the activity's state through GoodsDetailView.
     */
    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public int isServier() {
        return isService;
    }

    @Override
    public DeliveryBean getDeliveryBean() {
        return deliveryBean;
    }

    @Override
    public void getGoodsDetailSucc(GoodsInfoBean info) {
        goodsInfo = info;
        // Copies the cart's count onto the freshly loaded bean so the page and the cart agree.
        if (selectGoods.containsKey(goodsId)) {
            goodsInfo.setOrderNum(selectGoods.get(goodsId).getOrderNum());
        }
        setView();
    }

    @Override
    public Map<String, GoodsInfoBean> getSelectGoods() {
        return selectGoods;
    }

    @Override
    public void onCancleShopingCar(int status) {
        // Status 1 asks first and, on confirmation, calls mCancelListenter with 0 before clearing;
        // any other status clears locally without that call.
        if (status == 1) {
            ComUtils.showSimpleDialog(mContext, "提示", "是否清空购物车内所有商品？", "清空", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The positive button is the clear button; the cancel button does nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mCancelListenter.onCancleShopingCar(0);
                        cancelGoods();
                    }
                }
            });
        } else {
            cancelGoods();
        }

    }

    @Override
    public void onCancelShoppingPop() {

    }

    /**
     * goodsInfo can still be null here while the detail is loading, hence the check.
     */
    private void cancelGoods() {
        selectGoods.clear();
        if (goodsInfo != null) {
            goodsInfo.setOrderNum(0);
        }
    }
}
