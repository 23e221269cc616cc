/*
 * Shows one store as a three-page ViewPager of product, comment and detail fragments, under a
 * header with logo, name, score, delivery fee and promotion banners. onCreate binds the views,
 * attaches the injected presenter and runs init, which reads the store type and id from the
 * intent, builds the pages, then asks the presenter for the store details and the first-order
 * status. The presenter answers through getStoreDetailSucc, which fills the header via setView and
 * splits the promotions into a type-0 list and an other-types list, and through
 * getFirstOrderStatusSucc. Both lists and the first-order flag are exposed through getters, and
 * the product fragment also receives the lists.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.store.DaggerStoreDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.PromotionBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.presenter.store.StoreDetailPresenter;
import com.evdarex.smartcampus.mvp.view.store.StoreDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.store.StoreCommentFragment;
import com.evdarex.smartcampus.ui.fragment.store.StoreDetailFragment;
import com.evdarex.smartcampus.ui.fragment.store.StoreProductFragment;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreDetailActivity extends BaseActivity implements StoreDetailView, ViewPager.OnPageChangeListener {

	@Inject
	StoreDetailPresenter mPresenter;

	ImageView headIv;
	CircleImageView logonIv;
	TextView storeNameTv;
	RatingBar storeScore;
	TextView scoreTv;
	TextView deliveryPriceTv;
	View goodsSelectionView;
	LinearLayout goodsLlyt;
	View ratedSelectionView;
	LinearLayout ratedLlyt;
	View detailSelectionView;
	LinearLayout detailLlyt;
	ViewPager detailPager;
	TextView bigPreferentialText;
	LinearLayout bigPreferentialLayout;
	TextView normalPreferentialText;
	LinearLayout normalPreferentialLayout;

	/**
	 * Index of the selected page (0 products, 1 comments, 2 details); onPageSelected keeps it
	 * current and onViewClicked reads it to skip a switch to the page already shown.
	 */
	private int currentPagerNo = 0;
	private StoreProductFragment productFragment;
	private StoreCommentFragment commentFragment;
	private StoreDetailFragment detailFragment;
	public StoreInfoBean storeInfoBean;
	/**
	 * setView fills this with the type-0 promotions, sorted by satisfy amount, and hands it to the
	 * product fragment; getBigPromotionList returns it.
	 */
	private List<PromotionBean> bigPromotionList = new ArrayList<>();
	private List<PromotionBean> normalPreferentialList = new ArrayList<>();
	private boolean isFirstOrderStatus = false;//是否是准新用户
	private int storeType;
	private String storeId;
	private boolean hasPreferential = false;//是否有优惠

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail);
		// Views must be bound before init, because initView configures detailPager; mPresenter
		// must already have been injected through setupActivityComponent for attachView to work.
		ButterKnife.bind(this);
		mPresenter.attachView(this);
		init();
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		// Builds the store-detail Dagger component from the app component plus an ActivityModule
		// for this activity, then injects mPresenter.
		DaggerStoreDetailComponent.builder()
				.appComponent(appComponent)
				.activityModule(new ActivityModule(this))
				.build().inject(this);
	}

	@Override
	protected void init() {
		initData();
		initView();
		// The pages exist before either request is sent, so setView can reach the fragments
		// whenever the store details arrive.
		mPresenter.loadData();
		mPresenter.isFirstOrder();
	}

	private void initData() {
		// A missing storeType reads as -1. Type 1 always uses store id "1", whatever id the intent
		// carried. The screen is closed with an error toast only when the type is missing and the
		// id is also null or empty.
		storeType = getIntent().getIntExtra("storeType", -1);
		storeId = getIntent().getStringExtra("storeId");
		if (storeType == 1) {
			storeId = "1";
		}
		if (storeType == -1 && TextUtils.isEmpty(storeId)) {
			showToast("信息有误");
			finish();
		}

	}

	/**
	 * 初始化布局
	 */
	void initView() {
		productFragment = StoreProductFragment.newInstance(storeId, storeType);
		commentFragment = StoreCommentFragment.newInstance(storeId, storeType);
		// storeInfoBean is normally still unset here, because the details are loaded afterwards;
		// setView later hands the loaded bean to this fragment through setStoreInfo.
		detailFragment = StoreDetailFragment.newInstance(storeInfoBean);
		List list = new ArrayList<>();
		list.add(productFragment);
		list.add(commentFragment);
		list.add(detailFragment);
		detailPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), list));
		detailPager.setCurrentItem(currentPagerNo);
		// With three pages, a limit of 2 keeps every fragment alive while the user swipes.
		detailPager.setOffscreenPageLimit(2);
		detailPager.addOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPresenter.detachView();
	}

	private void setView(StoreInfoBean storeInfoBean) {
		productFragment.isService = storeInfoBean.getIsService();
		detailFragment.setStoreInfo(storeInfoBean);
		// The logo path from the store info is appended to a fixed server base URL.
		ImageLoader.getInstance().displayImage("http://www.campus-store.example:8080/" + storeInfoBean.getStorePic(), logonIv);
		storeNameTv.setText(ComUtils.textIsEmpty(storeInfoBean.getStoreName()));
		//评分
		storeScore.setRating((float) storeInfoBean.getCommentScore());
		// The score appears both as a star rating and as text, rounded by DoubleUtils to 2 places
		// and followed by 分.
		scoreTv.setText(DoubleUtils.round(storeInfoBean.getCommentScore(), 2)+"分");
		// Store type 0 shows the fee after a yuan sign; every other type shows it followed by 积分,
		// the points unit.
		if (storeType == 0){
			deliveryPriceTv.setText("配送费："+"¥"+storeInfoBean.getDeliveryFee());
		}else {
			deliveryPriceTv.setText("配送费："+storeInfoBean.getDeliveryFee() + "积分");
		}
		//店铺优惠活动
		if (storeInfoBean.getPromotionList() != null && storeInfoBean.getPromotionList().size() > 0){
			// Any non-empty promotion list sets hasPreferential, even when no entry is of type 0
			// or 1.
			hasPreferential = true;
			boolean hasNewUserPromotion = false;
			for (int i = 0; i < storeInfoBean.getPromotionList().size(); i++){
				if (storeInfoBean.getPromotionList().get(i).getPromotionType() == 0){
					hasNewUserPromotion = true;
					bigPromotionList.add(storeInfoBean.getPromotionList().get(i));
				}
			}
			boolean hasFullReductionPromotion = false;
			for (int i = 0; i < storeInfoBean.getPromotionList().size(); i++){
				if (storeInfoBean.getPromotionList().get(i).getPromotionType() == 1){
					hasFullReductionPromotion = true;
				}
			}
			if (hasNewUserPromotion){
				//排序（大 从小到大）
				for (int i = 0; i < bigPromotionList.size() - 1; i++) {
					// This is a bubble sort, ascending by satisfy amount. Every entry here is type
					// 0, so the type check always passes. For amounts 30, 20, 50, the first pass
					// compares 50 with 20 and leaves them, then swaps 20 and 30, giving 20, 30,
					// 50.
					for (int j = bigPromotionList.size() - 1; j > 0; j--) {
						if (bigPromotionList.get(j).getPromotionType() == 0) {
							if (bigPromotionList.get(j).getSatisfyAmount() < bigPromotionList.get(j - 1).getSatisfyAmount()) {
								PromotionBean temp = bigPromotionList.get(j);
								bigPromotionList.set(j, bigPromotionList.get(j - 1));
								bigPromotionList.set(j - 1, temp);
							}
						}
					}
				}
				bigPreferentialLayout.setVisibility(View.VISIBLE);
				// With several new-user offers, each one is written as 新用户满A减B followed by ';',
				// and the substring drops only the last separator. Two offers therefore read
				// 新用户满A减B;新用户满C减D.
				if (bigPromotionList.size() > 1){
					StringBuilder sb = new StringBuilder("");
					for (int i = 0; i < bigPromotionList.size(); i ++){
						sb.append("新用户满" + bigPromotionList.get(i).getSatisfyAmountToString() + "减" + bigPromotionList.get(i).getSubtractAmountToString() + ";");
					}
					bigPreferentialText.setText(sb.substring(0, sb.length() - 1));
					
				}else {
					//仅有一个
					bigPreferentialText.setText("新用户下单立减" + bigPromotionList.get(0).getSubtractAmountToString() + "元");
				}
			}else {
				bigPreferentialLayout.setVisibility(View.GONE);
			}
			// hasFullReductionPromotion is set only by type 1, but the list below takes every
			// non-zero type.
			if (hasFullReductionPromotion){
				for (int i = 0; i < storeInfoBean.getPromotionList().size(); i++){
					if (storeInfoBean.getPromotionList().get(i).getPromotionType() != 0){
						normalPreferentialList.add(storeInfoBean.getPromotionList().get(i));
					}
				}
				//排序（从小到大）
				for (int i = 0; i < normalPreferentialList.size() - 1; i++) {
					// This is the same ascending bubble sort. Every entry here has a non-zero
					// type, so the type check always passes.
					for (int j = normalPreferentialList.size() - 1; j > 0; j--) {
						if (normalPreferentialList.get(j).getPromotionType() != 0) {
							if (normalPreferentialList.get(j).getSatisfyAmount() < normalPreferentialList.get(j - 1).getSatisfyAmount()) {
								PromotionBean temp = normalPreferentialList.get(j);
								normalPreferentialList.set(j, normalPreferentialList.get(j - 1));
								normalPreferentialList.set(j - 1, temp);
							}
						}
					}
				}
				StringBuilder sb = new StringBuilder("");
				for (int i = 0; i < normalPreferentialList.size(); i++){
					sb.append("满" + normalPreferentialList.get(i).getSatisfyAmountToString() + "减" + normalPreferentialList.get(i).getSubtractAmountToString() + ";");
				}
				// Same trailing ';' trim; the list is non-empty because hasFullReductionPromotion
				// required a type-1 entry.
				normalPreferentialText.setText(sb.substring(0, sb.length() - 1));
			}else {
				normalPreferentialLayout.setVisibility(View.GONE);
			}
		}else {
			// Without promotions both banners are hidden, and neither list is touched.
			bigPreferentialLayout.setVisibility(View.GONE);
			normalPreferentialLayout.setVisibility(View.GONE);
		}
		// The product fragment gets references to both promotion lists, not copies made here.
		productFragment.setStoreInfo(storeInfoBean);
		productFragment.setBigPromotionList(bigPromotionList);
		productFragment.setPreferentialList(normalPreferentialList);

	}

	public void onViewClicked(View view) {
		// Back closes the screen. Each tab moves the pager only if it is not already on that page,
		// and the move reaches onPageSelected, which updates currentPagerNo and the tab
		// indicators.
		switch (view.getId()) {
			case R.id.backIv:
				finish();
				break;
			case R.id.goodsLlyt:
				if (currentPagerNo != 0) {
					detailPager.setCurrentItem(0);
				}
				break;
			case R.id.ratedLlyt:
				if (currentPagerNo != 1) {
					detailPager.setCurrentItem(1);
				}
				break;
			case R.id.detailLlyt:
				if (currentPagerNo != 2) {
					detailPager.setCurrentItem(2);
				}
				break;
		}
	}

	@Override
	public void getStoreDetailSucc(StoreInfoBean response) {
		// A null response is stored too, replacing any earlier bean, but only a non-null one
		// reaches setView.
		storeInfoBean = response;
		if (storeInfoBean != null) {
			setView(storeInfoBean);
		}else {
			showToast("获取信息失败，请重试");
		}
	}

	@Override
	public void getFirstOrderStatusSucc(String status) {
		// Only the exact string "0" marks the user as a first-order user. status must not be null,
		// since equals is called on it.
		if (status.equals("0")){
			isFirstOrderStatus = true;
		}else {
			isFirstOrderStatus = false;
		}
	}
	
	public boolean getIsFirstOrderStatus(){
		return isFirstOrderStatus;
	}

	@Override
	public int getStoreType() {
		return storeType;
	}

	@Override
	public String getStoreId() {
		return storeId;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPagerNo = position;
		//tab切换背景改变
		goodsSelectionView.setBackgroundResource(R.color.white);
		ratedSelectionView.setBackgroundResource(R.color.white);
		detailSelectionView.setBackgroundResource(R.color.white);
		switch (position) {
			case 0:
				goodsSelectionView.setBackgroundResource(R.color.bg_bule);
				break;
			case 1:
				ratedSelectionView.setBackgroundResource(R.color.bg_bule);
				break;
			case 2:
				detailSelectionView.setBackgroundResource(R.color.bg_bule);
				break;
		}
	}
	
	public boolean getPreferentialStatus(){
		return hasPreferential;
	}
	
	/**
	 * These getters return the activity's own lists, so callers see anything setView adds later.
	 */
	public List<PromotionBean> getBigPromotionList(){
		return bigPromotionList;
	}
	
	public List<PromotionBean> getNormalPromotionList(){
		return normalPreferentialList;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
