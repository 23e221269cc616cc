/*
 * Shows the card balance, a card notice, account-type icons and an ad image, and opens the card
 * and password screens from clicks. onCreateView binds the views, attaches mPresenter and
 * registers with EventBus, and then init calls initData. initData queries card info and the notice
 * through the presenter, whose results arrive in getCardInfoSucc and queryCardNoticeSucc, and it
 * loads the ad. initData runs again when the fragment is shown, on resume once card info has
 * arrived while shown, and on each OneCardChangEvent or FreshWalletEvent. Ads reach the screen
 * only through showAds and adsHandler. onDestroyView releases the binding, the presenter and the
 * EventBus registration.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerHomePageWalletComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.eventbus.FreshWalletEvent;
import com.evdarex.smartcampus.eventbus.OneCardChangEvent;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OneCardPassContact;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageWalletPresenter;
import com.evdarex.smartcampus.mvp.view.advertisement.AdvInfoView;
import com.evdarex.smartcampus.mvp.view.home.HomePageWalletView;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.wallet.BuildCardActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CardHistoryActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.SpUtils;
import com.evdarex.smartcampus.util.threed.GetAdsThread;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * HomePageWalletView receives the presenter's results. AdvInfoView receives getAdvInfoSucc, and
 * this object is handed to GetAdsThread for that purpose.
 */
public class HomePageWalletFragment extends BaseFragment implements HomePageWalletView, AdvInfoView {

    private final int CODE_CREDIT = 0;
    /**
     * Request code for the BuildCardActivity launch from accountTypeImg.
     */
    private final int CODE_BUILDE = 1;
    private final int LOGIN_REQUEST_CODE = 2;

    /**
     * HomePageWalletFragment_ViewBinding fills these fields, and unbind in onDestroyView sets them
     * back to null.
     */
    TextView moneyTV;
    TextView attentionTv;
    ImageView accountTypeImg;
    ImageView upgradeAccountImg;
    ImageView adImg;

    Unbinder unbinder;

    /**
     * Replaced on each initData call; getAdsData starts the current instance at most once.
     */
    private GetAdsThread getAdsThread;
    /**
     * Employee id from the last card info. It is empty before any card info arrives and after a
     * OneCardChangEvent, and it is passed to the password and card screens.
     */
    private String cardNo = "";
    /**
     * True until the first getCardInfoSucc, so onResume does not reload before any card result has
     * come back.
     */
    private boolean firstDecide = true;
    /**
     * Starts true and only onHiddenChanged clears it, so onResume reloads only after the fragment
     * has been shown through onHiddenChanged(false).
     */
    private boolean hiden = true;
    /**
     * The ad list in use, taken from the cache or the latest fetch. adImg clicks and adsHandler
     * both read it.
     */
    private AdvPositionListBean adsBean;
    /**
     * Null until getCardInfoSucc; while it is null, the upgrade click shows a toast instead of
     * opening a screen.
     */
    private CardInfoBean cardInfoBean;

    /**
     * Set by the inject call in setupFragmentComponent, and it must be set before onCreateView
     * calls attachView.
     */
    @Inject
    HomePageWalletPresenter mPresenter;

    public static HomePageWalletFragment newInstance() {
        return new HomePageWalletFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_wallet_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // Attached before init, because initData's queries report back through this view.
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroyView, so event delivery matches the view's
        // lifetime.
        EventBus.getDefault().register(this);
        init(view);
        return view;
    }

    @Override
    protected void init(View view) {
        // The binding class only finds this image and adds no listener to it, so the click is
        // wired here.
        accountTypeImg.setOnClickListener(this);
        initData();
    }

