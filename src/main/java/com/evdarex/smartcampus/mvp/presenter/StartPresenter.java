/*
 * Fetches the advertisement shown at startup for a StartMvpView. getAdInfo sends an empty
 * parameter map through mApi.getAdInfoByStart on an IO thread. BaseObserver then calls back on the
 * main thread, tagged TYPE_ADINFO. On success the AdInformation goes to the view; on failure the
 * message is shown as a toast. attachView must come first, and detachView clears the view and
 * cancels the pending request.
 */
package com.evdarex.smartcampus.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.AdInformation;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.view.StartMvpView;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartPresenter implements Presenter<StartMvpView>,OnDataCallbackListener{
    private StartMvpView mMvpView;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;
    @Inject
    ToastUtils mToastUtils;
    private Subscription mSubscription;

    private final static int TYPE_ADINFO=1;

    @Inject
    public StartPresenter() {   }

    @Override
    public void attachView(StartMvpView mvpView) {
        this.mMvpView=mvpView;
    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        if (mSubscription!=null)    mSubscription.unsubscribe();
    }

    public void getAdInfo() {
        // Dropping the earlier subscription keeps at most one ad request able to call back.
        if (mSubscription!=null)    mSubscription.unsubscribe();
        mSubscription=mApi.getAdInfoByStart(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ADINFO, this, null));
    }

    private Map<String, String> getParam() {
        Map<String, String> params = new HashMap<>();
        // The map is always empty here, so this logs {}.
        Log.d("入参-->",params.toString());
        return params;
    }

    @Override
    public void loadFail(String message, int type, int code, Object data) {
        // Every failure, whatever its type, is shown through the view's toast.
        mMvpView.showToast(message);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T result, int type, Object data) {
        // Only results tagged TYPE_ADINFO are handled, and other types are ignored.
        if (type==TYPE_ADINFO){
            getAdInfoSucc(result);
        }
    }

    private void getAdInfoSucc(BaseResponseBean<AdInformation> result) {
        AdInformation information=result.getData();
        mMvpView.getAdInfoSucc(information);
    }

}
