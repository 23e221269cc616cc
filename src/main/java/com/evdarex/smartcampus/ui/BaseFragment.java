/*
 * Fragment version of BaseActivity. It mirrors the title bar, the two-option switch and the
 * progress dialog, and forwards loading, network and keyboard calls to its host. onAttach stores
 * the context and notifies a BaseActivity host through Callback. onCreate then casts the host and
 * builds the dependency component through setupFragmentComponent. Unlike in BaseActivity,
 * onLeftClick does nothing by default, and several title setters attach no click listener. The
 * init*Toolbar methods take the inflated view and must run before any setter that touches the
 * title-bar fields.
 */
package com.evdarex.smartcampus.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdarex.smartcampus.MyApplication;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.mvp.view.BaseView;
import com.evdarex.smartcampus.util.ColorUtils;
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.widget.SxwProgressDialog;

public abstract class BaseFragment extends Fragment implements BaseView, View.OnClickListener {
    public static final String TAG = "========TAG==========";
    public BaseActivity mActivity;
    public Context mContext;
    public TextView mTvTitle, mTvLeft, mTvRight;
    public EditText mEtSearch;
    public ImageView mIvSearch;
    public TextView tv_option_one;
    public TextView tv_option_two;
    boolean isShowOptionOne;
    int color_2281E1, colorWhite;
    SxwProgressDialog progressDialog = null;
    private String baseUrl;
    private String version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be a BaseActivity; any other host makes this cast throw.
        mActivity = (BaseActivity) getActivity();
        // Fills in the host's application field if it is not set yet, so the component lookup
        // below never reads a null field.
        if (mActivity.mApplication == null)
            mActivity.mApplication = (MyApplication) mActivity.getApplication();
        // Same rule as in BaseActivity: setBaseUrl and setVersion must be called before onCreate
        // to take effect.
        if (TextUtils.isEmpty(baseUrl))
            setupFragmentComponent(mActivity.mApplication.getAppComponent());
        else
            setupFragmentComponent(mActivity.mApplication.getAppComponent(baseUrl, version));
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public void initToolbar(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
    }

    public void initSearchToolbar(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mIvSearch = (ImageView) view.findViewById(R.id.searchIv);
        mEtSearch = (EditText) view.findViewById(R.id.searchEt);
        mIvSearch.setOnClickListener(this);
    }

    /**
     * Unlike the activity version, this does not attach a listener to the left button.
     */
    public void initToolbarTwoOption(View view) {
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        tv_option_one = (TextView) view.findViewById(R.id.tv_option_one);
        tv_option_one.setOnClickListener(this);
        tv_option_two = (TextView) view.findViewById(R.id.tv_option_two);
        tv_option_two.setOnClickListener(this);
        // mContext is set in onAttach only when the host is a BaseActivity, so the colour lookups
        // depend on that.
        color_2281E1 = ColorUtils.getColorFromValueXml(mContext, R.color.color_2281E1);
        colorWhite = ColorUtils.getColorFromValueXml(mContext, R.color.white);
        // Resetting the flag makes the next setOptionOne(true) always repaint, even when a
        // recreated view calls this again.
        isShowOptionOne = false;
        setOptionOne(true);
    }

    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    protected void init(View view) {

    }

    /**
     * No-op when the state is unchanged, as in BaseActivity.
     */
    public void setOptionOne(boolean isOptionOne) {
        if (isShowOptionOne == isOptionOne)
            return;
        isShowOptionOne = isOptionOne;
        setOptionView(isOptionOne);
    }

    /**
     * The selected segment gets blue text and a rounded white background. The other gets white
     * text on none_color.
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

    protected void onSearchClick() {
    }

    @Override
    public void onClick(View v) {
        // Same id routing as BaseActivity. Ids not listed are ignored.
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
     * Empty here, so the left button does nothing unless a subclass overrides this. The activity
     * version finishes by default.
     */
    protected void onLeftClick() {
    }

    /**
     * Unlike BaseActivity, this neither shows the left button nor attaches its listener.
     */
    protected void setTitle(String titleText) {
        mTvTitle.setText(titleText);
    }

    /**
     * Changes visibility only. No click listener is attached here.
     */
    protected void setLeftVisiable(int leftVisiable) {
        mTvLeft.setVisibility(leftVisiable);
    }

    /**
     * The icon goes in the right slot, and no click listener is attached.
     */
    protected void setLeftIcon(int resid) {
        mTvLeft.setVisibility(View.VISIBLE);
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

    /**
     * Sets only the text, without making the button visible or attaching a listener.
     */
    protected void setRightTitle(String titleText) {
        mTvRight.setText(titleText);
    }

    public void setOptionTitle(String optionOneTitle, String optionTwoTitle) {
        tv_option_one.setText(optionOneTitle);
        tv_option_two.setText(optionTwoTitle);
    }


    /**
     * Same drawable and text rule as BaseActivity.setTitleRight, but no click listener is
     * attached.
     */
    public void setTitleRight(String titleText, int titleDrawable) {
        mTvRight.setVisibility(View.VISIBLE);
        if (titleDrawable != 0) {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, 0, 0, 0);
        } else {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvRight.setText(titleText);
        }
    }

    /**
     * The only left-button setter here that attaches the click listener.
     */
    public void setTitleLeft(String titleText, int titleDrawable) {
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setOnClickListener(this);
        if (titleDrawable != 0) {
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleDrawable, 0);
        } else {
            mTvLeft.setText(titleText);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host sets mContext and receives onFragmentAttached. With any other
        // host, mContext stays null.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mContext = context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void showLoading() {
        // Forwards to the host, so a host that overrides showLoading, such as
        // BaseLoadDataActivity, reacts to it.
        if (mActivity != null)
            mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null)
            mActivity.hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the invalidateData hook each time the fragment becomes visible again through
        // show().
        if (!hidden) {
            invalidateData();
        }
    }

    public void invalidateData() {
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports no connection while there is no host reference.
        if (mActivity != null)
            return mActivity.isNetworkConnected();
        return false;
    }

    @Override
    public void hideKeyboard() {
        // Forwards to the host's hideKeyboard, which is empty in BaseActivity. The host's hide()
        // is the method that actually closes the keyboard.
        if (mActivity != null)
            mActivity.hideKeyboard();
    }

    @Override
    public void showToast(String message) {
        // Uses getActivity() rather than mActivity, so it needs the fragment to be attached when
        // called.
        ToastUtils.showToast(getActivity().getApplicationContext(), message);
    }

    @Override
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            // Built on mContext, the host stored in onAttach. The dialog is cached and cleared the
            // same way as in BaseActivity.
            progressDialog = new SxwProgressDialog(mContext);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Returns the same host reference that onCreate stored in mActivity.
     */
    public BaseActivity getBaseStewardActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Implemented by BaseActivity. In this code BaseFragment calls only onFragmentAttached.
     */
    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
