/*
 * Shows one second-hand product and lets the viewer act on it. onCreate binds views, attaches the
 * injected presenter and asks it for the product, whose code comes from the launching intent.
 * getProductDetailSucc then fills the list header and the picture list, and chooses which action
 * bar to show from ownership and status. Clicks go to onViewClicked, which asks the presenter to
 * confirm an order or change shelf status. The presenter answers through confirmOrderSucc and
 * updateProductStatusSucc, and the second of these reloads the product. The presenter must be
 * injected before onCreate uses it and is detached in onDestroy.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.market.DaggerProductDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.presenter.market.ProductDetailPresenter;
import com.evdarex.smartcampus.mvp.view.market.ProductDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.adapter.ProductDetailPicsAdapter;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.widget.CircleImageView;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 商品详情
 */

public class ProductDetailActivity extends BaseActivity implements ProductDetailView, RhRecyclerView.OnLoadMoreListener {

    @BindView(R.id.detailPicsRv)
    RhRecyclerView detailPicsRv;
    @BindView(R.id.connectSellerLayout)
    LinearLayout connectSellerLayout;
    @BindView(R.id.downShelvesBtn)
    Button downShelvesBtn;
    @BindView(R.id.downShelvesLayout)
    LinearLayout downShelvesLayout;
    @BindView(R.id.upShelvesBtn)
    Button upShelvesBtn;
    @BindView(R.id.editProductBtn)
    Button editProductBtn;
    @BindView(R.id.editProductLayout)
    LinearLayout editProductLayout;
    @BindView(R.id.confirmOrderBtn)
    Button confirmOrderBtn;
    /**
     * Last product loaded. It is null until the first getProductDetailSucc, and the contact-seller
     * and edit clicks read it.
     */
    private ProductBean productBean;

    @Inject
    ProductDetailPresenter mPresenter;
    /**
     * Header views, assigned in viewHolderListener from the list header layout rather than by
     * ButterKnife. They stay null until that method runs.
     */
    private TextView unreviewedTv;
    private CircleImageView portraitIv;
    private TextView userNameTv;
    private TextView timeAddressTv;
    private TextView transferPriceTv;
    private TextView startingPriceTv;
    private FlowLayout typeFlowLayout;
    private TextView productDescriptionTv;
    private FlowLayout labelFlowLayout;

    private ProductDetailPicsAdapter picsAdapter;
    /**
     * Read from the intent in initView, 0 when the extra is absent, and handed to the presenter
     * through getProductCode.
     */
    private int productCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseUrl("http://www.campus-server.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // mPresenter is used right after super.onCreate, so setupActivityComponent must have
        // injected it by then. Attaching before initView lets the request started there call back
        // into this view.
        mPresenter.attachView(this);
        
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the component from the app-wide one plus an activity module for this activity,
        // then fills the @Inject field mPresenter.
        DaggerProductDetailComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }

    private void initView() {
        initToolbar();

        productCode = getIntent().getIntExtra("productCode",0);

        detailPicsRv.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Paging is off, which is why loadMoreListener can stay empty even though this activity is
        // registered as the listener.
        detailPicsRv.setLoadMoreEnable(false);
        detailPicsRv.setOnLoadMoreListener(this);
        // The header layout holds the seller, price, tag and description views. viewHolderListener
        // picks them out of it.
        detailPicsRv.setheaderResource(R.layout.header_product_detail);

        // Starts empty. getProductDetailSucc clears it and refills it with the product's images.
        picsAdapter = new ProductDetailPicsAdapter(mContext,new ArrayList<>());
        detailPicsRv.setAdapter(picsAdapter);
        
        // The request is sent last, after the list and header are set up, because the success
        // callback writes into both.
        mPresenter.getProductDetail();
    }

    @Override
    public int getProductCode() {
        return productCode;
    }

