/*
 * Shared base for the app's activities. It records each live activity in ActivityList, ties Umeng
 * analytics and GeTui push into resume and pause, builds the dependency component, and drives a
 * common title bar. onCreate registers the activity, works out its simple name for logging, then
 * calls setupActivityComponent, which subclasses override. Any of the init*Toolbar methods must
 * run after the content view is set and before any title setter, or the setters hit null fields.
 * onClick sends title-bar clicks, by view id, to hooks that subclasses can override.
 */
package com.evdarex.smartcampus.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.evdarex.smartcampus.MyApplication;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.mvp.model.ActivityList;
import com.evdarex.smartcampus.mvp.view.BaseView;
import com.evdarex.smartcampus.service.GeTuiPushService;
import com.evdarex.smartcampus.service.MCGeTuiIntentService;
import com.evdarex.smartcampus.util.ColorUtils;
import com.evdarex.smartcampus.util.NetworkUtils;
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.widget.SxwProgressDialog;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, BaseFragment.Callback,
        View.OnClickListener {

    protected final int SUCCESS = 100;

    public static final String TAG = "=========TAG==========";
    public MyApplication mApplication;
    private View mViewTitleBar;
    public Context mContext;
    public TextView mTvTitle, mTvLeft, mTvRight;
    public EditText mEtSearch;
    public ImageView mIvSearch;
    public TextView tv_option_one;
    public TextView tv_option_two;
    /**
     * Which of the two option segments is highlighted. It starts false, so the first
     * setOptionOne(true) paints the view.
     */
    boolean isShowOptionOne;
    /**
     * Cached by initToolbarTwoOption before the first repaint, because setOptionView reads them.
     */
    int color_2281E1, colorWhite;
    /**
     * Created on first show and set back to null on dismiss, so a later show builds a new dialog.
     */
    SxwProgressDialog progressDialog = null;
    /**
     * Read only in onCreate, so setBaseUrl and setVersion must be called before super.onCreate to
     * change which component is built.
     */
    private String baseUrl, version;

    private LinearLayout mRootView;
    private String currentActivityName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Plays the slide-in animation on entry; finish() plays the matching slide-out pair.
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which subclasses call after
        // super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Added here and removed in onDestroy, so the list holds exactly the activities that have
        // been created and not yet destroyed.
        ActivityList.getInstance().getActivityList().add(this);

        mApplication = (MyApplication) getApplication();
        mContext = this;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        String mActivityName = mContext.toString();
        // Takes the simple class name from the default toString. For example,
        // "com.evdarex.smartcampus.ui.LoginActivity@1a2b" gives "LoginActivity". This throws if
        // toString has no '@' after the last '.'.
        currentActivityName = mActivityName.substring(mActivityName.lastIndexOf(".") + 1, mActivityName.indexOf("@"));
        // A null or empty baseUrl selects the default component; otherwise a component is built
        // for that base URL and version.
        if (TextUtils.isEmpty(baseUrl))
            setupActivityComponent(mApplication.getAppComponent());
        else
            setupActivityComponent(mApplication.getAppComponent(baseUrl, version));
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Only looks up the views. Click listeners are attached later by setLeftVisiable and
     * setRightVisiable.
     */
    public void initToolbar() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvRight = (TextView) findViewById(R.id.tv_right);
    }

    /**
     * The search icon's clicks reach onSearchClick through the shared onClick switch.
     */
    public void initSearchToolbar() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvSearch = (ImageView) findViewById(R.id.searchIv);
        mEtSearch = (EditText) findViewById(R.id.searchEt);
        mIvSearch.setOnClickListener(this);
    }

    /**
     * Attaches listeners to both segments and the left button. It caches the two colours before
     * setOptionOne(true) because setOptionView uses them.
     */
    public void initToolbarTwoOption() {
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        tv_option_one = (TextView) findViewById(R.id.tv_option_one);
        tv_option_one.setOnClickListener(this);
        tv_option_two = (TextView) findViewById(R.id.tv_option_two);
        tv_option_two.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        color_2281E1 = ColorUtils.getColorFromValueXml(mContext, R.color.color_2281E1);
        colorWhite = ColorUtils.getColorFromValueXml(mContext, R.color.white);
        setOptionOne(true);
    }

    /**
     * Returns early when the state is unchanged, so tapping the segment that is already selected
     * does not repaint it.
     */
    public void setOptionOne(boolean isOptionOne) {
        if (isShowOptionOne == isOptionOne)
            return;
        isShowOptionOne = isOptionOne;
        setOptionView(isOptionOne);
    }

    /**
     * The selected segment gets the blue text and its rounded white background. The other segment
     * gets white text on the none_color background.
     */
    private void setOptionView(boolean isOptionOne) {
        if (isOptionOne) {
            tv_option_one.setTextColor(color_2281E1);
            tv_option_two.setTextColor(colorWhite);
            tv_option_one.setBackgroundResource(R.drawable.bg_write_left_round4);
            tv_option_two.setBackgroundColor(ColorUtils.getColorFromValueXml(mContext, R.color.none_color));
        } else {
            tv_option_one.setTextColor(colorWhite);
            tv_option_two.setTextColor(color_2281E1);
            tv_option_two.setBackgroundResource(R.drawable.bg_write_right_round4);
            tv_option_one.setBackgroundColor(ColorUtils.getColorFromValueXml(mContext, R.color.none_color));
        }
    }

    /**
     * Empty hook that subclasses override.
     */
    protected void init() {
    }


    protected void onSearchClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Log.e("已打开+++++++", currentActivityName);
        // Runs on every resume of every subclass, not once per app start. Both calls get the
        // application context rather than this activity.
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), MCGeTuiIntentService.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.e("已退出+++++++", currentActivityName);

    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, matching the add in onCreate.
        ActivityList.getInstance().getActivityList().remove(this);
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_right_out);
    }

    /**
     * Empty here. BaseLoadDataActivity overrides showLoading, and BaseFragment forwards both calls
     * to its host.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    /**
     * Hides the soft keyboard using the decor view's window token. This is separate from
     * hideKeyboard, which does nothing here.
     */
    public void hide() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showProgressDialog(String message) {
        // Reuses the cached dialog while it exists and replaces only its message.
        if (progressDialog == null) {
            progressDialog = new SxwProgressDialog(BaseActivity.this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The dialog is dismissed and dropped only if it is showing. A dialog that is not showing
        // stays cached.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Called from onCreate with either the default or the URL-specific component. Subclasses
     * override it to inject their dependencies.
     */
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids not listed below are ignored.
        switch (v.getId()) {
            case R.id.tv_left:
                onLeftClick();
                break;
            case R.id.tv_title:
                onMiddleClick();
                break;
            case R.id.tv_right:
                onRightClick();
                break;
            case R.id.tv_option_one:
                setOptionOne(true);
                break;
            case R.id.tv_option_two:
                setOptionOne(false);
                break;
            case R.id.searchIv:
                onSearchClick();
                break;
        }
    }

    protected void onMiddleClick() {

    }

    protected void onRightClick() {

    }

    /**
     * Also shows the left button and attaches its listener, so setting a title gives a working
     * back button by default.
     */
    protected void setTitle(String titleText) {
        mTvTitle.setText(titleText);
        setLeftVisiable(View.VISIBLE);
    }

    /**
     * Attaches the listener even when the button is being hidden.
     */
    protected void setLeftVisiable(int leftVisiable) {
        mTvLeft.setOnClickListener(this);
        mTvLeft.setVisibility(leftVisiable);
    }

    /**
     * By default the left button closes the activity.
     */
    protected void onLeftClick() {
        finish();
    }

    /**
     * Passes resid as the third argument of setCompoundDrawablesWithIntrinsicBounds (left, top,
     * right, bottom), so the icon sits at the button's right edge.
     */
    protected void setLeftIcon(int resid) {
        setLeftVisiable(View.VISIBLE);
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
    }

    protected void setRightIcon(int resid) {
        setRightVisiable(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
    }

    protected void setRightVisiable(int rightVisiable) {
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(rightVisiable);
    }

    protected void setRightTitle(String titleText) {
        setRightVisiable(View.VISIBLE);
        mTvRight.setText(titleText);
    }

    /**
     * Attaches the option listeners again. This is harmless because setOnClickListener replaces
     * the existing listener.
     */
    public void setOptionTitle(String optionOneTitle, String optionTwoTitle) {
        tv_option_one.setOnClickListener(this);
        tv_option_two.setOnClickListener(this);
        tv_option_one.setText(optionOneTitle);
        tv_option_two.setText(optionTwoTitle);
    }

    /**
     * A non-zero drawable goes in the left slot and the text is left unchanged. Zero clears all
     * drawables and sets the text instead.
     */
    public void setTitleRight(String titleText, int titleDrawable) {
        setRightVisiable(View.VISIBLE);
        if (titleDrawable != 0) {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, 0, 0, 0);
        } else {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvRight.setText(titleText);
        }
    }

    /**
     * A non-zero drawable goes in the right slot. Zero only sets the text and leaves any existing
     * drawable in place.
     */
    public void setTitleLeft(String titleText, int titleDrawable) {
        setLeftVisiable(View.VISIBLE);
        if (titleDrawable != 0) {
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleDrawable, 0);
        } else {
            mTvLeft.setText(titleText);
        }
    }

    /**
     * BaseFragment.onAttach calls this hook; it is empty here.
     */
    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }
}
