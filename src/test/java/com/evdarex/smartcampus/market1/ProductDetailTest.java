/*
 * Tests the product detail screen, reached from the market list by title, for buyers, for the
 * owner, and for a product the review rejected. Buyers see the product's fields, can dial the
 * seller and place an order, which the server then lists. The owner takes a product off the shelf
 * and puts it back, each time through a confirm dialog, and the server's `isStatus` is read after
 * each step. The refusals need an open order, so one buyer orders first and another buyer and the
 * owner are then refused. The stub's review route rejects a product before it is reopened.
 */
package com.evdarex.smartcampus.market1;

import static com.evdarex.smartcampus.market1.Market1.detail;
import static com.evdarex.smartcampus.market1.Market1.click;
import static com.evdarex.smartcampus.market1.Market1.call;
import static com.evdarex.smartcampus.market1.Market1.openMarket;
import static com.evdarex.smartcampus.market1.Market1.product;
import static com.evdarex.smartcampus.market1.Market1.tap;
import static com.evdarex.smartcampus.market1.Market1.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.ui.activity.market.SureSecondhandOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductDetailTest extends AppTestBase {

    /**
     * Waits for the seller's name in the header, which shows that the server's detail reply has
     * been bound.
     */
    private static ProductDetailActivity openProduct(String phone, String title) {
        SecondHandMarketMainActivity market = openMarket(phone);
        waitForText(market.findViewById(R.id.rv_shopList), title);
        tap(market.findViewById(R.id.rv_shopList), title);
        ProductDetailActivity detail = next(market, ProductDetailActivity.class);
        waitForText(detail.findViewById(R.id.detailPicsRv), "卖家小张");
        return detail;
    }

    /** A buyer sees pictures, badges, labels and seller, can call the seller, and buying opens the order. */
    @Test
    public void buyerSeesProductCallsSellerAndBuys() {
        ProductDetailActivity detail = openProduct("13800000001", "二手自行车");
        RecyclerView pics = detail.findViewById(R.id.detailPicsRv);
        List<String> shown = texts(pics);
        assertTrue(shown.containsAll(List.of("120", "¥300", "当面交易", "骑了一年，刹车灵敏", "九成新")));
        // The date in the publish line changes from run to run, so only its fixed ending is
        // matched.
        assertTrue(shown.stream().anyMatch(t -> t.endsWith("日发布于示例大学")));
        // The adapter holds the header plus one item per picture, and this product has one
        // picture.
        assertEquals(2, pics.getAdapter().getItemCount()); // header and one picture
        assertEquals(View.VISIBLE, detail.findViewById(R.id.connectSellerLayout).getVisibility());

        detail.findViewById(R.id.connectToSellerLayout).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the seller's phone as a `tel:` URI.
        assertEquals("tel:13800000003", dial.getDataString());

        click(detail, R.id.confirmOrderBtn);
        // Ordering goes through the server first, so the test waits until the order screen has
        // been asked for.
        waitUntil("the order", () -> shadowOf(detail).peekNextStartedActivity() != null);
        SureSecondhandOrderActivity order = next(detail, SureSecondhandOrderActivity.class);
        assertTrue(texts(order.getWindow().getDecorView()).containsAll(List.of("二手自行车", "¥120", "男生宿舍 3栋201")));
        // The buy-order list is asked for the current month, as `yyyy-MM`; the first entry is the
        // order just made, in status 0.
        JsonObject bought = call("secondary/buyOrder", "pageNo", "1", "pageSize", "20",
                "time", new SimpleDateFormat("yyyy-MM").format(new Date())).getAsJsonArray("secondOrders").get(0).getAsJsonObject();
        assertEquals("二手自行车", bought.get("productTitle").getAsString());
        assertEquals(0, bought.get("orderStatus").getAsInt());
    }

    /** The owner takes his product off the shelf and puts it back, each after confirming. */
    @Test
    public void ownerTakesProductOffAndBackOn() {
        ProductDetailActivity detail = openProduct("13800000003", "蓝牙耳机");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.downShelvesLayout).getVisibility());
        // `confirm` taps the button and then the yes button of the dialog that opens.
        confirm(detail, R.id.downShelvesBtn);
        waitUntil("the edit panel", () -> detail.findViewById(R.id.editProductLayout).getVisibility() == View.VISIBLE);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After the take-down the server holds status 3 for this product, and status 1 again after
        // it goes back on.
        assertEquals(3, product(10003).get("isStatus").getAsInt());

        confirm(detail, R.id.upShelvesBtn);
        waitUntil("the take-down panel", () -> detail.findViewById(R.id.downShelvesLayout).getVisibility() == View.VISIBLE);
        assertEquals(1, product(10003).get("isStatus").getAsInt());
    }

    /** Refused: buying an item already ordered, taking it off the shelf; a rejected item shows why. */
    @Test
    public void refusalsAndRejectedProduct() throws Exception {
        ProductDetailActivity detail = openProduct("13800000001", "二手自行车");
        detail.findViewById(R.id.confirmOrderBtn).performClick();
        waitUntil("the order", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The first buyer's order is in place, so a second buyer trying the same product is
        // refused.
        ProductDetailActivity other = openProduct("13800000004", "二手自行车");
        click(other, R.id.confirmOrderBtn);
        waitUntil("the refusal", () -> "该商品已被他人拍下".equals(ShadowToast.getTextOfLatestToast()));

        ProductDetailActivity own = openProduct("13800000003", "二手自行车");
        confirm(own, R.id.downShelvesBtn);
        // The owner cannot take down a product with an unfinished order, and its status stays at
        // 1.
        waitUntil("the refusal", () -> "商品有未完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, product(10001).get("isStatus").getAsInt());

        // The stub's control route rejects product 10003, passing the reason as URL-encoded text.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/stub/market/review?productCode=10003&approve=0&reason=%E5%9B%BE%E7%89%87%E4%B8%8D%E6%B8%85").openConnection();
        assertEquals(200, c.getResponseCode());
        ProductDetailActivity rejected = detail(10003);
        // The rejection shows in the header as a prefix followed by the reason passed to the stub.
        waitForText(rejected.findViewById(R.id.detailPicsRv), "【未审核通过】 图片不清");
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.editProductLayout).getVisibility());
    }

    private static void confirm(ProductDetailActivity detail, int button) {
        click(detail, button);
        // The latest dialog is taken to be the confirm dialog this tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
    }
}
