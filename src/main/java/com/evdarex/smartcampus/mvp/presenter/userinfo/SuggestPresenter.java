/*
 * Submits either a general suggestion or a shop-order evaluation, chosen by the view's
 * SuggestOrEvaluateEnum. submit checks that the text is not empty, then toSuggest or toEvaluate
 * builds a parameter map with the saved token and sends it through ReceptionApi. Both requests
 * share mSubscription and report back through loadFail or loadSuccessBackData. There the TYPE tag
 * given to BaseObserver picks the success handler. attachView must come before submit, and
 * detachView cancels whatever request is open.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.enums.SuggestOrEvaluateEnum;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.SuggestView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestPresenter implements Presenter<SuggestView>,OnDataCallbackListener{

    private SuggestView mMvpView;
    /**
     * One slot serves both request kinds, so starting either one cancels any suggestion or
     * evaluation still open.
     */
    private Subscription mSubscription;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;

    /**
     * Tags handed to BaseObserver; loadSuccessBackData compares type against these to choose
     * toEvaluateSucc or toSuggestSucc.
     */
    public static final int TYPE_EVALUATE_SHOP=1;
    public static final int TYPE_SUGGEST=2;

    @Inject
    public SuggestPresenter(){}

    @Override
    public void attachView(SuggestView view) {
        this.mMvpView=view;

    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }

    }

    public void submit(){
        if(TextUtils.isEmpty(mMvpView.getContextStr())){
            mMvpView.showToast("请输入内容");
            return;
        }

        // Any enum value other than SUGGEST, including null, takes the evaluation path.
        if(mMvpView.getSuggestOrEvaluateEnum()== SuggestOrEvaluateEnum.SUGGEST){
            toSuggest();
        }else {
            toEvaluate();
        }
    }

    private void toEvaluate(){
        mMvpView.showProgressDialog("提交中...");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        // The request runs on an RxJava io thread and its result is delivered on the Android main
        // thread, where the view is touched.
        mSubscription = mApi
                .toEvaluate(getEvaluateParam())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EVALUATE_SHOP,this,null));
    }

    private Map<String,String> getEvaluateParam(){
        Map<String,String> map=new HashMap<>();
        // The token comes from the single saved PRE_TOKEN entry.
        map.put("token", BaseConfig.getSingleInfo(mMvpView.getContext(),BaseConfig.PRE_TOKEN));
        map.put("content",mMvpView.getContextStr());
        map.put("orderId",mMvpView.getOrderId());
        // The score is turned into text by string concatenation, so a score of 4 is sent as "4".
        map.put("score",mMvpView.getScore()+"");

        // The logged copy leaves out the token, while the returned map still carries it to the
        // server.
        Map<String,String> logged=new HashMap<>(map);
        logged.remove("token");
        Log.d("入参-->",logged.toString());
        return map;
    }

    private void toSuggest(){
        mMvpView.showProgressDialog("提交中...");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi
                .toSuggest(getSuggestParam())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_SUGGEST,this,null));
    }

    private Map<String,String> getSuggestParam(){
        Map<String,String> map=new HashMap<>();
        map.put("token", BaseConfig.getSingleInfo(mMvpView.getContext(),BaseConfig.PRE_TOKEN));
        map.put("content",mMvpView.getContextStr());

        Map<String,String> logged=new HashMap<>(map);
        logged.remove("token");
        Log.d("入参-->",logged.toString());
        return map;
    }


    @Override
    public void loadFail(String msg, int type, int faltType, Object passData) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T t, int type, Object passData) {
        mMvpView.dismissProgressDialog();
        // These are two separate ifs, but the tags differ, so at most one runs; an unknown type
        // only closes the dialog.
        if(type==TYPE_EVALUATE_SHOP){
            toEvaluateSucc((BaseResponseBean<EmptyResponseBean>)t);
        }
        if(type==TYPE_SUGGEST){
            toSuggestSucc((BaseResponseBean<EmptyResponseBean>)t);
        }
    }

    /**
     * Both success paths end in suggestSucc; only the toast text differs, and the response body is
     * not read.
     */
    void toEvaluateSucc(BaseResponseBean<EmptyResponseBean> baseResponseBean){
        mMvpView.showToast("谢谢你的评价");
        mMvpView.suggestSucc();
    }

    void toSuggestSucc(BaseResponseBean<EmptyResponseBean> baseResponseBean){
        mMvpView.showToast("反馈成功");
        mMvpView.suggestSucc();
    }
}