    /**
     * Runs after the first load and again after each status change. It therefore first hides every
     * action layout and empties the type tags, then shows only what applies to this product.
     */
    @Override
    public void getProductDetailSucc(ProductBean productBean) {
        this.productBean = productBean;

        setTitle(productBean.getProductTitle());

        unreviewedTv.setVisibility(View.GONE);
        editProductLayout.setVisibility(View.GONE);
        downShelvesLayout.setVisibility(View.GONE);
        connectSellerLayout.setVisibility(View.GONE);
        typeFlowLayout.removeAllViews();

        // Owners get edit or take-down controls by status, and anyone else gets the contact-seller
        // bar. Status 2 or 3 shows the edit bar, and status 2 also shows the review note from
        // getOpDescribe. Status 1 shows the take-down bar, and any other status shows no owner
        // bar. getAddUserId must be non-null for equals.
        if(productBean.getAddUserId().equals(BaseConfig.getUserInfo(mContext).getUserId())){
            /** 2-未审核通过 */
            if(productBean.getIsStatus() == 2 || productBean.getIsStatus() == 3){
                editProductLayout.setVisibility(View.VISIBLE);
                if(productBean.getIsStatus() == 2){
                    unreviewedTv.setVisibility(View.VISIBLE);
                    unreviewedTv.setText("【未审核通过】 " + productBean.getOpDescribe());
                }
            }else if(productBean.getIsStatus() == 1){
                downShelvesLayout.setVisibility(View.VISIBLE);
            }
        }else {
            connectSellerLayout.setVisibility(View.VISIBLE);
        }

        // The icon path is appended to a fixed server address. getUser must be non-null here and
        // in the next line.
        ImageLoader.getInstance().displayImage( "http://www.campus-server.example:8080/" + productBean.getUser().getIconUrl(), portraitIv, Constant.options);
        userNameTv.setText(productBean.getUser().getName());
        // addTime needs at least ten characters. Characters 0-3, 5-6 and 8-9 are read as year,
        // month and day, so a shorter value throws StringIndexOutOfBoundsException.
        timeAddressTv.setText(productBean.getAddTime().substring(0,4) + "年" + productBean.getAddTime().substring(5,7)
                + "月" + productBean.getAddTime().substring(8,10) + "日发布于" + productBean.getAddress());
        transferPriceTv.setText(productBean.getTransferPrice()+"");
        // The starting price is shown struck through only when it is above 0. The strike-through
        // flag is added to the paint's existing flags.
        if(productBean.getStartingPrice()>0){
            startingPriceTv.setText("¥" + productBean.getStartingPrice());
            startingPriceTv.getPaint().setFlags(startingPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        }

        /** 是否可讲价：0-不能 1-可以 */
        if(this.productBean.getIsBargain() == 0){
            // The three type tags are TextViews built here, added in fixed order: no bargaining,
            // face-to-face, secured. setPadding takes pixels, so 6 means 6 px on the left and
            // right.
            TextView tv = new TextView(mContext);
            tv.setText("不讲价");
            tv.setTextAppearance(mContext, R.style.notBargainingTextStyle);
            tv.setPadding(6, 0, 6, 0);
            tv.setBackgroundResource(R.drawable.bg_not_bargaining);
            typeFlowLayout.addView(tv);
        }
        /** 是否当面交易：0-否 1-是 */
        if(this.productBean.getIsFace() == 1){
            TextView tv = new TextView(mContext);
            tv.setText("当面交易");
            tv.setTextAppearance(mContext, R.style.faceTransactionsTextStyle);
            tv.setPadding(6, 0, 6, 0);
            tv.setBackgroundResource(R.drawable.bg_face_transactions);
            typeFlowLayout.addView(tv);
        }
        /** 是否担保交易：0-否 1-是*/
        if(this.productBean.getIsOnline() == 1){
            TextView tv = new TextView(mContext);
            tv.setText("担保交易");
            tv.setTextAppearance(mContext, R.style.securedTransactionsTextStyle);
            tv.setPadding(6, 0, 6, 0);
            tv.setBackgroundResource(R.drawable.bg_secured_transactions);
            typeFlowLayout.addView(tv);
        }

        productDescriptionTv.setText(productBean.getProductDescription());

        // 标签
        if(!JListKit.isEmpty(productBean.getProductLabelRelations())){
            // Cleared just before rebuilding, so a reload replaces the labels instead of appending
            // to them. Each relation becomes one TextView, in list order, showing its child label
            // name.
            labelFlowLayout.removeAllViews();
            for(int i = 0; i< productBean.getProductLabelRelations().size(); i++){
                TextView tv = new TextView(mContext);
                tv.setText(productBean.getProductLabelRelations().get(i).getLabelChildName());
                tv.setTextAppearance(mContext, R.style.myProductLabelTextStyle);
                tv.setPadding(6, 0, 6, 0);
                tv.setBackgroundResource(R.drawable.bg_product_detail_labels);
                labelFlowLayout.addView(tv);
            }
        }

        // Clearing first keeps images from piling up across reloads. confirmOrderSucc later reads
        // the first entry of this list.
        picsAdapter.clearList();
        picsAdapter.addList(productBean.getProductImgRelations());
    }

    @Override
    public void confirmOrderSucc(SecondhandConfirmOrderBean confirmOrderBean) {
        // Hands the order data and the first picture's URL to the order-confirmation screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("confirmOrderBean",confirmOrderBean);
        // At least one picture must be in the adapter. Its first entry supplies the order
        // thumbnail.
        bundle.putString("picUrl",picsAdapter.getList().get(0).getImgUrl());
        IntentUtils.startActivity(mContext,SureSecondhandOrderActivity.class,bundle);
    }

    @Override
    public void updateProductStatusSucc() {
        showToast("操作成功");
        // Reloads so the status-dependent bars match the new status.
        mPresenter.getProductDetail();
    }


    /**
     * 列表头部控件的初始化
     */
    @Override
    public void viewHolderListener(final View view) {
        // Called with the inflated header view. These lookups are what make the header fields
        // non-null.
        unreviewedTv = (TextView) view.findViewById(R.id.unreviewedTv);
        portraitIv = (CircleImageView) view.findViewById(R.id.portraitIv);
        userNameTv = (TextView) view.findViewById(R.id.userNameTv);
        timeAddressTv = (TextView) view.findViewById(R.id.timeAddressTv);
        transferPriceTv = (TextView) view.findViewById(R.id.transferPriceTv);
        startingPriceTv = (TextView) view.findViewById(R.id.startingPriceTv);
        typeFlowLayout = (FlowLayout) view.findViewById(R.id.typeFlowLayout);
        productDescriptionTv = (TextView) view.findViewById(R.id.productDescriptionTv);
        labelFlowLayout = (FlowLayout) view.findViewById(R.id.labelFlowLayout);
    }

    /**
     * All five ids route here. connectToSellerLayout is a different id from the
     * connectSellerLayout container whose visibility getProductDetailSucc toggles.
     */
    @OnClick({R.id.confirmOrderBtn, R.id.connectToSellerLayout,R.id.downShelvesBtn,R.id.upShelvesBtn,R.id.editProductBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmOrderBtn:
                // For an order, a user who is not logged in is sent to login, and account type "1"
                // is sent to the market warning screen. Only in every other case does the
                // presenter confirm the order, and its answer arrives in confirmOrderSucc.
                if(!ComUtils.isLogin(mContext)){
                    showToast("请先登录");
                    IntentUtils.startActivity(mContext,LoginActivity.class);
                    return;
                }

                if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1")){
                    IntentUtils.startActivity(mContext, MarketWarningActivity.class);
                    return;
                }

                mPresenter.confirmOrder();
                break;
            case R.id.connectToSellerLayout:
                // Needs a loaded productBean and its user to get the phone number.
                IntentUtils.phoneCall(mContext,productBean.getUser().getPhone());
                break;
            case R.id.downShelvesBtn:
                ComUtils.showSimpleDialog(mContext, "下架操作", "确定要将商品下架吗", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button is "确定". Any other button does nothing.
                        if(which==DialogInterface.BUTTON_POSITIVE) {
                            // Take-down passes 0, and the put-up branch passes 1, the status value
                            // that shows the take-down bar. Success arrives in
                            // updateProductStatusSucc.
                            mPresenter.updateProductStatus(0);
                        }
                    }
                });
                break;
            case R.id.upShelvesBtn:
                ComUtils.showSimpleDialog(mContext, "上架操作", "确定要将商品上架吗", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==DialogInterface.BUTTON_POSITIVE) {
                            mPresenter.updateProductStatus(1);
                        }
                    }
                });
                break;
            case R.id.editProductBtn:
                Bundle bundle = new Bundle();
                // The whole loaded product is passed as a Serializable to the editing screen.
                bundle.putSerializable("productBean",productBean);
                IntentUtils.startActivity(mContext, ReleaseProductActivity.class,bundle);
                break;
        }
    }

    /**
     * Empty because load-more is disabled in initView.
     */
    @Override
    public void loadMoreListener() {

    }

}
