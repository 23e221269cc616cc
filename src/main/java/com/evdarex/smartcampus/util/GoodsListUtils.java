/*
 * Turns a cart map of goods into what the ordering screens show and send. It works out a unit
 * count, a goods total that adds each item's box fee divided by 100, an optional delivery fee, and
 * the full-reduction tiers matched against that total to choose a discount and a promotion id. The
 * chosen id stays in a static field that later code reads through getPromotionId, so it reflects
 * the most recent full refresh. Other helpers build the order entity and the goods JSON from the
 * same map, and split a caret-separated merchant code into its bean.
 */
package com.evdarex.smartcampus.util;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.mvp.model.entity.OrderGoodsBean;
import com.evdarex.smartcampus.mvp.model.entity.SellErCodeBean;
import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PromotionBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListUtils {

    /**
     * Written by the long refreshProductView overload and by setPromotionId. Branches that apply
     * no discount without reaching a reset line leave the previous id in place, for example when
     * isFullPro is false or the cart is empty.
     */
    private static String promotionId = "";

    /*
    刷新购物车商品列表
     */
    public static void refreshProductView(Map<String, GoodsInfoBean> orderList, DeliveryBean deliveryBean, TextView shoppingPrice, TextView sendPriceTv, TextView numberTv, int orderType, boolean isFullPro, LinearLayout mActiveLayout, LinearLayout mActiveLayoutFirst, TextView mActiveDonePro, List<PromotionBean> promotionList, TextView mActiveMakedDesp, TextView mActiveAmount, List<PromotionBean> newOrderPromotionList, boolean isFirstOrder, TextView orderPrice, TextView shoppingPriceLine) {

        int number = 0;
        double price = 0;
        Iterator<Map.Entry<String, GoodsInfoBean>> iter = orderList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, GoodsInfoBean> entry = iter.next();
            GoodsInfoBean item = entry.getValue();
            // Counts units, not entries: two entries with orderNum 3 and 1 show 4.
            number += item.getOrderNum();
            // Each entry adds orderNum × price plus orderNum × boxesFee/100. For example, orderNum
            // 2, price "5.5" and boxesFee "50" add 11 + 1 = 12. Both strings go through
            // Double.parseDouble, so non-numeric text throws NumberFormatException.
            price = price
                    + DoubleUtils.mul(item.getOrderNum(), Double.parseDouble(item.getPrice())) + (DoubleUtils.mul(item.getOrderNum(), DoubleUtils.div(Double.parseDouble(item.getBoxesFee()), 100)));
        }
        //订单类型为0时计算配送费
        double deliveryprice = 0;
        if (orderType == 0) {
            deliveryprice = getdeliveryPrice(deliveryBean);
        }

        // Rounding happens before display and before the tier comparisons below, so tiers are
        // matched against the two-place total.
        price = DoubleUtils.round(price, 2);
        deliveryprice = DoubleUtils.round(deliveryprice, 2);
        // A zero total or count shows empty text instead of a zero value.
        shoppingPrice.setText(price > 0 ? "¥" + price : "");
        numberTv.setText(number > 0 ? "" + number : "");
        // With an empty cart the delivery label keeps its previous text and visibility; the
        // six-argument overload updates it in every case.
        if (orderList.size() > 0) {
            if (deliveryprice > 0) {
                sendPriceTv.setVisibility(View.VISIBLE);
                sendPriceTv.setText(deliveryprice > 0 ? "另需配送费" + deliveryprice : "");
            } else {
                sendPriceTv.setVisibility(View.GONE);
            }
        }
        double promotion = 0;
        // Promotion matching, the discounted price and the strike-through run only with isFullPro
        // and a non-empty cart. Otherwise orderPrice and the paint flags keep their previous
        // state.
        if (isFullPro && orderList.size() > 0) {

            if (promotionList.size() > 0) {
                mActiveLayout.setVisibility(View.VISIBLE);
                mActiveLayoutFirst.setVisibility(View.VISIBLE);
                mActiveDonePro.setVisibility(View.GONE);
                int index = 0;      //代表所在档次
                // The scan relies on tiers sorted by ascending satisfyAmount. It stops at the
                // first threshold above the total, where a total equal to a threshold counts as
                // reached, and shows the amount still needed; index ends as the number of tiers
                // reached. Example: tiers 20→3 and 40→8 with a total of 30 give index 1 and a
                // prompt for 40 with 10 to go.
                for (int i = 0; i < promotionList.size(); i++) {
                    if (promotionList.get(i).getSatisfyAmount() > price) {
                        mActiveMakedDesp.setText("满" + promotionList.get(i).getSatisfyAmountToString() + "元减" + promotionList.get(i).getSubtractAmountToString() + "元");
                        mActiveAmount.setText(DoubleUtils.subToString(promotionList.get(i).getSatisfyAmount(), price));
                        break;//找到当前最邻近的档次
                    }
                    index++;
                }

                // Tier index-1 is the highest reached; in the example above that is 20→3, so
                // promotion becomes 3.
                if (index > 0) {
                    promotion = promotionList.get(index - 1).getSubtractAmount();
                    promotionId = promotionList.get(index - 1).getPromotionId();

                } else {
                    promotionId = "";
                    promotion = 0;
                }

                // No break occurred, so every tier was reached, and the prompt is replaced by an
                // "already reduced" label for the top tier.
                if (index == promotionList.size()) {
                    mActiveLayoutFirst.setVisibility(View.GONE);
                    mActiveDonePro.setVisibility(View.VISIBLE);
                    mActiveDonePro.setText("已减" + promotionList.get(index - 1).getSubtractAmountToString() + "元");
                }

                //对比新订单促销方案
                if (newOrderPromotionList.size() > 0) {
                    // For a first order the new-order tiers are scanned the same way without
                    // touching the prompt; index1 counts how many of them are reached.
                    if (isFirstOrder) {
                        int index1 = 0;
                        for (int j = 0; j < newOrderPromotionList.size(); j++) {
                            if (newOrderPromotionList.get(j).getSatisfyAmount() > price) {
                                break;
                            }
                            index1++;
                        }
                        if (index1 > 0) {

                    /*已达到新用户促销的某一档次时，取满减金额较大的方案*/
                    if (index > 0) {
                        // When both lists have a reached tier, ties go to the new-order tier:
                        // regular 3 against new-order 3 picks the new-order id.
                        if (promotionList.get(index - 1).getSubtractAmount() <= newOrderPromotionList.get(index1 - 1).getSubtractAmount()) {
                            promotion = newOrderPromotionList.get(index1 - 1).getSubtractAmount();
                            promotionId = newOrderPromotionList.get(index1 - 1).getPromotionId();

                        }
                    } else {

                        // Only the new-order list has a reached tier, so its discount applies
                        // while the regular prompt stays on screen.
                        promotion = newOrderPromotionList.get(index1 - 1).getSubtractAmount();
                        promotionId = newOrderPromotionList.get(index1 - 1).getPromotionId();
                    }


                }

                // Every new-order tier is reached, so the labels are redrawn to match the discount
                // chosen above, with the same tie rule.
                if (index1 == newOrderPromotionList.size()) {

                    ////////首单比对新单///////
                    if (index > 0) {
                        if (index == promotionList.size()) {

                            if (promotionList.get(index - 1).getSubtractAmount() <= newOrderPromotionList.get(index1 - 1).getSubtractAmount()) {
                                mActiveLayoutFirst.setVisibility(View.GONE);
                                mActiveDonePro.setVisibility(View.VISIBLE);
                                mActiveDonePro.setText("已减" + newOrderPromotionList.get(index1 - 1).getSubtractAmountToString() + "元");
                            } else {
                                mActiveLayoutFirst.setVisibility(View.GONE);
                                mActiveDonePro.setVisibility(View.VISIBLE);
                                mActiveDonePro.setText("已减" + promotionList.get(index - 1).getSubtractAmountToString() + "元");

                            }

                        } else {
                            // Regular tiers are only partly reached, so the prompt shows the next
                            // unreached regular tier at index and the gap to it.
                            mActiveLayout.setVisibility(View.VISIBLE);
                            mActiveLayoutFirst.setVisibility(View.VISIBLE);
                            mActiveDonePro.setVisibility(View.GONE);
                            mActiveMakedDesp.setText("满" + promotionList.get(index).getSatisfyAmountToString() + "元减" + promotionList.get(index).getSubtractAmountToString() + "元");
                            mActiveAmount.setText(DoubleUtils.subToString(promotionList.get(index).getSatisfyAmount(), price));
                        }
                    } else {
                        // No regular tier is reached, so the prompt shows the first regular tier
                        // and the gap to its threshold.
                        mActiveLayout.setVisibility(View.VISIBLE);
                        mActiveLayoutFirst.setVisibility(View.VISIBLE);
                        mActiveDonePro.setVisibility(View.GONE);

                        mActiveMakedDesp.setText("满" + promotionList.get(0).getSatisfyAmountToString() + "元减" + promotionList.get(0).getSubtractAmountToString() + "元");
                        mActiveAmount.setText(DoubleUtils.subToString(promotionList.get(0).getSatisfyAmount(), price));

                    }

                }
                    }
                }


            } else {
                // With no regular tiers, only a first order gets a discount, taken from the
                // new-order list with prompts prefixed "首单"; otherwise promotion stays 0.
                if (newOrderPromotionList.size() > 0) {
                    if (isFirstOrder) {
                        mActiveLayout.setVisibility(View.VISIBLE);
                        mActiveLayoutFirst.setVisibility(View.VISIBLE);
                        mActiveDonePro.setVisibility(View.GONE);
                        int index1 = 0;
                        for (int j = 0; j < newOrderPromotionList.size(); j++) {
                            if (newOrderPromotionList.get(j).getSatisfyAmount() > price) {

                                mActiveMakedDesp.setText("首单满" + newOrderPromotionList.get(j).getSatisfyAmountToString() + "元减" + newOrderPromotionList.get(j).getSubtractAmountToString() + "元");
                                mActiveAmount.setText(DoubleUtils.subToString(newOrderPromotionList.get(j).getSatisfyAmount(), price));
                                break;
                            }
                            index1++;
                        }
                        if (index1 > 0) {
                            promotion = newOrderPromotionList.get(index1 - 1).getSubtractAmount();
                            promotionId = newOrderPromotionList.get(index1 - 1).getPromotionId();
                        } else {
                            promotionId = "";
                            promotion = 0;
                        }

                        // Every new-order tier is reached, so the prompt gives way to the "already
                        // reduced" label for the top one.
                        if (index1 == newOrderPromotionList.size()) {
                            mActiveLayoutFirst.setVisibility(View.GONE);
                            mActiveDonePro.setVisibility(View.VISIBLE);
                            mActiveDonePro.setText("已减" + newOrderPromotionList.get(index1 - 1).getSubtractAmountToString() + "元");
                        }

                        if (index1 > 0) {
                            if (price >= newOrderPromotionList.get(index1 - 1).getSatisfyAmount()) {
                                promotion = newOrderPromotionList.get(index1 - 1).getSubtractAmount();
                                promotionId = newOrderPromotionList.get(index1 - 1).getPromotionId();

                            }
                        }

                    }
                }
            }

            // A discount shows the reduced price and strikes through the original total. The OR
            // and AND-NOT change only the strike-through bit and keep the other paint flags.
            if (promotion > 0) {
                orderPrice.setVisibility(View.VISIBLE);
                // With regular tiers the text comes from subToString; with only new-order tiers
                // the double returned by sub is concatenated.
                if (promotionList.size() > 0) {
                    orderPrice.setText("¥" + DoubleUtils.subToString(price, promotion));
                } else {
                    orderPrice.setText("¥" + DoubleUtils.sub(price, promotion));
                }
                shoppingPriceLine.getPaint().setFlags(shoppingPriceLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                orderPrice.setVisibility(View.GONE);
                shoppingPriceLine.getPaint().setFlags(shoppingPriceLine.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }


        }
    }

    /**
     * Same count, total and delivery rules without any promotion work. Unlike the long overload,
     * it updates the delivery label even for an empty cart.
     */
    public static void refreshProductView(Map<String, GoodsInfoBean> orderList, DeliveryBean deliveryBean, TextView shoppingPrice, TextView sendPriceTv, TextView numberTv, int orderType) {

        int number = 0;
        double price = 0;
        Iterator<Map.Entry<String, GoodsInfoBean>> iter = orderList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, GoodsInfoBean> entry = iter.next();
            GoodsInfoBean item = entry.getValue();
            number += item.getOrderNum();
            price = price
                    + DoubleUtils.mul(item.getOrderNum(), Double.parseDouble(item.getPrice())) + (DoubleUtils.mul(item.getOrderNum(), DoubleUtils.div(Double.parseDouble(item.getBoxesFee()), 100)));
        }

        double deliveryprice = 0;
        if (orderType == 0) {
            deliveryprice = getdeliveryPrice(deliveryBean);
        }

        price = DoubleUtils.round(price, 2);
        deliveryprice = DoubleUtils.round(deliveryprice, 2);
        shoppingPrice.setText(price > 0 ? "¥" + price : "");
        numberTv.setText(number > 0 ? "" + number : "");
        if (deliveryprice > 0) {
            sendPriceTv.setVisibility(View.VISIBLE);
            sendPriceTv.setText(deliveryprice > 0 ? "另需配送费" + deliveryprice : "");
        } else {
            sendPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * Every caller here reads the fee only when orderType is 0.
     */
    private static double getdeliveryPrice(DeliveryBean deliveryBean) {
        return deliveryBean.getDeliveryFee();
    }


    /*
    根据购物车 构造实体
     */
    public static OrderGoodsBean getOrderGoods(Map<String, GoodsInfoBean> orderList, DeliveryBean deliveryBean, int orderType) {
        // The entity's boxesFee is only the sum of orderNum × boxesFee/100, without item prices;
        // for example, 2 × 50/100 = 1. Goods are listed in the map's iteration order, and
        // setDeliveryFee is called only for orderType 0.
        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
        double price = 0;
        List<GoodsInfoBean> goodsList=new ArrayList<>();
        Iterator<Map.Entry<String, GoodsInfoBean>> iter = orderList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, GoodsInfoBean> entry = iter.next();
            GoodsInfoBean item = entry.getValue();
            price = price
                    + (DoubleUtils.mul(item.getOrderNum(), DoubleUtils.div(Double.parseDouble(item.getBoxesFee()), 100)));
            goodsList.add(item);
        }
        double deliveryprice;
        orderGoodsBean.setBoxesFee(price);
        orderGoodsBean.setGoodsInfoBeanList(goodsList);
        if (orderType == 0) {
            deliveryprice = getdeliveryPrice(deliveryBean);
            orderGoodsBean.setDeliveryFee(deliveryprice);
        }
        return orderGoodsBean;
    }

    /*
    根据购物车 构建所需json字符串，出错时返回空串
     */
    public static String getGoodsStringByMap(Map<String, GoodsInfoBean> orderList) {
        // Holds one object per entry, with goodsId and orderNum as "number", in map iteration
        // order; an empty cart yields "[]".
        JSONArray jsonArray= new JSONArray();
        try {

            Iterator<Map.Entry<String, GoodsInfoBean>> iter = orderList.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, GoodsInfoBean> entry = iter.next();
                GoodsInfoBean item = entry.getValue();
                JSONObject j = new JSONObject();
                j.put("goodsId",item.getGoodsId());
                j.put("number",item.getOrderNum());
                jsonArray.put(j);

            }
            return jsonArray.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException yields "" rather than a partly built array.
            return "";
        }
    }

    public static String getStringByDoublePrice(double price)
    {
        // Divides by 100 through DoubleUtils.div and turns the double into text by concatenation.
        return DoubleUtils.div(price, 100)+"";
    }

    public static boolean isNullString(String s) {
        // The literal text "null" counts the same as null and "".
        if (s == null||s.equals("")||s.equals("null")) {
            return true;
        }
        return false;
    }

    public static SellErCodeBean getSellErCodeBeanByString(String sellCode) {
        SellErCodeBean mSellErCodeBean = new SellErCodeBean();
        // The caret is escaped because split takes a regex. "123^A1^1500^Shop" gives timestamp
        // 123, orderNo "A1", totalPrice 1500 and storeName "Shop". Fewer than four fields return
        // null, and extra fields are dropped, including parts of a store name that contains '^'.
        // Non-numeric first or third fields throw NumberFormatException.
        String[] sellCodeStr = sellCode.split("\\^");
        //商家码匹配
        if(sellCodeStr.length<4) {
            return null;
        }
        mSellErCodeBean.setTimestamp(Long.parseLong(sellCodeStr[0]));
        mSellErCodeBean.setOrderNo(sellCodeStr[1]);
        mSellErCodeBean.setTotalPrice(Integer.parseInt(sellCodeStr[2]));
        mSellErCodeBean.setStoreName(sellCodeStr[3]);
        return mSellErCodeBean;
    }

    public static String getPromotionId() {
        return promotionId;
    }

    public static void setPromotionId(String promotionId) {
        GoodsListUtils.promotionId = promotionId;
    }
}
