/*
 * Shows the signed-in user's portrait and name on the home screen's personal tab and routes menu
 * taps to profile, login, orders, suggestions, password, cache clearing, about and sign-out.
 * Dagger fills mPresenter in setupFragmentComponent. onCreateView then binds views, attaches to
 * the presenter, registers on the EventBus and keeps the host activity, and onDestroyView undoes
 * these steps. The header is rebuilt from BaseConfig's stored user info on each resume, on login
 * and user-info events, and after a RESULT_OK activity result. Sign-out passes through a confirm
 * popup to the presenter, which calls back loginOutSucc.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerHomePageMyComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.eventbus.LoginChangEvent;
import com.evdarex.smartcampus.eventbus.UseInfoChangEvent;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.enums.OrderStatustEnum;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.enums.SuggestOrEvaluateEnum;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.home.HomePageMyPresenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageMyView;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.AboutSoftwareActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.SuggestActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.UserBaseInfoActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.GlideUtil;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageMyFragment extends BaseFragment implements HomePageMyView {

    /**
     * These request codes go to startActivityForResult. onActivityResult here does not compare
     * them, so any RESULT_OK result refreshes the header.
     */
    private final int LOGIN_REQUEST_CODE = 0;
    private final int BASE_USER_REQUEST_CODE = 1;
    @BindView(R.id.portraitIv)
    CircleImageView portraitIv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    /**
     * The inflated root, kept so onResume can pass it to init.
     */
    private View view;
    Unbinder unbinder;
    /**
     * Set by a cast in onCreateView, so hosting this fragment in any activity other than
     * HomePageActivity throws ClassCastException there. loginOutSucc uses it to jump to login.
     */
    private HomePageActivity homePageActivity;

    @Inject
    HomePageMyPresenter mPresenter;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerHomePageMyComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    public static HomePageMyFragment newInstance() {
        return new HomePageMyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_my_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached here and detached in onDestroyView, so callbacks such as
        // loginOutSucc reach the fragment only while its views are bound.
        mPresenter.attachView(this);
        // onDestroyView unregisters, so a recreated view registers again without tripping
        // EventBus's exception on double registration.
        EventBus.getDefault().register(this);
        homePageActivity = (HomePageActivity) getActivity();
        return view;
    }

    @Override
    protected void init(View view) {
        // Counts as logged in only when stored info exists and its token is non-empty. In that
        // case the portrait loads from the server base plus the icon path and the login prompt is
        // hidden. Otherwise only the prompt is shown, and the name and portrait already on screen
        // stay.
        UserInfoBean info = BaseConfig.getUserInfo(mContext);
        if (info != null && !TextUtils.isEmpty(BaseConfig.getUserInfo(mContext).getToken())) {
            ImageLoader.getInstance().displayImage("http://www.campus.example:8080/" + info.getIconUrl(), portraitIv, Constant.options);
            nameTv.setText(ComUtils.textIsEmpty(info.getName()));
            loginTv.setVisibility(View.GONE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads stored user info each time the fragment comes back, for example after the
        // profile or login screen closes.
        init(view);
    }

    /**
     * Same header refresh as init but with no token check: any stored info is treated as logged
     * in.
     */
    private void initData() {
        UserInfoBean info = BaseConfig.getUserInfo(mContext);
        if (info != null) {
            ImageLoader.getInstance().displayImage("http://www.campus.example:8080/" + info.getIconUrl(), portraitIv, Constant.options);
            nameTv.setText(ComUtils.textIsEmpty(info.getName()));
            loginTv.setVisibility(View.GONE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because initData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginChangEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UseInfoChangEvent event) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the ButterKnife fields and removes their click listeners. Then the
        // presenter is detached, and isRegistered guards the EventBus unregister.
        unbinder.unbind();
        mPresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * A single handler serves nine views. ButterKnife wires each listed id to it, and the switch
     * chooses the action by view id. The portrait and the user-info row both open the profile
     * screen.
     */
    @OnClick({R.id.portraitIv,R.id.loginTv, R.id.userInfoTv, R.id.myOrderLlyt,R.id.suggestTv, R.id.setPwdTv, R.id.delTv, R.id.aboutSoftwareTv, R.id.exitTv})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.portraitIv:
            case R.id.userInfoTv:
                intent = new Intent(mActivity, UserBaseInfoActivity.class);
                mActivity.startActivityForResult(intent, BASE_USER_REQUEST_CODE);
                break;
            case R.id.loginTv:
                mActivity.startActivityForResult(new Intent(mActivity, LoginActivity.class), LOGIN_REQUEST_CODE);
                break;
            case R.id.myOrderLlyt://我的订单
                // Orders require login. When isLogin fails, the login screen opens, the prompt is
                // shown, and the break skips toMyOrder.
                if (!ComUtils.isLogin(mContext)) {
                    mActivity.startActivityForResult(new Intent(mActivity, LoginActivity.class), LOGIN_REQUEST_CODE);
                    loginTv.setVisibility(View.VISIBLE);
                    break;
                }
                toMyOrder(OrderStatustEnum.ORDER_ALL);
                break;
            case R.id.suggestTv://我要建议
                if (!ComUtils.isLogin(mContext)) {
                    showToast("您还没有登录！");
                    break;
                }
                Bundle bundle = new Bundle();
                // The suggest screen gets the enum's ordinal under enumCode, so reordering
                // SuggestOrEvaluateEnum changes the value sent.
                bundle.putInt("enumCode", SuggestOrEvaluateEnum.SUGGEST.ordinal());
                IntentUtils.startActivity(mActivity, SuggestActivity.class, bundle);
                break;
            case R.id.setPwdTv://设置密码
                if (!ComUtils.isLogin(mContext)) {
                    showToast("您还没有登录！");
                    break;
                }
                bundle = new Bundle();
                // This extra uses the enum's getIndex value rather than its ordinal, and request
                // code 0 is passed.
                bundle.putInt("status", RegisterTypeEnum.SET_PWD.getIndex());
                IntentUtils.startActivityForResult(mActivity, RegisterSetPasswordActivity.class, bundle, 0);
                break;
            case R.id.delTv://清除缓存
                clearCache(view);
                break;
            case R.id.aboutSoftwareTv:
                IntentUtils.startActivity(mActivity, AboutSoftwareActivity.class);
                break;
            case R.id.exitTv:
                // When logged out, tapping exit only shows a toast. The confirm popup appears only
                // for a logged-in user.
                if(!ComUtils.isLogin(mContext)){
                    showToast("您已退出登录");
                    break;
                }
                loginOut(view);
                break;
            default:
                break;
        }
    }

    //退出登录
    private void loginOut(View view) {

        // The popup is anchored at the bottom of the tapped view's window. Its confirm listener
        // asks the presenter to sign out, and success comes back through loginOutSucc.
        ComUtils.getSimplePopupWindow(mContext, "提示", "确认退出登录?", null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loginOut();
            }
        }).showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //清除缓存
    private void clearCache(View view) {
        ComUtils.getSimplePopupWindow(mContext, "提示", "确认要清除缓存吗?", null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both image caches: the Universal Image Loader disk cache, then the Glide
                // cache through GlideUtil. Universal Image Loader's memory cache is not touched
                // here.
                ImageLoader.getInstance().clearDiskCache();
                GlideUtil.getInstance().clearImageAllCache(mContext);
            }
        }).showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with any request code refreshes the portrait and name. The login prompt's
        // visibility is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            UserInfoBean info = BaseConfig.getUserInfo(mContext);

            if (info != null) {
                ImageLoader.getInstance().displayImage("http://www.campus.example:8080/" + info.getIconUrl(), portraitIv, Constant.options);
                nameTv.setText(ComUtils.textIsEmpty(info.getName()));
            }
        }
    }

    /**
     * 退出登录成功
     */
    @Override
    public void loginOutSucc() {
        // Resets the header to the logged-out look: the bare server base with no icon path, a name
        // made from an empty string through textIsEmpty, and a visible login prompt. Then the host
        // activity takes over the jump to login.
        ImageLoader.getInstance().displayImage("http://www.campus.example:8080/", portraitIv, Constant.options);
        nameTv.setText(ComUtils.textIsEmpty(""));
        loginTv.setVisibility(View.VISIBLE);
        homePageActivity.jumpToLogin();
    }

    /**
     * 跳转到订单页面
     *
     * @param ose 订单状态
     */
    private void toMyOrder(OrderStatustEnum ose) {
        Bundle bundle = new Bundle();
        // The order filter is sent as the enum ordinal under orderType. For ORDER_ALL, that is its
        // position in OrderStatustEnum.
        bundle.putInt("orderType", ose.ordinal());
        IntentUtils.startActivity(mContext, MyOrderListActivity.class, bundle);
    }
}
