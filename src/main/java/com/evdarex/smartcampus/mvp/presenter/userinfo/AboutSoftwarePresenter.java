/*
 * Checks whether a newer app build exists and reports the result through the about screen's view.
 * checkVersion shows a progress dialog, cancels any earlier request held in mSubscription, and
 * sends the platform parameter map through the API on an IO thread. BaseObserver then calls back
 * into loadFail or loadSuccessBackData with the TYPE_VERSION tag. attachView must run before
 * checkVersion, because every step reads mMvpView. detachView clears the view and cancels the
 * pending request.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.VersionInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.AboutSoftwareView;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutSoftwarePresenter implements Presenter<AboutSoftwareView>, OnDataCallbackListener {
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    private Subscription mSubscription;
    private AboutSoftwareView mMvpView;


    /**
     * Tag handed to BaseObserver for the version request. The success path casts every response to
     * a version payload without reading the tag.
     */
    public static final int TYPE_VERSION = 1;

    @Inject
    public AboutSoftwarePresenter() {

    }


    @Override
    public void attachView(AboutSoftwareView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void checkVersion() {
        mMvpView.showProgressDialog("获取中...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // type: 平台类型
        mSubscription = mApi.checkVersion(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERSION, this, null));
    }

    private Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "Android");
        Log.d("入参-->", map.toString());
        return map;
    }

    @Override
    public void loadFail(String msg, int type, int loadType, Object data) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int type, Object data) {
        mMvpView.dismissProgressDialog();
        loadVersionSucc((BaseResponseBean<VersionInfoBean>) response);
    }

    /**
     * Only a server version code strictly greater than the installed one from ComUtils counts as
     * an update, so equal codes fall through to the else branch. Before the bean goes to the view,
     * each colon and semicolon in its content is followed by a newline, so "a:b;c" becomes
     * "a:\nb;\nc". With no update, the toast appears only when the view says it is not the main
     * screen.
     */
    void loadVersionSucc(BaseResponseBean<VersionInfoBean> response) {
        VersionInfoBean version = response.getData();
        int versionCode = version.getVersionCode();
        int currentVersionCode = ComUtils.getVersionCode(mMvpView.getContext());
        if (versionCode > currentVersionCode) {
            version.setContent(version.getContent().replace(":", ":\n"));
            version.setContent(version.getContent().replace(";", ";\n"));
            mMvpView.updateVersion(version);
        } else if (!mMvpView.isMain()) {
            mMvpView.showToast("当前已为最新版本");
        }
    }
}