    public void initData() {
        mPresenter.queryCodeInfo();
        mPresenter.queryCardContact();

        // Account type "0" hides the upgrade button and shows the open-wallet icon. Any other
        // value shows the upgrade button and the not-open icon.
        if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            upgradeAccountImg.setVisibility(View.GONE);
            accountTypeImg.setImageResource(R.mipmap.icon_wallet_open);
        } else {
            upgradeAccountImg.setVisibility(View.VISIBLE);
            accountTypeImg.setImageResource(R.mipmap.icon_wallet_not_open);
        }
        // A new instance is made on every call, so getAdsData always receives one that has not
        // been started.
        getAdsThread = new GetAdsThread(mContext, this, "3");
        getAdsData();
    }

    private void getAdsData() {
        // A cached ad list with entries is shown at once, before any freshness check.
        adsBean = SpUtils.getObject(mContext, AdvPositionListBean.class, "wallet");
        if (adsBean!=null&&!JListKit.isEmpty(adsBean.getAdvPositionList())){
            showAds(adsBean);
        }
        // When ads were saved today, the cache is used and a fetch happens only if the cache is
        // empty; otherwise a fetch runs. For example, a save date of yesterday shows the cached ad
        // now and the fetched one later.
        if (!TextUtils.isEmpty(BaseConfig.getSavedAdsDateString(mContext, "ads_wallet")) &&
                BaseConfig.getSavedAdsDateString(mContext, "ads_wallet").equals(BaseConfig.getCurrentDateString())) {
            if (adsBean!=null&&!JListKit.isEmpty(adsBean.getAdvPositionList())){
                showAds(adsBean);
            }else{
                getAdsThread.start();
            }
        } else {
            //如果当天未获取过广告，且未保存今日日期，则尝试获取广告
            getAdsThread.start();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //重新刷新一下卡余额
        if (!firstDecide && !hiden) {
            // Runs only after a card result has been received and the fragment has been shown
            // through onHiddenChanged; see firstDecide and hiden.
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.hiden = false;
            initData();
        } else {
            this.hiden = true;
        }
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerHomePageWalletComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Delivered on the main thread because initData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OneCardChangEvent event) {
        // A card was bound or unbound: the reload sets cardNo again only if a card is bound.
        cardNo = "";
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshWalletEvent event) {
        initData();
    }

    @Override
    public void getCardInfoSucc(CardInfoBean cardInfoBean) {
        this.cardInfoBean = cardInfoBean;
        // The card number kept for the later screens is the employee id.
        cardNo = this.cardInfoBean.getEmployeeStrId();
        // A blank balance is shown as "--".
        moneyTV.setText(TextUtils.isEmpty(this.cardInfoBean.getBalance()) ? "--" : this.cardInfoBean.getBalance());
        // From here on, onResume may reload.
        firstDecide = false;
    }

    @Override
    public void queryCardNoticeSucc(OneCardPassContact cardInfo) {
        attentionTv.setText(cardInfo.getNotice());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
        // The isRegistered check means unregister runs only for a fragment that is currently
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upgradeAccountImg:
                // Possible only once card info has arrived; its employee id is sent as cardId.
                if (cardInfoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("noTitleLayout", "noTitleLayout");
                    bundle.putString("cardId", cardInfoBean.getEmployeeStrId());
                    IntentUtils.startActivity(mContext, CompleteMaterialActivity.class, bundle);
                } else {
                    showToast("数据获取失败，请稍后再试");
                }
                break;
            case R.id.creditCardBtn:
                IntentUtils.startActivity(mContext, CreditCardActivity.class);
                break;
            case R.id.expensesRecordLayout:
                IntentUtils.startActivity(mContext, CardHistoryActivity.class);
                break;
            case R.id.changePasswordLayout:
                Bundle bundle_change_pwd = new Bundle();
                // The status value is the ordinal of a RegisterTypeEnum constant, so reordering
                // that enum changes what is sent. cardNo may still be empty at this point.
                bundle_change_pwd.putInt("status", RegisterTypeEnum.ATTER_ONECARD_PASWORD.ordinal());
                bundle_change_pwd.putString("OnCardNo", cardNo);
                IntentUtils.startActivity(getActivity(), RegisterSetPasswordActivity.class, bundle_change_pwd);
                break;
            case R.id.retrievePasswordLayout:
                Bundle bundle_retrieve_pwd = new Bundle();
                bundle_retrieve_pwd.putInt("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal());
                bundle_retrieve_pwd.putString("OnCardNo", cardNo);
                // Retrieval also sends the stored phone number.
                bundle_retrieve_pwd.putString("phoneStr", BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE));
                IntentUtils.startActivity(getActivity(), RegisterSetPasswordActivity.class, bundle_retrieve_pwd);
                break;
            case R.id.accountTypeImg:
                // A card account's card: bind one (cardNo still "") or see it and unbind it.
                if (!BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
                    Bundle bundle_card = new Bundle();
                    bundle_card.putString("cardNo", cardNo);
                    bundle_card.putSerializable("cardInfoBean", cardInfoBean);
                    IntentUtils.startActivityForResult(getActivity(), BuildCardActivity.class, bundle_card, CODE_BUILDE);
                }
                break;
            case R.id.adImg:
                // Index 0 matches adsHandler, which shows the first entry.
                IntentUtils.advertisingJump(mContext, adsBean, 0);
                break;
        }
    }

    @Override
    public void getAdvInfoSucc(AdvPositionListBean bean) {
        // The save date and the list are stored before display, so a later getAdsData can reuse
        // them.
        BaseConfig.saveCurrentAdsDateString(mContext, "ads_wallet");
        SpUtils.putObject(mContext,bean,"wallet");
        // An empty list is stored but not shown.
        if (bean.getAdvPositionList().size() > 0) {
            showAds(bean);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. handleMessage, which uses
     * Glide and adImg, therefore runs on that thread whoever calls showAds. Both callers ensure
     * the list has at least one entry.
     */
    private Handler adsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adsBean = (AdvPositionListBean) msg.obj;
            // Only the first entry's image is loaded, with its path appended to a fixed base
            // address.
            Glide.with(mContext).load("http://www.campus.example:8080/" + adsBean.getAdvPositionList().get(0).getImgUrl()).into(adImg);
            adImg.setVisibility(View.VISIBLE);
            super.handleMessage(msg);
        }
    };

    private void showAds(AdvPositionListBean obj) {
        // Passing the bean as msg.obj hands it to handleMessage, which also stores it in adsBean.
        Message msg = new Message();
        msg.obj = obj;
        adsHandler.sendMessage(msg);
    }

}
