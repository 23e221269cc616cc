/*
 * Verifies campus-card credentials and submits the profile-completion form for users who hold a
 * card, reading every input from the attached view. verifyOneCard and completeMaterialWithOneCard
 * each check their fields in order and stop at the first empty or malformed one with a toast.
 * Otherwise they show a progress dialog and send a request tagged with their own type constant.
 * Both share mSubscription, so starting either request cancels whichever is still pending.
 * loadSuccessBackData uses the tag to route the reply to the matching view callback. A failure
 * only closes the dialog and shows the message.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.CompleteMaterialWithCardView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteMaterialWithCardPresenter implements Presenter<CompleteMaterialWithCardView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;
    private CompleteMaterialWithCardView mMvpView;
    private Subscription mSubscription;

    /**
     * Tags that BaseObserver returns with each reply so loadSuccessBackData can tell a
     * verification response from a completion response. The two values must stay distinct.
     */
    private static final int TYPE_VERIFY_ONE_CARD = 1;
    private static final int TYPE_COMPLETE_WITH_CARD = 2;


    @Inject
    CompleteMaterialWithCardPresenter() {

    }

    @Override
    public void attachView(CompleteMaterialWithCardView view) {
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
        // A tag matching neither constant leaves the dialog dismissed but calls no view method.
        if (type == TYPE_VERIFY_ONE_CARD) {
            verifySucc((BaseResponseBean<CardInfoBean>) response);

        } else if (type == TYPE_COMPLETE_WITH_CARD) {
            completeWithCardSucc((BaseResponseBean<EmptyResponseBean>) response);
        }
    }

    /**
     * 校验一卡通数据
     */
    public void verifyOneCard() {
        // Only the first failing check is reported. For example, with both fields empty the user
        // sees only the card-number prompt.
        if (mMvpView.getCardId().length() == 0) {
            mToastUtils.showToast("请输入一卡通卡号");
        } else if (mMvpView.getCardPwd().length() == 0) {
            mToastUtils.showToast("请输入一卡通密码");
        } else {
            mMvpView.showProgressDialog("请稍后...");
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = mApi.verifyOneCradData(getVerifyParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_VERIFY_ONE_CARD, this, null));
        }
    }

    private Map<String, String> getVerifyParam() {
        Map<String, String> map = new HashMap<>();
        // The token comes from the user info stored for the view's context. Card number and
        // password are read from the view again here. The log line prints only the key names, not
        // the values.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("employeeStrID", mMvpView.getCardId());
        map.put("payPassword", mMvpView.getCardPwd());
        Log.d("传参-->", map.keySet().toString());
        return map;

    }

    /**
     * Passes the whole response to the view. The presenter reads none of its data.
     */
    private void verifySucc(BaseResponseBean<CardInfoBean> response) {
        mMvpView.verifyOneCradDataSucc(response);
    }

    /**
     * 信息完善-有一卡通
     */
    public void completeMaterialWithOneCard() {
        if (mMvpView.getCardId().length() == 0) {
            mToastUtils.showToast("请输入一卡通卡号");
        }else if (mMvpView.getCardPwd().length() == 0) {
            mToastUtils.showToast("请输入一卡通密码");
        }else if (mMvpView.getName2().length() == 0) {
            mToastUtils.showToast("请输入您的姓名");
        }else if (mMvpView.getIDNum2().length() == 0) {
            mToastUtils.showToast("请输入您的身份证号码");
        }else
        if (!checkIDFormatt(mMvpView.getIDNum2().trim())) {
            mToastUtils.showToast("身份证格式不正确，请重新输入");
        } else {
            mMvpView.showProgressDialog("请稍后...");
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = mApi.completeMaterialWithOneCard(getCompleteWithCardParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_COMPLETE_WITH_CARD, this, null));
        }
    }

    /**
     * Accepts only strings made entirely of one or more ASCII letters or digits. "AB12cd" passes,
     * while "AB-12", "AB 12" or an empty string fails. No length or checksum rule is applied.
     */
    private boolean checkIDFormatt(String idNum) {
        return idNum.matches("^[a-z0-9A-Z]+$");
    }

    private Map<String, String> getCompleteWithCardParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // The balance is read from the view as-is. Unlike the other fields, it is not checked in
        // completeMaterialWithOneCard.
        map.put("balance", mMvpView.getBalance());
        map.put("IDCard", mMvpView.getIDNum2());
        map.put("employeeStrID", mMvpView.getCardId());
        map.put("payPassword", mMvpView.getCardPwd());
        map.put("name", mMvpView.getName2());
        Log.d("传参-->", map.keySet().toString());
        return map;
    }

    private void completeWithCardSucc(BaseResponseBean<EmptyResponseBean> response) {
        mMvpView.completeMaterialWithCard(response);
    }

}
