/*
 * Submits the profile-completion form for users without a campus card, taking a name, an ID number
 * and a payment password typed twice from the attached view. completeMaterialWithoutOneCard
 * validates in order and toasts the first problem it finds. Otherwise it cancels any earlier
 * request held in mSubscription and sends a new one tagged TYPE_COMPLETE_WITHOUT_CARD. On success
 * the wallet-status preference is written and then the view is told. A failure only closes the
 * dialog and shows the message. attachView must come before the submit call.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.CompleteMaterialWithoutCardView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteMaterialWithoutCardPresenter implements Presenter<CompleteMaterialWithoutCardView>, OnDataCallbackListener {
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;
    private CompleteMaterialWithoutCardView mMvpView;
    private Subscription mSubscription;

    private static final int TYPE_COMPLETE_WITHOUT_CARD = 1;

    @Inject
    CompleteMaterialWithoutCardPresenter() {

    }

    @Override
    public void attachView(CompleteMaterialWithoutCardView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String msg, int type, int loadType, Object data) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int type, Object data) {
        mMvpView.dismissProgressDialog();
        if (type == TYPE_COMPLETE_WITHOUT_CARD) {
            completeWithoutCardSucc((BaseResponseBean<EmptyResponseBean>) response);
        }
    }

    /**
     * 修改个人信息接口-无一卡通
     */
    public void completeMaterialWithoutOneCard() {
        // The ID format is checked before any password rule, so a bad ID plus a short password
        // shows only the format message. The passwords pass only when both entries are non-empty,
        // the first has at least 6 characters, and the two are equal. For example, "12345" entered
        // twice fails on length.
        if (mMvpView.getName1().length() == 0) {
            mToastUtils.showToast("请输入您的姓名");
        }else if (mMvpView.getIDNum1().length() == 0) {
            mToastUtils.showToast("请输入您的身份证号码");
        }else if (!checkIDFormatt(mMvpView.getIDNum1().trim())) {
            mToastUtils.showToast("身份证格式不正确，请重新输入");
        }else if (mMvpView.getPwd().length() ==0 || mMvpView.getPwdConfirm().length() == 0) {
            mToastUtils.showToast("请输入支付密码");
        }else if (mMvpView.getPwd().length() < 6) {
            mToastUtils.showToast("支付密码最少要6位");
        }else if (!mMvpView.getPwd().equals(mMvpView.getPwdConfirm())) {
            mToastUtils.showToast("两次输入的密码不一致，请重新确认");
        }else {
            mMvpView.showProgressDialog("请稍后...");
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = mApi.completeMaterialWithoutOneCard(getCompleteWithoutCardParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_COMPLETE_WITHOUT_CARD, this, null));
        }

    }

    /**
     * Passes only strings made wholly of one or more ASCII letters and digits. "A1b2" passes,
     * while "A1 b2" or an empty string fails. Length is not checked.
     */
    private boolean checkIDFormatt(String idNum) {
        return idNum.matches("^[a-z0-9A-Z]+$");
    }

    private Map<String, String> getCompleteWithoutCardParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // Only the first password entry is sent. The confirmation is used solely for the equality
        // check.
        map.put("payPassword", mMvpView.getPwd());
        map.put("IDCard", mMvpView.getIDNum1());
        map.put("name", mMvpView.getName1());
        Log.d("传参-->", map.keySet().toString());
        return map;
    }

    private void completeWithoutCardSucc(BaseResponseBean<EmptyResponseBean> response) {
        // Stores "1" under the wallet-status key before calling the view, so anything the view
        // does in response already sees the updated status.
        BaseConfig.putSingleInfo(mMvpView.getContext(), BaseConfig.PRE_WALLET_STATUS, "1");
        mMvpView.completeMaterialWithoutCard(response);
    }
}
