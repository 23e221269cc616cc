/*
 * Fetches one notice's details. loadData shows a progress dialog, then getNoticesDetail sends the
 * view's noticeId through ReceptionApi on an io thread, and BaseObserver calls back on the main
 * thread tagged TYPE_NOTICES_DETAIL. On success the data goes to the view; on failure the message
 * is shown as a toast. Starting a request cancels the previous one, and detachView cancels it too.
 * The view must be attached before loadData.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesDetailBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.notice.NoticesDetailView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticesDetailPresenter implements Presenter<NoticesDetailView>, OnDataCallbackListener {

    /**
     * The only request code here, so the success callback does not check `type`.
     */
    public static final int TYPE_NOTICES_DETAIL = 1;

    private NoticesDetailView mMvpView;
    @Inject
    ReceptionApi mApi;
    private Subscription mSubscription;

    @Inject
    public NoticesDetailPresenter() {
    }

    @Override
    public void attachView(NoticesDetailView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void loadData(){
        mMvpView.showProgressDialog("获取中...");
        getNoticesDetail();
    }

    private void getNoticesDetail() {
        // Drops any earlier detail request so only the latest response reaches the view.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getNoticeInfo(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_NOTICES_DETAIL,this,null));
    }

    private Map<String, String> getParam() {
        Map<String,String> map = new HashMap<>();
        // The id is sent exactly as the view returns it, with no empty check.
        map.put("noticeId",mMvpView.getNoticesId());
        Log.d("入参-->",map.toString());
        return map;
    }

    @Override
    public void loadFail(String message,int type,int code,Object otherMsg) {
        mMvpView.showToast(message);
        mMvpView.dismissProgressDialog();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response,int type,Object RequestPram) {
        mMvpView.dismissProgressDialog();
        // Every success is cast to NoticesDetailBean without looking at `type`. This holds because
        // only one request kind exists.
        getNoticesDetailsucc((BaseResponseBean<NoticesDetailBean>) response);
    }

    private void getNoticesDetailsucc(BaseResponseBean<NoticesDetailBean> response) {
        // A null response is skipped; the dialog has already been dismissed above.
        if (response != null) {
            mMvpView.getNoticesDetalSucc(response.getData());
        }
    }
}
