/*
 * Shows a pull-to-refresh, load-more list of orders and acts as the view for
 * HomePageOrderPresenter. onCreate reads the newInstance arguments. orderListType picks one of two
 * adapters and, for type 1, a different server address and version. onCreateView binds the views,
 * attaches the presenter, registers for EventBus events and then starts the first load. The
 * presenter pulls its query values through the getters and pushes results back through the success
 * and list-control callbacks. Whichever host setter was called decides where the date, order
 * status and pending count come from, and onDestroyView undoes the binding, presenter attachment
 * and event registration.
 */
package com.evdarex.smartcampus.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerOrderListComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.eventbus.LoginChangEvent;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.enums.OrderStatustEnum;
import com.evdarex.smartcampus.mvp.model.resonse.MyOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondOrderBean;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageOrderPresenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageOrderView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.activity.market.MyProductActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderSuggestActivity;
import com.evdarex.smartcampus.ui.adapter.OrderListAdapter;
import com.evdarex.smartcampus.ui.adapter.SecondOrderListAdapter;
import com.evdarex.smartcampus.ui.fragment.HomePageOrderFragment;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**  订单列表页面
 */
public class OrderListFragment extends BaseLoadDataFragment
		implements HomePageOrderView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, CommentItemViewClickListener {

	/**
	 * ButterKnife.bind fills these views in onCreateView and unbind nulls them in onDestroyView,
	 * so they are only usable between those two calls.
	 */
	@BindView(R.id.rv_orderList)
	RhRecyclerView rvOrderList;
	@BindView(R.id.srf_refresh)
	SwipeRefreshLayout srfRefresh;
	@BindView(R.id.rl_content)
	RelativeLayout rlContent;
	@BindView(R.id.status_layout)
	StatusLayout statusLayout;

	/**
	 * The Dagger component fills this in setupFragmentComponent, and onCreateView uses it to
	 * attach this fragment as the presenter's view.
	 */
	@Inject
	HomePageOrderPresenter mPresenter;

	/**
	 * initView creates only one of the two adapters, chosen by orderListType, and the other stays
	 * null.
	 */
	private OrderListAdapter mOrderListAdapter;
	private SecondOrderListAdapter mSecondOrderListAdapter;
	/**
	 * Holds the order last tapped in onViewClickListener; getOrderId reads it, so a confirmed
	 * cancel applies to the most recently tapped row.
	 */
	private MyOrderBean myOrderBean;
	Unbinder unbinder;
	/**
	 * Host references; any of them may stay null, and getSelectDate, getOrderType and setPending
	 * check which ones were set.
	 */
	private HomePageOrderFragment homePageOrderFragment;
	private MyOrderListActivity myOrderListActivity;
	private int orderListType;
	private int sellOrBuyStatus;
	private int identity;
	private MyProductActivity myProductActivity;

	/**
	 * The values go into the argument Bundle so onCreate can read them back under the same keys;
	 * for example, newInstance(1, s, i) yields the second adapter and the type-1 server settings.
	 */
	public static OrderListFragment newInstance(int orderListType, int sellOrBuyStatus,
												int identity){
		OrderListFragment commentListFragment = new OrderListFragment();
		Bundle b=new Bundle();
		b.putInt("orderListType",orderListType);
		b.putInt("sellOrBuyStatus",sellOrBuyStatus);
		b.putInt("identity",identity);
		commentListFragment.setArguments(b);
		return commentListFragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState) {
		// The keys must match those written in newInstance, and all three are read before
		// super.onCreate is called.
		orderListType = getArguments().getInt("orderListType");
		sellOrBuyStatus = getArguments().getInt("sellOrBuyStatus");
		identity = getArguments().getInt("identity");
		// Only type 1 switches the server address and version, and they are set before
		// super.onCreate runs.
		if (orderListType == 1) {
			setBaseUrl("http://www.campus-api.example:8081/");
			setVersion("v1.0");
		}

        super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
		// With a null root, the layout parameters of the inflated root come from no parent
		// container.
		View parent = inflater.inflate(R.layout.fragment_list, null);
		// Binding comes first because init uses the bound views, and the presenter is attached
		// before init calls readData so that its callbacks have a view.
		unbinder = ButterKnife.bind(this, parent);
		mPresenter.attachView(this);
		EventBus.getDefault().register( this );
		init(parent);
		return parent;
	}

	@Override
	protected void init( View parent) {
		setLoadView(statusLayout,rlContent);
		initView();
		readData();
	}

	@Override
	protected void setupFragmentComponent( AppComponent appComponent) {
		super.setupFragmentComponent(appComponent);
		DaggerOrderListComponent.builder()//
				.appComponent(appComponent)//
				.fragmentModule(new FragmentModule(this))//
				.build()//
				.inject(this);
	}

	private void initView() {
		srfRefresh.setOnRefreshListener(this);

		RhLinearLayoutManager rhLinearLayoutManager = new RhLinearLayoutManager(mContext);
		rvOrderList.setLayoutManager(rhLinearLayoutManager);
		// Load-more starts disabled; the presenter turns it on or off through
		// setRecyclerViewLoadmore.
		rvOrderList.setLoadMoreEnable(false);
		rvOrderList.setOnLoadMoreListener(this);

		// Only the type-0 adapter receives this fragment as its click listener, so
		// onViewClickListener is driven by that adapter's rows.
		if (orderListType == 0) {
			mOrderListAdapter = new OrderListAdapter(mContext, new ArrayList<>(), this,mActivity);
			rvOrderList.setAdapter(mOrderListAdapter);
		}else {
			mSecondOrderListAdapter = new SecondOrderListAdapter(mContext, new ArrayList<>(),identity);
			rvOrderList.setAdapter(mSecondOrderListAdapter);
		}
	}
	public void setParentFragment(HomePageOrderFragment homePageOrderFragment){
		this.homePageOrderFragment= homePageOrderFragment;
	}
	public void setParentActivity(MyOrderListActivity myOrderListActivity){
		this.myOrderListActivity= myOrderListActivity;
	}
	public void setMyProductActivity(MyProductActivity myProductActivity){
		this.myProductActivity= myProductActivity;
	}
	/**
	 * A FreshOrderEvent reloads the list, delivered on the main thread because the reload ends in
	 * view updates.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(FreshOrderEvent event)
	{
		onRefresh();
	}

	/** A login or a new account reloads the list for the account now logged in. */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(LoginChangEvent event)
	{
		onRefresh();
	}

	@Override
	public void readData() {
		mPresenter.loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The views are unbound and the presenter detached before the fragment leaves EventBus;
		// the isRegistered check keeps unregister from running when no registration exists.
		unbinder.unbind();
		mPresenter.detachView();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		mPresenter.readData(3);
	}

	@Override
	public void onViewClickListener(int position, int clickType) {
		// The tapped order is stored first so that getOrderId and the branches below refer to the
		// same row; clickType values other than 0, 1 and 2 do nothing.
		myOrderBean = mOrderListAdapter.getList().get(position);
		switch (clickType) {
			case 0: //取消订单
				// Cancelling only happens when the confirmation popup's button is pressed; the
				// presenter then fetches the id through getOrderId.
				PopupWindow simplePopupWindow = ComUtils.getSimplePopupWindow(mContext, "提示", "确认取消订单?", null, null, new View.OnClickListener() {
					@Override
					public void onClick( View view) {
						mPresenter.cancelOrder();
					}
				});
				simplePopupWindow.showAtLocation(rvOrderList, Gravity.BOTTOM, 0, 0);
				break;
			case 1: //提交建议
				Bundle b = new Bundle();
				b.putString("orderId",myOrderBean.getOrderId());
				b.putInt("isService",myOrderBean.getIsService());
                IntentUtils.startActivity(mActivity,OrderSuggestActivity.class,b);
				break;
			case 2: // 用户线上付款
				Bundle bundle = new Bundle();
				bundle.putString("remark",myOrderBean.getRemark());
				bundle.putString("orderId",getOrderId());
				// The price is kept in hundredths, so a total of 1250 becomes 12.5 and is shown
				// after the ¥ sign.
				bundle.putString("totalMoney","¥"+ DoubleUtils.div(myOrderBean.getTotalPrice(),100.0));
				bundle.putString("storeName",  myOrderBean.getStoreName());
				IntentUtils.startActivity(mContext, OnlinePaymentActivity.class,bundle);
				break;
			}
	}
	@Override
	public void clearRecyclerView() {
		// Clears whichever adapter initView created for this list type.
		if (orderListType == 0) {
			mOrderListAdapter.clearList();
		}else{
			mSecondOrderListAdapter.clearList();
		}

	}

	@Override
	public void setRefreshFalse() {
		srfRefresh.setRefreshing(false);
	}

	@Override
	public void setRecyclerViewLoadmore(boolean loadmore) {
		rvOrderList.setLoadMoreEnable(loadmore);
	}

	@Override
	public void viewHolderListener( View view) {

	}

	/**
	 * 获取到订单数据 //刷新适配器
	 *
	 * @param list
	 */
	@Override
	public void loadOrderDataSucc(List<MyOrderBean> list) {
		// Appends the page rather than replacing the list; emptying it is a separate call,
		// clearRecyclerView.
		mOrderListAdapter.addList(list);
		rvOrderList.notifyData();
	}
	@Override
	public void loadSecondOrderDataSucc(List<SecondOrderBean> list){
		mSecondOrderListAdapter.addList(list);
		rvOrderList.notifyData();
	}


	@Override
	public int getOrderType() {
		// My orders ask for the status they were opened for; every other host for all statuses.
		return myOrderListActivity != null ? myOrderListActivity.getOrderType() : OrderStatustEnum.ORDER_ALL.getIndex();
	}

	@Override
	public int getOrderListType() {
		return orderListType;
	}

	@Override
	public int getSallOrBuyStatus() {
		return sellOrBuyStatus;
	}

	@Override
	public String getSelectDate() {
		String date="";
		if(homePageOrderFragment!=null) {
		    date=homePageOrderFragment.getSelectDate();
		}else if(myOrderListActivity!=null)
			date=myOrderListActivity.getSelectDate();
		return date;
	}

	@Override
	public String getOrderId() {
		return myOrderBean.getOrderId();
	}

	@Override
	public void cancleOrderSucc() {
		onRefresh();
	}

	@Override
	public void setPending(int count) {
		if(myProductActivity!=null){
             myProductActivity.setTipTvText(count);
		}
	}

	@Override
	public void loadMoreListener() {
		mPresenter.readData(2);
	}
    //置顶
	public void toTop() {
		// Scrolls straight to the first row without animation.
		rvOrderList.scrollToPosition(0);
	}
}
