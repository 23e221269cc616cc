/*
 * Shows one store's goods as a category list beside a goods list and keeps the cart in
 * selectGoods, a TreeMap keyed by goods id that the goods adapter shares by reference. init reads
 * the store arguments, builds both lists and asks the presenter for categories and delivery data.
 * Once categories arrive the goods list is loaded, and the presenter pushes pages back through
 * getGoodsListSucc. Quantity changes from list rows, the cart popup or the goods detail screen all
 * edit selectGoods and then redraw the bottom bar through GoodsListUtils.refreshProductView.
 * Checkout needs a login and hands the confirmed order to SureOrderActivity.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.store.DaggerStoreProductComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.listener.CancelShopingCarListener;
import com.evdarex.smartcampus.listener.CancelShoppingPopListener;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.listener.OnGoodsNumberChangeListener;
import com.evdarex.smartcampus.mvp.model.entity.SerializableMap;
import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodTypeBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.model.resonse.PromotionBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.presenter.store.StoreProductPresenter;
import com.evdarex.smartcampus.mvp.view.store.StoreProductView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.evdarex.smartcampus.ui.activity.store.GoodsDetailActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.ui.adapter.GoodsListAdapter;
import com.evdarex.smartcampus.ui.adapter.GoodsTypeAdapter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.GoodsListUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.pop.ShopingCarPop;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 商品
 */

