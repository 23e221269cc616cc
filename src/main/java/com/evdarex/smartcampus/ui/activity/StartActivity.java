/*
 * Runs the splash screen. A 9-second countdown with a skip label leads to HomePageActivity, and a
 * start-page ad image is shown meanwhile. The ad comes from a copy cached under "start", refreshed
 * by GetAdsThread at most once per calendar day unless the cache is empty. GetAdsThread reports
 * back through getAdvInfoSucc, since this activity is its AdvInfoView. Every ad display goes
 * through adsHandler, which sets adsBean and loads the first entry's image. Leaving early by a
 * click or by destruction cancels the timer, so its onFinish does not open the home page a second
 * time.
 */
package com.evdarex.smartcampus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdarex.smartcampus.MyApplication;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerStartComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.view.advertisement.AdvInfoView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.SpUtils;
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.util.threed.GetAdsThread;

public class StartActivity extends BaseActivity implements AdvInfoView {
    /**
     * 9000 ms in total, ticking every 1000 ms. The label shows whole seconds left: at 8400 ms
     * left, 8400 / 1000 = 8.
     */
    public static final long FUTURE = 9000L;
    public static final long INTERVAL = 1000L;
    TextView countDownTv;
    private AdvPositionListBean adsBean;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity. Ad display
     * therefore runs on that thread even when showAds is called from a fetch callback.
     */
    private Handler adsHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            StartActivity.this.adsBean = (AdvPositionListBean) message.obj;
            // Only the first entry is shown, as a fixed host prefix plus its relative imgUrl. Both
            // callers check that the list is non-empty before sending.
            Glide.with(StartActivity.this.mContext).load("http://www.school.example:8080/" + StartActivity.this.adsBean.getAdvPositionList().get(0).getImgUrl()).into(StartActivity.this.imgStart);
            super.handleMessage(message);
        }
    };
    ImageView imgStart;
    private CountDownTimer mCountDownTimer = new CountDownTimer(FUTURE, INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            StartActivity.this.countDownTv.setText("跳过" + (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Reached only if the countdown runs out without being cancelled by a click or
            // onDestroy.
            Intent intent = new Intent(StartActivity.this, HomePageActivity.class);
            StartActivity.this.startActivity(intent);
            StartActivity.this.finish();
        }
    };
    GetAdsThread getAdsThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Task was only brought to front: the app is already running
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // The timer starts before any ad work, so the splash closes after 9 seconds whether or not
        // the fetch ever returns.
        this.mCountDownTimer.start();
        if (ComUtils.isApkInDebug(this.mContext)) {
            ToastUtils.showToast(this.mContext, "测试版");
        }
        // The activity is passed twice, as context and as the AdvInfoView that receives
        // getAdvInfoSucc.
        this.getAdsThread = new GetAdsThread(this, this, "1");
        getAdData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerStartComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from opening HomePageActivity after this screen is gone.
        cancelCountDownTimer();
    }

    private void getAdData() {
        // A non-empty cached ad is shown at once, before any decision about fetching.
        AdvPositionListBean advPositionListBean = SpUtils.getObject(this, AdvPositionListBean.class, "start");
        this.adsBean = advPositionListBean;
        if (!(advPositionListBean == null || JListKit.isEmpty(advPositionListBean.getAdvPositionList()))) {
            showAds(this.adsBean);
        }
        // Fetches when no fetch date is saved or the saved date is not today. On the same day it
        // fetches only if the cache is empty; otherwise the cached ad is posted to the handler a
        // second time.
        if (TextUtils.isEmpty(BaseConfig.getSavedAdsDateString(this, "ads_start")) || !BaseConfig.getSavedAdsDateString(this, "ads_start").equals(BaseConfig.getCurrentDateString())) {
            this.getAdsThread.start();
            return;
        }
        if (this.adsBean == null || JListKit.isEmpty(this.adsBean.getAdvPositionList())) {
            this.getAdsThread.start();
        } else {
            showAds(this.adsBean);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Stores the screen size in static MyApplication fields on every focus change, not just
        // the first.
        MyApplication.width = windowManager.getDefaultDisplay().getWidth();
        MyApplication.height = windowManager.getDefaultDisplay().getHeight();
    }

    @Override
    public void getAdvInfoSucc(AdvPositionListBean advPositionListBean) {
        // Today's date and the new list are saved even when the list is empty. The empty-cache
        // check in getAdData still forces a fetch on the next launch.
        BaseConfig.saveCurrentAdsDateString(this.mContext, "ads_start");
        SpUtils.putObject(this, advPositionListBean, "start");
        if (advPositionListBean.getAdvPositionList().size() > 0) {
            showAds(advPositionListBean);
        }
    }

    private void showAds(AdvPositionListBean advPositionListBean) {
        Message message = new Message();
        message.obj = advPositionListBean;
        this.adsHandler.sendMessage(message);
    }

    /**
     * The countdown label skips straight to home. The ad image also passes adsBean along, which is
     * null if nothing was cached or fetched.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.activity_start_adimage) {
            if (id == R.id.countDownTv) {
                IntentUtils.startActivity(this, HomePageActivity.class);
                cancelCountDownTimer();
                finish();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ads", this.adsBean);
            IntentUtils.startActivity(this, HomePageActivity.class, bundle);
            cancelCountDownTimer();
            finish();
        }
    }

    /**
     * Setting the timer to null makes a second call a no-op, for example a click followed by
     * onDestroy.
     */
    private void cancelCountDownTimer() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }
}
