/*
 * Declares the app's server endpoints as a Retrofit service: each method binds one POST path under
 * appservice/ to an rx Observable of the decoded reply. Every method except uploadFile is
 * form-encoded and sends its Map argument as the whole field set through @FieldMap, so the caller
 * supplies every parameter and the interface adds none of its own. Replies decode into
 * BaseResponseBean wrapped around a per-endpoint payload type; login is the one exception and
 * returns BaseResponseModel. Paths fall into basic, notice, index, store, order, change, info,
 * ykt, wallet, pay and secondary groups, and several groups mirror each other with matching
 * payload types.
 */
package com.evdarex.smartcampus.api;

import com.evdarex.smartcampus.mvp.model.resonse.AdInformation;
import com.evdarex.smartcampus.mvp.model.resonse.AddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseModel;
import com.evdarex.smartcampus.mvp.model.resonse.CardHistoryListBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardStateBean;
import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailListBean;
import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.DetectionPassiveOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodInfoListBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.HomeDataBean;
import com.evdarex.smartcampus.mvp.model.resonse.MyOrderListBean;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesBean;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesDetailBean;
import com.evdarex.smartcampus.mvp.model.resonse.OneCardPassContact;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayCodeKeyBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayConfigInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayRechargeBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductLabelBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandMarketMainBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandOrderDetailBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.SellSecondOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreGoodTypeListBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreListBean;
import com.evdarex.smartcampus.mvp.model.resonse.TowerListBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadPicBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressListBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.VersionInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.YiPayInfo;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths have no leading
 * slash, so each one is appended to the base URL's path of the Retrofit instance that creates the
 * service.
 */
public interface ReceptionApi {

    @FormUrlEncoded
    @POST("appservice/basic/login")
    Observable<BaseResponseBean<UserInfoBean>> login1(@FieldMap Map<String, String> params);

    /**
     * Decodes the same login reply into BaseResponseModel, without the UserInfoBean payload type
     * that login1 applies.
     */
    @FormUrlEncoded
    @POST("appservice/basic/login")
    Observable<BaseResponseModel> login(@FieldMap Map<String, String> params);