public class StoreProductFragment extends BaseLoadDataFragment implements StoreProductView, SwipeRefreshLayout.OnRefreshListener
        , RhRecyclerView.OnLoadMoreListener, CommentItemViewClickListener, CancelShopingCarListener, OnGoodsNumberChangeListener
        , CancelShoppingPopListener {

    Unbinder unbinder;
    /**
     * Filled by setupFragmentComponent; it must be set before onCreateView, which attaches this
     * fragment as the presenter's view and starts requests at once.
     */
    @Inject
    StoreProductPresenter mPresenter;

    @BindView(R.id.productTypeLv)
    RecyclerView productTypeLv;
    @BindView(R.id.rv_productList)
    RhRecyclerView rvProductList;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srfRefresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.cartNumberTv)
    TextView cartNumberTv;
    @BindView(R.id.cartIv)
    ImageView cartIv;
    @BindView(R.id.totalMoneyTv)
    TextView totalMoneyTv;
    @BindView(R.id.deliveryPriceTv)
    TextView deliveryPriceTv;
    @BindView(R.id.goToAccount)
    TextView goToAccount;
    @BindView(R.id.stroeProductBottomLl)
    LinearLayout stroeProductBottomLl;
    @BindView(R.id.preferentialContent)
    TextView preferentialContent;
    @BindView(R.id.differenceMoney)
    TextView differenceMoney;
    @BindView(R.id.unreachedLayout)
    LinearLayout unreachedLayout;
    @BindView(R.id.reachedText)
    TextView reachedText;
    @BindView(R.id.countingPreferentialLayout)
    LinearLayout countingPreferentialLayout;
    @BindView(R.id.actualAmountTextView)
    TextView actualAmountTextView;
    @BindView(R.id.stroeProductShopingLl)
    LinearLayout stroeProductShopingLl;

    /**
     * Service flag passed unchanged to the presenter through isServier, to the goods detail
     * screen, to the order bean and to every GoodsListUtils call; it stays 0 unless something
     * outside this class assigns it.
     */
    public int isService = 0;
    private GoodsListAdapter mAdapter;
    private GoodsTypeAdapter typeAdapter;

    private String storeId;
    private int storeType;
    private String typeId;
    /**
     * Cart contents keyed by goods id; the same map object is handed to mAdapter, so replacing it,
     * as cancelGoods does, requires passing the new map to the adapter again.
     */
    private Map<String, GoodsInfoBean> selectGoods;
    /**
     * Both promotion lists start empty so refreshProductView always gets non-null lists before
     * setBigPromotionList or setPreferentialList replace them.
     */
    private List<PromotionBean> bigPromotionList = new ArrayList<>();
    private List<PromotionBean> normalPromotionList = new ArrayList<>();
    /**
     * Placeholder until getDeliveryBeanSucc swaps in the presenter's result; the detail and order
     * screens get whichever instance is current when they open.
     */
    private DeliveryBean deliveryBean;
    /**
     * Created on the first cart tap and reused afterwards; while it is null, discount views are
     * refreshed in the fragment itself.
     */
    private ShopingCarPop shopingCarPop;
    private StoreInfoBean storeInfo;
    private StoreDetailActivity storeDetailActivity;

    /**
     * The keys "storeId" and "storeType" must match what init reads back from the arguments.
     */
    public static StoreProductFragment newInstance(String id, int type) {
        StoreProductFragment mFragment = new StoreProductFragment();
        Bundle args = new Bundle();
        args.putString("storeId", id);
        args.putInt("storeType", type);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_product, null);
        unbinder = ButterKnife.bind(this, view);
        // Attach before init, because init immediately asks the presenter for categories and
        // delivery data that come back through this view.
        mPresenter.attachView(this);
        // The host must be StoreDetailActivity or the cast throws; its preferential and
        // first-order status feed every total calculation.
        storeDetailActivity = (StoreDetailActivity) getActivity();
        init(view);
        return view;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a FragmentModule for this fragment, then
        // fills the @Inject fields, including mPresenter.
        super.setupFragmentComponent(appComponent);
        DaggerStoreProductComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    protected void init(View view) {
        storeId = getArguments().getString("storeId");
        storeType = getArguments().getInt("storeType");
        // Created before initView because GoodsListAdapter receives this map reference in its
        // constructor.
        selectGoods = new TreeMap<>();
        deliveryBean = new DeliveryBean();
        initView();
        // Goods are not requested here; getGoodsTypeSucc loads them once the category list is
        // ready.
        mPresenter.getGoodsType();
        mPresenter.getDelivery();
    }

    void initView() {
        cartNumberTv.setVisibility(View.GONE);
        setLoadView(statusLayout, rlContent);
        srfRefresh.setOnRefreshListener(this);
        rvProductList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Paging stays off until the presenter enables it through setRecyclerViewLoadmore.
        rvProductList.setLoadMoreEnable(false);
        rvProductList.setOnLoadMoreListener(this);
        mAdapter = new GoodsListAdapter(mContext, new ArrayList<GoodsInfoBean>(), selectGoods, this, this);
        rvProductList.setAdapter(mAdapter);

        productTypeLv.setLayoutManager(new RhLinearLayoutManager(mContext));
        typeAdapter = new GoodsTypeAdapter(mContext, new ArrayList<GoodTypeBean>(), this);
        productTypeLv.setAdapter(typeAdapter);
    }

    @Override
    public void readData() {
        mPresenter.loadGoodsData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView and detaches from the presenter, reversing
        // the attach done there.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The typeLlyt and goodsListLl cases expect the clicked view's tag to hold the row
        // position as an Integer; a missing tag makes the unboxing cast throw.
        switch (v.getId()) {
            case R.id.typeLlyt:
                int typePosition = (int) v.getTag();
                typeAdapter.setSelect(typePosition);
                // The presenter reads typeId back through getTypeId; the "全部" entry added in
                // getGoodsTypeSucc is created with only a name.
                typeId = typeAdapter.getList().get(typePosition).getTypeId();
                // Passes the same code as onRefresh, not the load-more code 2.
                mPresenter.readGoodsData(3);
                break;
            case R.id.goToAccount:
                // Without a login only LoginActivity opens and nothing is sent to the presenter.
                if (ComUtils.isLogin(mContext)) {
                    //确定订单和计算优惠
                    mPresenter.confirmOrder(GoodsListUtils.getPromotionId());
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.goodsListLl:
                int position = (int) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mAdapter.getList().get(position).getGoodsId());
                // The cart is wrapped in SerializableMap so the whole selection fits in the Bundle
                // beside the delivery data and the service flag.
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(selectGoods);
                bundle.putSerializable("selectGoods", serializableMap);
                bundle.putSerializable("deliveryBean", deliveryBean);
                bundle.putInt("isService", isService);
                IntentUtils.startActivity(mContext, GoodsDetailActivity.class, bundle);
                // Registers this fragment as GoodsDetailActivity's change and cancel listener;
                // startActivity only queues the launch, so both are in place before that screen
                // starts.
                GoodsDetailActivity.setmChangeListener(this);
                GoodsDetailActivity.setmCancelListener(this);
                break;
            case R.id.stroeProductShopingLl:
                //购物车
                showShopingCarPopMenu();
                break;

        }
    }

    private void showShopingCarPopMenu() {
        // The popup shows its own discount views, so the fragment's copy is hidden while the popup
        // is open; onCancelShoppingPop redraws it on close.
        countingPreferentialLayout.setVisibility(View.GONE);
        if (shopingCarPop == null) {
            // Built once, with 0 as the last argument and this fragment as all three listeners,
            // then reused.
            shopingCarPop = new ShopingCarPop(mContext, getActivity(), 0);
            shopingCarPop.setListener(this, this, this);
        }
        // The popup receives the cart converted by GoodsListUtils.getOrderGoods, then totals are
        // recomputed into the popup's discount views rather than the fragment's.
        shopingCarPop.showAsDropDown(stroeProductShopingLl, GoodsListUtils.getOrderGoods(selectGoods, deliveryBean, isService), isService);
        GoodsListUtils.refreshProductView(selectGoods, deliveryBean, totalMoneyTv, deliveryPriceTv, cartNumberTv, isService, storeDetailActivity.getPreferentialStatus(),
                shopingCarPop.getCountingPreferentialLayout(), shopingCarPop.getUnreachedLayout(), shopingCarPop.getReachedText(),
                normalPromotionList, shopingCarPop.getPreferentialContent(), shopingCarPop.getDifferenceMoney(),
                bigPromotionList, storeDetailActivity.getIsFirstOrderStatus(), actualAmountTextView, totalMoneyTv);
    }

    @Override
    public void onRefresh() {
        // Code 3 is also used when a category is picked; load-more passes 2.
        mPresenter.readGoodsData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readGoodsData(2);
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
        rvProductList.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    public int getStoreType() {
        return storeType;
    }

    @Override
    public int isServier() {
        return isService;
    }

    @Override
    public void getGoodsTypeSucc(List<GoodTypeBean> typeList) {
        // Rebuilds the categories with a "全部" entry forced into first place unless the first entry
        // already has that name. Example: [饮料, 零食] becomes [全部, 饮料, 零食]; a null or empty list
        // leaves just [全部]; [全部, 饮料] is kept as it is.
        typeAdapter.removeAll();
        if (typeList != null && !typeList.isEmpty()) {
            typeAdapter.addList(typeList);
        }
        if (typeAdapter.getList().size() == 0 || !typeAdapter.getList().get(0).getTypeName().equals("全部")) {
            GoodTypeBean typeBean = new GoodTypeBean();
            typeBean.setTypeName("全部");
            typeAdapter.addItem(typeBean, 0);
        }
        typeAdapter.notifyDataSetChanged();
        // Goods loading starts only after the category list is set up.
        mPresenter.loadGoodsData();
    }

    @Override
    public void getGoodsListSucc(List<GoodsInfoBean> listData) {
        // Pages are appended; emptying the list is left to the presenter's clearRecyclerView call.
        mAdapter.addList(listData);
        rvProductList.notifyData();
    }

    @Override
    public void getDeliveryBeanSucc(DeliveryBean deliveryBean) {
        // Later screens receive this new instance; the placeholder made in init is dropped.
        this.deliveryBean = deliveryBean;
    }

    @Override
    public Map<String, GoodsInfoBean> getSelectGoods() {
        return selectGoods;
    }

    @Override
    public void confirmOrderSucc(OrderDetailsBean orderDetailsBean) {
        //确定订单页面
        orderDetailsBean.setIsService(isService);
        // The order carries the service flag and travels with the current delivery data to
        // SureOrderActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean", orderDetailsBean);
        bundle.putSerializable("deliveryBean", deliveryBean);
        IntentUtils.startActivity(mContext, SureOrderActivity.class, bundle);
    }

    //增加或者减少 商品数量
    @Override
    public void onViewClickListener(int position, int status) {
        // Handles plus or minus on a list row. An id not yet in the cart enters with count 1
        // whatever status is, and the adapter's own list object is stored, so the row and the cart
        // share one count. Existing entries change by setOrderNumByStatus(status); a count of 0 or
        // below removes the entry. Example: a first tap gives count 1; a minus tap that leaves 0
        // removes the id.
        String key = mAdapter.getList().get(position).getGoodsId();
        if (selectGoods.containsKey(key)) {
            selectGoods.get(key).setOrderNumByStatus(status);
        } else {
            mAdapter.getList().get(position).setOrderNum(1);
            selectGoods.put(key, mAdapter.getList().get(position));
        }
        if (selectGoods.get(key).getOrderNum() <= 0) {
            selectGoods.remove(key);
        }
        rvProductList.notifyData();
        // With items in the cart the bottom bar totals and the fragment's discount views are
        // recomputed; with an empty cart every total text is blanked and the discount and
        // actual-amount views are hidden.
        if (selectGoods.size() > 0) {
            cartNumberTv.setVisibility(View.VISIBLE);
            GoodsListUtils.refreshProductView(selectGoods, deliveryBean, totalMoneyTv, deliveryPriceTv, cartNumberTv, isService, storeDetailActivity.getPreferentialStatus(),
                    countingPreferentialLayout, unreachedLayout, reachedText,
                    normalPromotionList, preferentialContent, differenceMoney,
                    bigPromotionList, storeDetailActivity.getIsFirstOrderStatus(), actualAmountTextView, totalMoneyTv);
        } else {
            totalMoneyTv.setText("");
            deliveryPriceTv.setText("");
            cartNumberTv.setText("");
            cartNumberTv.setVisibility(View.GONE);
            countingPreferentialLayout.setVisibility(View.GONE);
            actualAmountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void onCancleShopingCar(int type) {
        // Type 1 asks for confirmation and clears only on the positive button; any other type
        // clears straight away.
        if (type == 1) {
            ComUtils.showSimpleDialog(mContext, "提示", "是否清空购物车内所有商品？", "清空", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            cancelGoods();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            });
        } else {
            cancelGoods();
        }
    }

    private void cancelGoods() {
        // Replaces the map instead of clearing the old one, so the adapter has to be handed the
        // new reference or it would keep showing the old counts.
        selectGoods = new TreeMap<>();
        mAdapter.setSelectGoods(selectGoods);
        rvProductList.notifyData();
        // The map is empty at this point, so the else branch runs and blanks the totals.
        if (selectGoods.size() > 0) {
            cartNumberTv.setVisibility(View.VISIBLE);
            GoodsListUtils.refreshProductView(selectGoods, deliveryBean, totalMoneyTv, deliveryPriceTv, cartNumberTv, isService, storeDetailActivity.getPreferentialStatus(),
                    countingPreferentialLayout, unreachedLayout, reachedText,
                    normalPromotionList, preferentialContent, differenceMoney,
                    bigPromotionList, storeDetailActivity.getIsFirstOrderStatus(), actualAmountTextView, totalMoneyTv);
        } else {
            totalMoneyTv.setText("");
            deliveryPriceTv.setText("");
            cartNumberTv.setText("");
            cartNumberTv.setVisibility(View.GONE);
            actualAmountTextView.setVisibility(View.GONE);
            countingPreferentialLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onNumberChangeClick(GoodsInfoBean goodsInfoBean, int number, int difReduce) {
        // When difReduce is 1 the incoming bean already carries the absolute count, which is
        // copied into the existing entry, or the bean is stored as it is; any other value applies
        // number through setOrderNumByStatus. Example: an entry at count 2 receiving difReduce 1
        // on a bean with count 5 ends at 5.
        String key = goodsInfoBean.getGoodsId();
        if (selectGoods.containsKey(key)) {
            if (difReduce == 1)
                selectGoods.get(key).setOrderNum(goodsInfoBean.getOrderNum());
            else
                selectGoods.get(key).setOrderNumByStatus(number);
        } else {
            if (difReduce == 1)
                selectGoods.put(key, goodsInfoBean);
            else {
                goodsInfoBean.setOrderNumByStatus(number);
                selectGoods.put(key, goodsInfoBean);
            }
        }
        // Same removal rule as list taps: a count of 0 or below drops the id.
        if (selectGoods.get(key).getOrderNum() <= 0) {
            selectGoods.remove(key);
        }

        rvProductList.notifyData();

        if (selectGoods.size() > 0) {
            cartNumberTv.setVisibility(View.VISIBLE);
            // The discount views refreshed here belong to the cart popup; before the popup is first
            // built (a change from the goods detail screen) the fragment's own views are refreshed.
            if (shopingCarPop == null)
                onCancelShoppingPop();
            else
            GoodsListUtils.refreshProductView(selectGoods, deliveryBean, totalMoneyTv, deliveryPriceTv, cartNumberTv, isService, storeDetailActivity.getPreferentialStatus(),
                    shopingCarPop.getCountingPreferentialLayout(), shopingCarPop.getUnreachedLayout(), shopingCarPop.getReachedText(),
                    normalPromotionList, shopingCarPop.getPreferentialContent(), shopingCarPop.getDifferenceMoney(),
                    bigPromotionList, storeDetailActivity.getIsFirstOrderStatus(), actualAmountTextView, totalMoneyTv);
        } else {
            totalMoneyTv.setText("");
            deliveryPriceTv.setText("");
            cartNumberTv.setText("");
            cartNumberTv.setVisibility(View.GONE);
            // Both the popup's and the fragment's discount layout are hidden, since either may be
            // on screen.
            if (shopingCarPop != null)
                shopingCarPop.getCountingPreferentialLayout().setVisibility(View.GONE);
            countingPreferentialLayout.setVisibility(View.GONE);
            actualAmountTextView.setVisibility(View.GONE);
        }

        if (shopingCarPop != null) {
            // Keeps an already built popup's item list in step with the changed cart.
            shopingCarPop.refreshShopCar(GoodsListUtils.getOrderGoods(selectGoods, deliveryBean, isService));
        }
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Called from outside with the promotion lists; the references are used directly on the next
     * total refresh.
     */
    public void setBigPromotionList(List<PromotionBean> promotion) {
        this.bigPromotionList = promotion;
    }

    public void setPreferentialList(List<PromotionBean> normalPromotionList) {
        this.normalPromotionList = normalPromotionList;
    }

    /**
     * 购物车关闭
     */
    @Override
    public void onCancelShoppingPop() {
        // Recomputes totals into the fragment's own discount views, which showShopingCarPopMenu
        // hid; onNumberChangeClick also uses this while no popup exists.
        GoodsListUtils.refreshProductView(selectGoods, deliveryBean, totalMoneyTv, deliveryPriceTv, cartNumberTv, isService, storeDetailActivity.getPreferentialStatus(),
                countingPreferentialLayout, unreachedLayout, reachedText,
                normalPromotionList, preferentialContent, differenceMoney,
                bigPromotionList, storeDetailActivity.getIsFirstOrderStatus(), actualAmountTextView, totalMoneyTv);
    }
}
