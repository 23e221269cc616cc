/*
 * Hosts the home screen's four bottom tabs and routes taps on them, on a scan button, on an ad
 * overlay and on an upgrade prompt. setSelect creates the tab fragments lazily and keeps them in
 * fraglist by tab index. It shows or hides them in one transaction, using tags flag1 to flag4,
 * which checkLive uses to drop stale copies after the activity is recreated. CardStatusPresenter
 * does the network work: initView and onClick start its queries, and its results come back through
 * the CardStatusView callbacks, which update shared BaseConfig values or start other activities. A
 * GetAdsThread fetches a popup ad only when none was fetched today, and its result passes through
 * adsHandler before the image is shown.
 */
package com.evdarex.smartcampus.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerHomePageComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardStateBean;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardStatusPresenter;
import com.evdarex.smartcampus.mvp.view.advertisement.AdvInfoView;
import com.evdarex.smartcampus.mvp.view.wallet.CardStatusView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.scancode.ScanCodeActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.fragment.HomePageMainFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageMyFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageOrderFragment;
import com.evdarex.smartcampus.ui.fragment.HomePageWalletFragment;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ColorUtils;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.FileUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.PermissionUtil;
import com.evdarex.smartcampus.util.PhoneInfoUtils;
import com.evdarex.smartcampus.util.threed.GetAdsThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePageActivity extends BaseActivity implements CardStatusView, AdvInfoView {

    /**
     * Set by HomePageActivity_MembersInjector during setupActivityComponent, attached to this view
     * in onCreate and detached in onDestroy.
     */
    @Inject
    CardStatusPresenter mPresenter;
    /**
     * Each tab fragment stays null until its tab is first selected; setSelect assigns it and
     * mirrors it into fraglist.
     */
    public HomePageMainFragment tab0Fragment;
    public HomePageOrderFragment tab1Fragment;
    public Fragment tab2Fragment;
    public Fragment tab3Fragment;
    FrameLayout PromptToUpgradeLayout;
    ImageView negativeImg;
    ImageView promptImg;
    ImageView scanImage;
    TextView oneTv;
    TextView twoTv;
    TextView threeTv;
    TextView fourTv;
    ImageView oneImg;
    ImageView twoImg;
    ImageView threeImg;
    ImageView fourImg;
    ImageView adImg;
    ImageView closeAdImg;
    RelativeLayout activityMain;
    LinearLayout adLayout;
    private AdvPositionListBean adsBean;
    private List<TextView> tvlist = new ArrayList<>();
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Icon resources per tab index 0 to 3; onResume rewrites index 2 in both arrays to the wallet
     * or one-card icon depending on account type.
     */
    private int[] normalimgs = {R.drawable.home_homepage, R.drawable.home_order_list, R.drawable.home_onecard, R.drawable.home_my};
    private int[] selimgs = {R.drawable.home_homepage_select, R.drawable.home_order_list_select, R.drawable.home_onecard_select, R.drawable.home_my_select};
    /**
     * Tab label colours, read from resources in onCreate and zero until then.
     */
    private int ColorNormal = 0;
    private int ColorSel = 0;
    /**
     * Same order as the tab fields and starts with four nulls from initView; setSelect replaces an
     * entry in place, so each index keeps matching its tab position.
     */
    private List<Fragment> fraglist = new ArrayList<>();
    /**
     * A value of -1 means no tab is selected yet, so the first setSelect(0) from initView is not
     * treated as a reselect.
     */
    private int nowposition = -1;
    private GetAdsThread getAdsThread;
    /**
     * Employee id from the last card-info result, empty until getCardInfoSucc, and passed to
     * CompleteMaterialActivity from the upgrade prompt.
     */
    private String cardId = "";
    private FragmentTransaction mFt;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which restores saved fragments, and before initView adds new
        // ones, so old tab fragments can be found by tag and removed first.
        checkLive(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before initView, which puts the tab view fields into tvlist and imglist.
        ButterKnife.bind(this);
        ColorNormal = ColorUtils.getColorFromValueXml(mContext, R.color.color_262626);
        ColorSel = ColorUtils.getColorFromValueXml(mContext, R.color.color_0099FF);
        // Attached before initView because initView may already start presenter queries whose
        // results come back to this view.
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Acts only when the saved state carries the flag set in onSaveInstanceState. It looks up the
     * four tab fragments by their tags and removes each one that exists, each in its own
     * transaction, so a recreated activity does not keep restored fragments alongside the ones
     * setSelect creates.
     */
    private void checkLive(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            boolean isMainActivityDestroy = savedInstanceState.getBoolean("isMainActivityDestroy", false);
            if (isMainActivityDestroy) {
                tab0Fragment = (HomePageMainFragment) getSupportFragmentManager().findFragmentByTag("flag1");
                tab1Fragment = (HomePageOrderFragment) getSupportFragmentManager().findFragmentByTag("flag2");
                tab2Fragment = getSupportFragmentManager().findFragmentByTag("flag3");
                tab3Fragment = getSupportFragmentManager().findFragmentByTag("flag4");
                if (tab0Fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(tab0Fragment).commit();
                }
                if (tab1Fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(tab1Fragment).commit();
                }
                if (tab2Fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(tab2Fragment).commit();
                }
                if (tab3Fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(tab3Fragment).commit();
                }
                // initView then adds new tab fragments in place of the removed ones.
                tab0Fragment = null;
                tab1Fragment = null;
                tab2Fragment = null;
                tab3Fragment = null;
            }
        }
    }

    /**
     * For account type "1", card info is queried only when the saved date differs from today. An
     * empty account type triggers getUserInfo instead, and its callback repeats that date check.
     * Presenter work runs only when logged in, while the tab setup, ad fetch and cache cleanup run
     * either way.
     */
    private void initView() {
        if (ComUtils.isLogin(mContext)) {
            if (!TextUtils.isEmpty(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE))) {
                if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1")) {
                    if (!BaseConfig.getSavedDateString(mContext).equals(BaseConfig.getCurrentDateString())) {
                        mPresenter.queryCardInfo();
                    }
                }
            } else {
                mPresenter.getUserInfo();
            }
        }
        // Ad position "5" is given to the thread; getAdsData starts it only if no ad was fetched
        // today.
        getAdsThread = new GetAdsThread(mContext, this, "5");
        getAdsData();
        tvlist.add(oneTv);
        tvlist.add(twoTv);
        tvlist.add(threeTv);
        tvlist.add(fourTv);
        imglist.add(oneImg);
        imglist.add(twoImg);
        imglist.add(threeImg);
        imglist.add(fourImg);
        // These are null on a fresh start or after checkLive cleared them; setSelect creates each
        // on demand.
        fraglist.add(tab0Fragment);
        fraglist.add(tab1Fragment);
        fraglist.add(tab2Fragment);
        fraglist.add(tab3Fragment);
        //默认选中首页：
        setSelect(0);
        // Old cache folders are deleted only when external storage permission is already granted;
        // otherwise this step waits for a later launch.
        if (PermissionUtil.checkExternalStorage(HomePageActivity.this)) {
            /*清除以前存在的缓存 */
            FileUtils.deleteObsoleteFolder(new File(Environment.getExternalStorageDirectory() + "/stmartcampus"));
            FileUtils.deleteTempDirectory(new File(FileUtils.PIC_TEMP_DIR));
        }
        // This local variable is separate from the adsBean field used by the overlay; an ad passed
        // in the launch intent opens at once through advertisingJump with index 0 when its list is
        // non-empty.
        AdvPositionListBean adsBean = (AdvPositionListBean) getIntent().getSerializableExtra("ads");
        if (adsBean != null && !JListKit.isEmpty(adsBean.getAdvPositionList())) {
            IntentUtils.advertisingJump(mContext, adsBean, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            threeTv.setText("钱包");
            normalimgs[2] = R.mipmap.home_wallet;
            selimgs[2] = R.mipmap.home_wallet_select;
            if (nowposition == 2) {
                imglist.get(nowposition).setBackgroundResource(selimgs[nowposition]);
            } else {
                imglist.get(2).setBackgroundResource(normalimgs[2]);
            }

        } else {
            threeTv.setText("一卡通");
            normalimgs[2] = R.drawable.home_onecard;
            selimgs[2] = R.drawable.home_onecard_select;
            if (nowposition == 2) {
                imglist.get(nowposition).setBackgroundResource(selimgs[nowposition]);
            } else {
                imglist.get(2).setBackgroundResource(normalimgs[2]);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            if (!TextUtils.isEmpty(intent.getExtras().getString("action")) && intent.getExtras().getString("action").equals("JumpToMyOrderListActivity")) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderListType", 0);
                IntentUtils.startActivity(mContext, MyOrderListActivity.class, bundle);
            } else if (!TextUtils.isEmpty(intent.getExtras().getString("action")) && intent.getExtras().getString("action").equals("JumpToMySecondHandOrderList")) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderListType", 1);
                IntentUtils.startActivity(mContext, MyOrderListActivity.class, bundle);
            }
        }
    }

    /**
     * Reselecting the current tab returns early, scrolling the home or order fragment to the top
     * through toTop, while tabs 2 and 3 do nothing on reselect. Otherwise it resets all icons and
     * colours, highlights the chosen tab, hides every existing fragment and adds or shows the
     * chosen one, all in a single transaction.
     */
    public void setSelect(int position) {
        if (nowposition == position) {
            if (position == 0) {
                tab0Fragment.toTop();
            } else if (position == 1) {
                tab1Fragment.toTop();
            }
            return;
        }
        nowposition = position;
        for (int j = 0; j < normalimgs.length; j++) {
            imglist.get(j).setBackgroundResource(normalimgs[j]);
            tvlist.get(j).setTextColor(ColorNormal);
        }
        imglist.get(nowposition).setBackgroundResource(selimgs[nowposition]); //切换选择图片
        tvlist.get(nowposition).setTextColor(ColorSel); //切换选择字体颜色

        mFt = getSupportFragmentManager().beginTransaction();
        //隐藏所有Fragment
        for (int nub = 0; nub < fraglist.size(); nub++) {
            if (fraglist.get(nub) != null) {
                mFt.hide(fraglist.get(nub));
            }
        }
        switch (position) {
            case 0:
                if (fraglist.get(position) == null) {
                    tab0Fragment = HomePageMainFragment.newInstance();
                    // Removing and then adding at the same index keeps fraglist at four entries,
                    // whereas a plain add would shift the later tabs. The tag lets checkLive find
                    // this fragment after recreation.
                    fraglist.remove(position);
                    fraglist.add(position, tab0Fragment);
                    mFt.add(R.id.homepage_frame, fraglist.get(position), "flag1");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            case 1:
                // Without login the login screen opens, but the tab is already marked current and
                // all fragments were hidden above, so the frame stays empty until another tab is
                // chosen.
                if (!ComUtils.isLogin(mContext)) {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                } else if (fraglist.get(position) == null) {
                    tab1Fragment = HomePageOrderFragment.newInstance();
                    fraglist.remove(position);
                    fraglist.add(position, tab1Fragment);
                    mFt.add(R.id.homepage_frame, fraglist.get(position), "flag2");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            case 2:
                if (!ComUtils.isLogin(mContext)) {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                } else if (fraglist.get(position) == null) {
                    tab2Fragment = HomePageWalletFragment.newInstance();
                    fraglist.remove(position);
                    fraglist.add(position, tab2Fragment);
                    mFt.add(R.id.homepage_frame, fraglist.get(position), "flag3");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            case 3:
                if (!ComUtils.isLogin(mContext)) {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                } else if (fraglist.get(position) == null) {
                    tab3Fragment = HomePageMyFragment.newInstance();
                    fraglist.remove(position);
                    fraglist.add(position, tab3Fragment);
                    mFt.add(R.id.homepage_frame, fraglist.get(position), "flag4");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through instead of throwing when it runs
        // after state was saved, for example from onActivityResult; such a change may then be lost
        // on recreation.
        mFt.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean("isMainActivityDestroy", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isMainActivityDestroy", true);
    }

    /**
     * 当前日期没有获取过广告时才去访问接口获取广告数据
     */
    private void getAdsData() {
        // The saved date is written only in getAdvInfoSucc, so a fetch that never reports success
        // leaves it unchanged and the next launch tries again.
        if (TextUtils.isEmpty(BaseConfig.getSavedAdsDateString(mContext, "ads_main_dialog")) || !BaseConfig.getSavedAdsDateString(mContext, "ads_main_dialog").equals(BaseConfig.getCurrentDateString())) {
            getAdsThread.start();
        }
    }

    /**
     * Created as a field initializer on the main thread, so it binds to the main looper and runs
     * Glide and the view changes on the UI thread. It loads only the first ad's image, prefixing
     * its relative URL with a fixed server address, then shows the overlay and keeps the bean for
     * the click handler.
     */
    private Handler adsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adsBean = (AdvPositionListBean) msg.obj;
            Glide.with(mContext)
                    .load("http://www.campus-host.example:8080/" + adsBean.getAdvPositionList().get(0).getImgUrl())
                    .into(adImg);
            adLayout.setVisibility(View.VISIBLE);
            super.handleMessage(msg);
        }
    };

    /**
     * Hands the result to adsHandler rather than touching views directly, so the caller's thread
     * does not matter.
     */
    private void showAds(AdvPositionListBean advPositionListBean) {
        Message msg = new Message();
        msg.obj = advPositionListBean;
        adsHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
//        关闭dialog
            case R.id.closeAdImg:
                adLayout.setVisibility(View.GONE);
                break;
            case R.id.adImg:
                IntentUtils.advertisingJump(mContext, adsBean, 0);
                adLayout.setVisibility(View.GONE);
                break;
            case R.id.one_clicklayout:
                //首页
                setSelect(0);
                break;
            case R.id.two_clicklayout:
                //订单
                if (ComUtils.isLogin(mContext)) {
                    setSelect(1);
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.three_clicklayout:
                //一卡通
                if (ComUtils.isLogin(mContext)) {
                    // An empty account type means user info is not loaded yet; getUserInfo
                    // refreshes it, and the user must tap again.
                    if (TextUtils.isEmpty(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE))) {
                        mPresenter.getUserInfo();
                        showToast("更新用户数据中，请稍后");
                    } else {
                        // Wallet status "0" with account type "0" or "1" sends the user to
                        // complete their profile instead of opening the tab; any other combination
                        // opens tab 2.
                        if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0") && BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS).equals("0")) {
                            IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                        } else if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1") && BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS).equals("0")) {
                            IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                        } else {
                            setSelect(2);
                        }
                    }
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.four_clicklayout:
                //我的
                if (ComUtils.isLogin(mContext)) {
                    setSelect(3);
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.scanImage:
                if (ComUtils.isLogin(mContext)) {
                    if (PermissionUtil.checkCameraPermission(this)) {
                        // Account type "0" decides by wallet status. Other types decide by the
                        // cached BaseConfig.cardStatus: -1 starts a status query whose callback
                        // decides, and getOneCodeStatusSucc stores the result so later taps skip
                        // the query.
                        if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
                            if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS).equals("0")) {
                                IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                            } else {
                                IntentUtils.startActivity(mContext, ScanCodeActivity.class);
                            }
                        } else {
                            if (BaseConfig.cardStatus == -1) {
                                mPresenter.queryCodeState();
                            } else if (BaseConfig.cardStatus == 0) {
                                if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE) == null || !BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
                                    IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                                }
                            } else if (BaseConfig.cardStatus == 1) {
                                IntentUtils.startActivity(mContext, ScanCodeActivity.class);
                            }
                        }
                    }
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.negativeImg:
                PromptToUpgradeLayout.setVisibility(View.GONE);
                break;
            case R.id.promptImg:
                Bundle bundle = new Bundle();
                // The card id and the noTitleLayout flag are passed only once card info has been
                // loaded; otherwise an empty bundle is sent.
                if (!TextUtils.isEmpty(cardId)) {
                    bundle.putString("noTitleLayout", "noTitleLayout");
                    bundle.putString("cardId", cardId);
                }
                IntentUtils.startActivity(HomePageActivity.this, CompleteMaterialActivity.class, bundle);
                PromptToUpgradeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 from a started activity returns to the home tab; other codes leave the
        // current tab unchanged.
        if (resultCode == 1) {
            setSelect(0);
        }
    }

    @Override
    public void getOneCodeStatusSucc(CardStateBean bean) {
        BaseConfig.cardStatus = bean.getStatus();
        if (BaseConfig.cardStatus == 0) {
            if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE) == null || !BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
                IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
            }
        } else {
            IntentUtils.startActivity(mContext, ScanCodeActivity.class);
        }
    }

    @Override
    public void getCardInfoSucc(CardInfoBean bean) {
        PromptToUpgradeLayout.setVisibility(View.VISIBLE);
        BaseConfig.saveCurrentDateString(mContext);
        cardId = bean.getEmployeeStrId();
    }

    @Override
    public void getUserInfoSucc() {
        if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("1")) {
            if (!BaseConfig.getSavedDateString(mContext).equals(BaseConfig.getCurrentDateString())) {
                mPresenter.queryCardInfo();
                if (!TextUtils.isEmpty(getPhoneId()))
                    mPresenter.addDevice();
            }
        }
    }

    @Override
    public void getAdvInfoSucc(AdvPositionListBean bean) {
        BaseConfig.saveCurrentAdsDateString(mContext, "ads_main_dialog");
        if (bean.getAdvPositionList().size() > 0) {
            showAds(bean);
        }
    }

    @Override
    public String getPhoneId() {
        return PhoneInfoUtils.getPhoneId(mContext);
    }

    /**
     * Uses request code 0; onActivityResult checks only the result code.
     */
    public void jumpToLogin() {
        IntentUtils.startActivityForResult(HomePageActivity.this, LoginActivity.class, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 再点一次推出App
    private void exit() {
        // Example: a first press at 10,000 ms with mExitTime 0 gives 10,000 > 2000, so the toast
        // shows and mExitTime becomes 10,000. A second press at 11,500 gives 1,500, so the
        // activity finishes and System.exit(0) ends the process.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showToast("再按一次退出智园");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