    /**
     * Registration shares UserInfoBean with login1, getUserInfo and verifyIdentity, so all four
     * decode into the same payload class.
     */
    @FormUrlEncoded
    @POST("appservice/basic/register")
    Observable<BaseResponseBean<UserInfoBean>> doRegiseter(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/basic/resetPwd")
    Observable<BaseResponseBean<EmptyResponseBean>> doResetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/basic/verify")
    Observable<BaseResponseBean<EmptyResponseBean>> getCode(@FieldMap Map<String, String> params);

    /**
     * The list call and the detail call decode into separate types, NoticesBean and
     * NoticesDetailBean.
     */
    @FormUrlEncoded
    @POST("appservice/notice/noticeList")
    Observable<BaseResponseBean<NoticesBean>> getNoticeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/notice/noticeInfo")
    Observable<BaseResponseBean<NoticesDetailBean>> getNoticeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/basic/logout")
    Observable<BaseResponseBean<EmptyResponseBean>> loginOut(@FieldMap Map<String, String> params);



    /**
     * getStoreList on the index path and searchStoreList on the store path are different
     * endpoints, but both decode into StoreListBean.
     */
    @FormUrlEncoded
    @POST("appservice/index/indexStoreList")
    Observable<BaseResponseBean<StoreListBean>> getStoreList(@FieldMap Map<String, String> params);

    /**
     * getCities and getSchools post to different paths, but both decode into AddressBean.
     */
    @FormUrlEncoded
    @POST("appservice/basic/queryAddrAndroid")
    Observable<BaseResponseBean<AddressBean>> getCities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/basic/schoolList")
    Observable<BaseResponseBean<AddressBean>> getSchools(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/store/storeList")
    Observable<BaseResponseBean<StoreListBean>> searchStoreList(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("appservice/index/indexInfo")
    Observable<BaseResponseBean<HomeDataBean>> getHomeHeadInfo(@FieldMap Map<String, String> params);

    /**
     * toEvaluate posts a comment under store/ and orderSuggest posts one under change/addComment;
     * both return EmptyResponseBean.
     */
    @FormUrlEncoded
    @POST("appservice/store/addComment")
    Observable<BaseResponseBean<EmptyResponseBean>> toEvaluate(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/store/storeInfo")
    Observable<BaseResponseBean<StoreInfoBean>> getStoreDetail(@FieldMap Map<String, String> params);

    /**
     * Each of the store/ calls for comments, goods, goods types and goods detail has its own
     * payload type.
     */
    @FormUrlEncoded
    @POST("appservice/store/commentList")
    Observable<BaseResponseBean<CommentDetailListBean>> getStoreComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/store/goodsList")
    Observable<BaseResponseBean<GoodInfoListBean>> getGoodsList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/store/goodsType")
    Observable<BaseResponseBean<StoreGoodTypeListBean>> getGoodsType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/store/goodsInfo")
    Observable<BaseResponseBean<GoodsInfoBean>> getGoodsDetail(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("appservice/change/deliveryFeeRule")
    Observable<BaseResponseBean<DeliveryBean>> getDeliveryFeeRule(@FieldMap Map<String, String> params);

    /**
     * These two calls use the order/ prefix, while most other order calls use change/. Both decode
     * into ErCodeCreateOrderBean, as machinePay does.
     */
    @FormUrlEncoded
    @POST("appservice/order/newSubmit")
    Observable<BaseResponseBean<ErCodeCreateOrderBean>> createErCodeOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/order/payOrder")
    Observable<BaseResponseBean<ErCodeCreateOrderBean>> payErCodeOrder(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/basic/userInfo")
    Observable<BaseResponseBean<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/info/changePSW")
    Observable<BaseResponseBean<EmptyResponseBean>> doUpadatePwd(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/info/updateUserTel")
    Observable<BaseResponseBean<EmptyResponseBean>> doUpdatePhone(@FieldMap Map<String, String> params);




    /**
     * Card and wallet calls come in parallel pairs on ykt/ and wallet/ paths with matching payload
     * types. getCardInfo and getWalletInfo share CardInfoBean, getCharge and getWalletCharge share
     * PayInfoBean, and yiPay and walletYiPay share YiPayInfo.
     */
    @FormUrlEncoded
    @POST("appservice/ykt/yktInfo")
    Observable<BaseResponseBean<CardInfoBean>> getCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/ykt/recharge")
    Observable<BaseResponseBean<PayInfoBean>> getCharge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/ykt/consumeDedailed")
    Observable<BaseResponseBean<CardHistoryListBean>> getCardHistory(@FieldMap Map<String, String> params);



    /**
     * isFirstOrder under order/ and confirmOrder under change/ both decode into OrderDetailsBean.
     */
    @FormUrlEncoded
    @POST("appservice/order/isFirstOrder")
    Observable<BaseResponseBean<OrderDetailsBean>> isFirstOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/orderList")
    Observable<BaseResponseBean<MyOrderListBean>> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/orderInfo")
    Observable<BaseResponseBean<OrderInfoBean>> getOrderDetail(@FieldMap Map<String, String> params);

    /**
     * saveAddress answers with the same UserAddressBean that queryUserAddress returns, while
     * getAddressList returns UserAddressListBean.
     */
    @FormUrlEncoded
    @POST("appservice/change/saveAddress")
    Observable<BaseResponseBean<UserAddressBean>> saveAddress(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("appservice/change/updareOrderAddress")
    Observable<BaseResponseBean<EmptyResponseBean>> updateOrderAddress(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("appservice/change/queryUserAddress")
    Observable<BaseResponseBean<UserAddressBean>> queryUserAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/addressList")
    Observable<BaseResponseBean<UserAddressListBean>> getAddressList(@FieldMap Map<String, String> params);

    @Multipart
    @POST("appservice/basic/uploadFile")
    Observable<BaseResponseBean<UploadPicBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * oredrCancel, submitOrder and submitAfter all post under change/ and return
     * EmptyResponseBean.
     */
    @FormUrlEncoded
    @POST("appservice/change/orderCancel")
    Observable<BaseResponseBean<EmptyResponseBean>> oredrCancel(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("appservice/change/submit")
    Observable<BaseResponseBean<EmptyResponseBean>> submitOrder(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("appservice/change/submitAfter")
    Observable<BaseResponseBean<EmptyResponseBean>> submitAfter(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("appservice/change/confirm")
    Observable<BaseResponseBean<OrderDetailsBean>> confirmOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/regetKey")
    Observable<BaseResponseBean<PayCodeKeyBean>> regetKey(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/basic/suggest")
    Observable<BaseResponseBean<EmptyResponseBean>> toSuggest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/towerList")
    Observable<BaseResponseBean<TowerListBean>> getTowerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/addComment")
    Observable<BaseResponseBean<EmptyResponseBean>> orderSuggest(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/change/removeAddress")
    Observable<BaseResponseBean<EmptyResponseBean>> deleteeAddress(@FieldMap Map<String, String> params);


    /**
     * machinePay and passivePay both post under change/ but decode differently, into
     * ErCodeCreateOrderBean and DetectionPassiveOrderBean.
     */
    @FormUrlEncoded
    @POST("appservice/change/machinePay")
    Observable<BaseResponseBean<ErCodeCreateOrderBean>> machinePay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/change/passivePay")
    Observable<BaseResponseBean<DetectionPassiveOrderBean>> passivePay(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/info/updateUserInfo")
    Observable<BaseResponseBean<EmptyResponseBean>> updateUserInfo(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/basic/checkVersion")
    Observable<BaseResponseBean<VersionInfoBean>> checkVersion(@FieldMap Map<String, String> params);

    /**
     * getRecharge under pay/ decodes into PayRechargeBean, a different type from the PayInfoBean
     * returned by the ykt and wallet recharge calls.
     */
    @FormUrlEncoded
    @POST("appservice/pay/recharge")
    Observable<BaseResponseBean<PayRechargeBean>> getRecharge(@FieldMap Map<String, String> params);





    /**
     * From here on some maps are Map<String, Object>. Retrofit's string converter turns each value
     * into a form string, by calling toString by default, so numbers or booleans can be put in
     * directly. Null values still fail as described for login1.
     */
    @FormUrlEncoded
    @POST("appservice/pay/configInfo")
    Observable<BaseResponseBean<PayConfigInfoBean>> getPayConfigInfo(@FieldMap Map<String, Object> params);



    /**
     * Every secondary/ method takes Map<String, Object>. The basic, ykt and wallet calls placed
     * between them keep Map<String, String>.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/homePage")
    Observable<BaseResponseBean<SecondHandMarketMainBean>> getHomePageData(@FieldMap Map<String, Object> params);


    /**
     * getProductListData, getOwnProduct and getProductDetail all decode into ProductBean, so the
     * single-product call uses the same type as the other two.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/productList")
    Observable<BaseResponseBean<ProductBean>> getProductListData(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("appservice/secondary/productCategory")
    Observable<BaseResponseBean<ProductCategoryBean>> getProductCategory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appservice/secondary/productCategoryLabel")
    Observable<BaseResponseBean<ProductLabelBean>> getProductCategoryLabel(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("appservice/secondary/product")
    Observable<BaseResponseBean<EmptyResponseBean>> releaseProduct(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("appservice/secondary/ownProduct")
    Observable<BaseResponseBean<ProductBean>> getOwnProduct(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("appservice/secondary/productDetail")
    Observable<BaseResponseBean<ProductBean>> getProductDetail(@FieldMap Map<String, Object> params);


    /**
     * Submitting returns only EmptyResponseBean, while confirmSecondhandOrder returns
     * SecondhandConfirmOrderBean.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/submit")
    Observable<BaseResponseBean<EmptyResponseBean>> submitSecondhandOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appservice/basic/adList")
    Observable<BaseResponseBean<AdInformation>> getAdInfoByStart(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/wallet/walletInfo")
    Observable<BaseResponseBean<CardInfoBean>> getWalletInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/wallet/recharge")
    Observable<BaseResponseBean<PayInfoBean>> getWalletCharge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/basic/addEquipmentNumber")
    Observable<BaseResponseBean<EmptyResponseBean>> addEquipmentNumber(@FieldMap Map<String, String> params);


    /**
     * getBuyOrder and getSellOrder decode into separate types, SecondOrderBean and
     * SellSecondOrderBean. The paired buyOrderOperation and sellOrderOperation calls return only
     * EmptyResponseBean.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/buyOrder")
    Observable<BaseResponseBean<SecondOrderBean>> getBuyOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appservice/secondary/updateProductStatus")
    Observable<BaseResponseBean<EmptyResponseBean>> updateProductStatus(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("appservice/secondary/sellOrder")
    Observable<BaseResponseBean<SellSecondOrderBean>> getSellOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appservice/ykt/requestYiPay")
    Observable<BaseResponseBean<YiPayInfo>> yiPay(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/wallet/requestYiPay")
    Observable<BaseResponseBean<YiPayInfo>> walletYiPay(@FieldMap Map<String, String> params);

    /**
     * buildCrad posts to yktBinding and relieveCrad posts to yktRelieveNew; both return
     * EmptyResponseBean.
     */
    @FormUrlEncoded
    @POST("appservice/ykt/yktBinding")
    Observable<BaseResponseBean<EmptyResponseBean>> buildCrad(@FieldMap Map<String, String> params);


    /**
     * This cancelOrder posts under secondary/ and is separate from oredrCancel under change/.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/cancelOrder")
    Observable<BaseResponseBean<EmptyResponseBean>> cancelOrder(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("appservice/secondary/buyOrderOperation")
    Observable<BaseResponseBean<EmptyResponseBean>> buyOrderOperation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("appservice/secondary/sellOrderOperation")
    Observable<BaseResponseBean<EmptyResponseBean>> sellOrderOperation(@FieldMap Map<String, Object> params);
    //二手市场相关Start
    @FormUrlEncoded
    @POST("appservice/secondary/confirm")
    Observable<BaseResponseBean<SecondhandConfirmOrderBean>> confirmSecondhandOrder(@FieldMap Map<String, Object> params);

    /**
     * Decodes into SecondHandOrderDetailBean, a type separate from the SecondOrderBean and
     * SellSecondOrderBean that the buy and sell order calls return.
     */
    @FormUrlEncoded
    @POST("appservice/secondary/orderInfo")
    Observable<BaseResponseBean<SecondHandOrderDetailBean>> getSecondHandOrderInfo(@FieldMap Map<String, Object> params);

    //二手市场相关End

    // 一卡通相关start
    @FormUrlEncoded
    @POST("appservice/wallet/verifyYKT")
    Observable<BaseResponseBean<CardInfoBean>> verifyOneCradData(@FieldMap Map<String, String> params);


    /**
     * Password changes are split by path: ykt/changePwd and wallet/changePwd here, and
     * info/changePSW for doUpadatePwd.
     */
    @FormUrlEncoded
    @POST("appservice/ykt/changePwd")
    Observable<BaseResponseBean<EmptyResponseBean>> doUpadateOneCardPasword(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/wallet/changePwd")
    Observable<BaseResponseBean<EmptyResponseBean>> doUpadateWalletPasword(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/ykt/queryNotice")
    Observable<BaseResponseBean<OneCardPassContact>> queryCardNotice(@FieldMap Map<String, String> params);


    /**
     * queryCardState and queryWalletState share CardStateBean and differ only in their path
     * prefix.
     */
    @FormUrlEncoded
    @POST("appservice/ykt/queryStatus")
    Observable<BaseResponseBean<CardStateBean>> queryCardState(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/wallet/queryStatus")
    Observable<BaseResponseBean<CardStateBean>> queryWalletState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appservice/ykt/yktRelieveNew")
    Observable<BaseResponseBean<EmptyResponseBean>> relieveCrad(@FieldMap Map<String, String> params);


    /**
     * completeMaterialWithoutOneCard and completeMaterialWithOneCard return no payload and differ
     * only in path, openWallet versus yktShiftWallet.
     */
    @FormUrlEncoded
    @POST("appservice/wallet/openWallet")
    Observable<BaseResponseBean<EmptyResponseBean>> completeMaterialWithoutOneCard(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("appservice/wallet/yktShiftWallet")
    Observable<BaseResponseBean<EmptyResponseBean>> completeMaterialWithOneCard(@FieldMap Map<String, String> params);



    /**
     * doRetrieveWalletPasword posts to wallet/resetPayPwd, while doRetrieveOneCardPasword posts to
     * basic/resetPayPwd rather than to a ykt/ path.
     */
    @FormUrlEncoded
    @POST("appservice/wallet/resetPayPwd")
    Observable<BaseResponseBean<EmptyResponseBean>> doRetrieveWalletPasword(@FieldMap Map<String, String> params);

    /**
     * Returns UserInfoBean, the same payload as login1, so its reply decodes like a login reply.
     */
    @FormUrlEncoded
    @POST("appservice/basic/newEquipmentSMSVerify")
    Observable<BaseResponseBean<UserInfoBean>> verifyIdentity(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("appservice/basic/resetPayPwd")
    Observable<BaseResponseBean<EmptyResponseBean>> doRetrieveOneCardPasword(@FieldMap Map<String, String> params);
    // 一卡通相关end
}
