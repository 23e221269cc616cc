/*
 * Backs the screen for releasing a product: it uploads pictures, submits the product and loads the
 * category list, each through ReceptionApi with replies on the main thread. Upload and release
 * share mSubscription, while the category load has its own, so neither kind of request cancels the
 * other. Replies are routed by the TYPE_ tag given to BaseObserver, and a failed release or upload
 * is also reported to the view. The view must be attached before a release or category request,
 * since their parameters are read from it.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadPicBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.ReleaseProductView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseProductPresenter implements Presenter<ReleaseProductView>,OnDataCallbackListener{
    private ReleaseProductView mMvpView;
    @Inject
    Gson mGson;
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    private Subscription mSubscription;
    /**
     * Kept apart from mSubscription so that a category load and an upload or release can be
     * pending at the same time.
     */
    private Subscription mCategorySubscription;
    public int pageNum=1;
    /**
     * Request codes given to BaseObserver; loadFail and loadSuccessBackData branch on them.
     */
    private static final int TYPE_UPLOAD_FILE =1;
    private static final int TYPE_RELEASE_PRODUCT=2;
    private static final int TYPE_GET_CATEGORY=3;

    @Inject
    public ReleaseProductPresenter(){}

    @Override
    public void attachView(ReleaseProductView mvpView) {
        mMvpView=mvpView;
    }

    @Override
    public void detachView() {
        mMvpView=null;
        // Both subscriptions are cancelled, so no reply of either kind reaches the view after
        // detach.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        if (mCategorySubscription!=null){
            mCategorySubscription.unsubscribe();
        }
    }

    /**
     * This presenter shows no progress dialog, so there is none to dismiss. A failed release or
     * upload is also reported to the view.
     */
    @Override
    public void loadFail(String msg, int requestCode, int resultCode, Object extra) {
        mMvpView.showToast(msg);
        // A failed category load gets only the toast, with no further view callback.
        if (requestCode==TYPE_RELEASE_PRODUCT){
            mMvpView.releaseProductFail();
        }else if (requestCode==TYPE_UPLOAD_FILE){
            mMvpView.uploadPicFail();
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int requestCode, Object extra) {
        // A tag matching none of the three is ignored.
        if (requestCode== TYPE_UPLOAD_FILE){
            uploadFileSucc(response);
        }else if (requestCode==TYPE_RELEASE_PRODUCT){
            releaseProductSucc();
        }else if (requestCode==TYPE_GET_CATEGORY){
            getCategorySucc(response);
        }
    }


    /**
     * up pic
     * */
    //安静的上传图片
    public void upPics(final String url) {
        // Same route as UserBaseInfoPresenter, through ReceptionApi and BaseObserver, so the
        // callbacks arrive on the main thread and a bad reply ends in loadFail.
        File file = new File(url);
        // The file is not read here, because OkHttp reads it when the request body is written, so
        // a bad path does not fail at this line.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Cancels a pending release or earlier upload. When several pictures are sent in a row,
        // only the last upPics call started still delivers its reply.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mSubscription=mApi.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), fileBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPLOAD_FILE,this,null));
    }

    private void uploadFileSucc(BaseResponseBean<UploadPicBean> response){
        // Passes the upload payload to the view unchecked.
        mMvpView.uploadPicSucc(response.getData());
    }

    /**
     * release product
     * */
    public void releaseProduct(){
        // An upload or release still pending is cancelled; the category load keeps its own.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mSubscription=mApi.releaseProduct(setReleaseParams()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_RELEASE_PRODUCT,this,null));
    }

    private Map<String,Object> setReleaseParams(){
        Map<String,Object> params= new HashMap<>();
        // fastjson turns the view's bean into a single JSON string, sent under the key "product"
        // next to the token.
        String productJson = JSON.toJSONString(mMvpView.getUploadProductBean());
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        params.put("product",productJson);
        // keep the token out of the log
        Map<String,Object> logParams=new HashMap<>(params);
        logParams.remove("token");
        // The logged copy holds the product JSON but not the token.
        Logger.t("传参ReleaseParams").d(logParams);
        return params;
    }

    private void releaseProductSucc(){
        // The view learns only that the release succeeded, because the response body is not passed
        // on.
        mMvpView.releaseProductSucc();
    }

    /**
     *  get category
     * */
    public void getProductCategory(){
        // Only an earlier category load is cancelled here, and a pending upload or release is left
        // running.
        if (mCategorySubscription!=null){
            mCategorySubscription.unsubscribe();
        }
        mCategorySubscription=mApi.getProductCategory(setParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CATEGORY,this,null));
    }

    private Map<String,Object> setParams(){
        Map<String,Object> params=new HashMap<>();
        // The category request carries only the token.
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        return params;
    }

    private void getCategorySucc(BaseResponseBean<ProductCategoryBean> response){
        // Passes the category payload to the view unchecked.
        mMvpView.getCategorySucc(response.getData());
    }
}
