/*
 * Tests the sell form: releasing a new product, editing an owned one, the form's checks, the
 * server refusing an edit, and a campus-card account being sent to a warning. The other screens
 * involved are played by hand: category and label pickers are built, used, and their results given
 * back, while camera, album and crop are answered by `device` with a written picture. The price is
 * typed with touch events on the custom keyboard. After each submit, the server's copy is read
 * back through `call` or `product` and checked field by field.
 */
package com.evdarex.smartcampus.market1;

import static com.evdarex.smartcampus.market1.Market1.detail;
import static com.evdarex.smartcampus.market1.Market1.click;
import static com.evdarex.smartcampus.market1.Market1.idle;
import static com.evdarex.smartcampus.market1.Market1.started;
import static com.evdarex.smartcampus.market1.Market1.call;
import static com.evdarex.smartcampus.market1.Market1.device;
import static com.evdarex.smartcampus.market1.Market1.giveBack;
import static com.evdarex.smartcampus.market1.Market1.openMarket;
import static com.evdarex.smartcampus.market1.Market1.pickRow;
import static com.evdarex.smartcampus.market1.Market1.product;
import static com.evdarex.smartcampus.market1.Market1.press;
import static com.evdarex.smartcampus.market1.Market1.tap;
import static com.evdarex.smartcampus.market1.Market1.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.market.MarketWarningActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.market.MyProductActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductCategoryActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductLabelActivity;
import com.evdarex.smartcampus.ui.activity.market.ReleaseProductActivity;
import com.evdarex.smartcampus.ui.activity.market.ReleaseResultActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.util.PhotoUtils;
import com.evdarex.smartcampus.widget.MyKeyboardView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class ReleaseProductTest extends AppTestBase {

    /** Category, labels, camera and album pictures, price keyboard, description, trade type: the server holds it. */
    @Test
    public void releaseAProduct() throws Exception {
        // Camera permission is granted up front, so picking the camera goes on to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SecondHandMarketMainActivity market = openMarket("13800000001");
        market.findViewById(R.id.releaseProductLayout).performClick();
        ReleaseProductActivity release = next(market, ReleaseProductActivity.class);

        // The category picker opens only once categories have come from the server, so the tap is
        // repeated until a screen is asked for.
        waitUntil("the categories", () -> {
            release.findViewById(R.id.setCategoryLayout).performClick();
            return shadowOf(release).peekNextStartedActivity() != null;
        });
        // The request intent is kept so the picker's result can be given back against it.
        Intent ask = shadowOf(release).peekNextStartedActivity();
        ProductCategoryActivity category = next(release, ProductCategoryActivity.class);
        pickRow(category.findViewById(R.id.listView), "数码");
        // `giveBack` passes the category screen's own result code and intent to the release form.
        giveBack(release, ask, category);
        assertEquals("数码", ((TextView) release.findViewById(R.id.categoryTv)).getText().toString());

        release.findViewById(R.id.setLabelLayout).performClick();
        ask = shadowOf(release).peekNextStartedActivity();
        ProductLabelActivity labels = next(release, ProductLabelActivity.class);
        waitForText(labels.findViewById(R.id.listView), "全新");
        tap(labels.findViewById(R.id.listView), "全新");
        tap(labels.findViewById(R.id.listView), "苹果");
        // The right-hand title button confirms the chosen labels and ends the label screen.
        labels.findViewById(R.id.tv_right).performClick();
        giveBack(release, ask, labels);
        assertTrue(texts(release.findViewById(R.id.labelsFlowLayout)).containsAll(List.of("全新", "苹果")));
        assertTrue(picture(release.findViewById(R.id.labelsFlowLayout).findViewById(R.id.deleteLabelImg)));

        // One picture from the camera and one from the album, each through the crop, so two
        // uploads are expected.
        addPicture(release, R.id.tv_camera);
        addPicture(release, R.id.tv_photo_album);

        release.findViewById(R.id.setPriceLayout).performClick();
        MyKeyboardView keyboard = release.findViewById(R.id.keyboard_view);
        // Keys go to the current-price field first.
        press(keyboard, "1", "5", "0");
        // A touch on the original-price field moves keyboard input there, so 300 is typed into it.
        release.findViewById(R.id.setOlderPriceEtv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        press(keyboard, "3", "0", "0");
        CheckBox noBargaining = release.findViewById(R.id.noBargainingCb);
        // The no-bargaining box starts checked, and tapping the bargaining row clears it.
        assertTrue(noBargaining.isChecked()); // a new product starts as "不讲价"
        release.findViewById(R.id.setBargainingLayout).performClick();
        assertFalse(noBargaining.isChecked());
        // The keyboard's confirm key closes the price panel and shows the current price.
        press(keyboard, "确定");
        assertEquals(View.GONE, release.findViewById(R.id.priceSelectLayout).getVisibility());
        assertEquals("150", ((TextView) release.findViewById(R.id.priceTv)).getText().toString());

        ((EditText) release.findViewById(R.id.productTitleEtv)).setText("蓝牙音箱");
        ((EditText) release.findViewById(R.id.productDescriptionEtv)).setText("低音足，带包装");
        // The counter shows what is left: the 7-character description leaves 493, so it counts
        // down from 500.
        assertEquals("493", ((TextView) release.findViewById(R.id.inputCheckNumTv)).getText().toString());
        release.findViewById(R.id.isOnlineRadioButton).performClick();
        // Uses `click`, which idles first, so the tap is not lost to the last tap still settling.
        click(release, R.id.confirmBtn);
        waitUntil("the release", release::isFinishing);
        ReleaseResultActivity result = next(release, ReleaseResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).contains("发布成功，等待审核"));

        // The first of the owner's products is taken to be the one just released.
        JsonObject p = call("secondary/ownProduct", "pageNo", "1", "pageSize", "20", "productType", "1")
                .getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("蓝牙音箱", p.get("productTitle").getAsString());
        assertEquals("低音足，带包装", p.get("productDescription").getAsString());
        // The expected values are category 1, price 150, original price 300, bargaining on,
        // face-to-face off and online on.
        assertEquals(List.of(1, 150, 300, 1, 0, 1), List.of(p.get("categoryId").getAsInt(), p.get("transferPrice").getAsInt(),
                p.get("startingPrice").getAsInt(), p.get("isBargain").getAsInt(), p.get("isFace").getAsInt(), p.get("isOnline").getAsInt()));
        assertEquals("[{\"labelChildName\":\"全新\"},{\"labelChildName\":\"苹果\"}]", p.get("productLabelRelations").toString());
        // Both pictures were uploaded, so each image URL is a server `upload/` path.
        assertTrue(p.get("productImgRelations").toString().matches("\\[\\{\"imgUrl\":\"upload/[^\"]+\"},\\{\"imgUrl\":\"upload/[^\"]+\"}]"));

        result.findViewById(R.id.grayBtn).performClick();
        Intent mine = started(result, MyProductActivity.class);
        // The result screen's gray button opens "my products" with the `checkMyProduct` extra set
        // to "yes".
        assertEquals("yes", mine.getStringExtra("checkMyProduct"));
    }

    /** The owner edits an off-the-shelf product from 我的物品: the form comes filled, the server holds the change for review. */
    @Test
    public void editOwnProduct() {
        SecondHandMarketMainActivity market = openMarket("13800000001");
        market.findViewById(R.id.myProductLayout).performClick();
        MyProductActivity mine = next(market, MyProductActivity.class);
        // This tab lists products that are off the shelf, where the lamp product is.
        mine.findViewById(R.id.hasRemovedTv).performClick();
        View pager = mine.findViewById(R.id.detailPager);
        waitForText(pager, "台灯");
        tap(pager, "台灯");
        ProductDetailActivity detail = next(mine, ProductDetailActivity.class);
        waitUntil("the edit panel", () -> detail.findViewById(R.id.editProductLayout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.editProductBtn).performClick();
        ReleaseProductActivity edit = next(detail, ReleaseProductActivity.class);
        View form = edit.getWindow().getDecorView();
        // The edit form opens filled with the product's title, description, price, category and
        // label.
        assertTrue(texts(form).containsAll(List.of("台灯", "护眼台灯，三档亮度", "20", "生活用品", "全新")));

        EditText title = edit.findViewById(R.id.productTitleEtv);
        title.setText("护眼台灯");
        edit.findViewById(R.id.confirmBtn).performClick();
        waitUntil("the release", edit::isFinishing);
        ReleaseResultActivity result = next(edit, ReleaseResultActivity.class);
        // Only the title changed: the category stays 4 and the existing image path is kept as it
        // was, with no new upload.
        JsonObject p = product(10004);
        assertEquals("护眼台灯", p.get("productTitle").getAsString());
        assertEquals(4, p.get("categoryId").getAsInt());
        assertEquals("[{\"imgUrl\":\"img/product/10004-1.png\"}]", p.get("productImgRelations").toString());

        result.findViewById(R.id.blueBtn).performClick();
        Intent again = started(result, ReleaseProductActivity.class);
        // The blue button reopens the release form with `FLAG_ACTIVITY_CLEAR_TOP`.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Missing fields named in turn; title cut at 20; Back closes the price panel first; a picture removed. */
    @Test
    public void formChecks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Logs in and builds the form directly, skipping the market screens.
        login("13800000001", "abc123");
        ReleaseProductActivity release = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        EditText title = release.findViewById(R.id.productTitleEtv);
        // Each `confirmSays` taps confirm and expects the first missing field, in order: title,
        // description, picture, price, category.
        confirmSays(release, "请输入商品名称");
        title.setText("一二三四五六七八九十一二三四五六七八九十多余");
        // Of the 22 characters typed, the field keeps the first 20.
        assertEquals("一二三四五六七八九十一二三四五六七八九十", title.getText().toString());
        confirmSays(release, "请输入商品简介");
        ((EditText) release.findViewById(R.id.productDescriptionEtv)).setText("好用");
        confirmSays(release, "请至少上传一张商品照片");
        addPicture(release, R.id.tv_camera);
        confirmSays(release, "请输入价格");
        click(release, R.id.setPriceLayout);
        press(release.findViewById(R.id.keyboard_view), "8");
        // Back with the price panel open closes the panel and leaves the activity running.
        release.onBackPressed();
        assertEquals(View.GONE, release.findViewById(R.id.priceSelectLayout).getVisibility());
        assertFalse(release.isFinishing());
        click(release, R.id.setPriceLayout);
        // Confirming the keyboard now sets a price, since the next refusal has moved on to the
        // category.
        press(release.findViewById(R.id.keyboard_view), "确定");
        confirmSays(release, "请选择一个分类");
        click(release, R.id.setLabelLayout);
        // The label picker is refused until a category is chosen.
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast());

        // Removing the only picture through its × mark.
        tap(release.findViewById(R.id.photoGv), "×");
        idle();
        // One grid item remains after the removal, and the picture check fails again below, so
        // that item is not a picture.
        assertEquals(1, ((GridView) release.findViewById(R.id.photoGv)).getAdapter().getCount());
        confirmSays(release, "请至少上传一张商品照片");
    }

    /** The server refuses to change a product that is in an unfinished order; the form stays, its categories loaded. */
    @Test
    public void editRefusedWhileOrdered() throws ClassNotFoundException {
        login("13800000003", "abc123");
        // Product 10002 has an unfinished order, so the server refuses the edit.
        ProductDetailActivity detail = detail(10002);
        waitUntil("the edit panel", () -> detail.findViewById(R.id.editProductLayout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.editProductBtn).performClick();
        ReleaseProductActivity edit;
        // Both the form's start and the confirm tap are inside the lock, so the confirm is sent
        // before any reply can come.
        synchronized (Class.forName("stubserver.Api")) { // the stub answers under this lock: confirmed before the categories come
            edit = next(detail, ReleaseProductActivity.class);
            edit.findViewById(R.id.confirmBtn).performClick();
        }
        waitUntil("the refusal", () -> "商品有未完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the refusal, keeping what was entered.
        assertFalse(edit.isFinishing());
        // The categories still load afterwards, which the open category picker shows.
        waitUntil("the categories", () -> {
            edit.findViewById(R.id.setCategoryLayout).performClick();
            return shadowOf(edit).peekNextStartedActivity() != null;
        });
        next(edit, ProductCategoryActivity.class);
    }

    /** A campus-card account is sent to the warning; once a wallet is opened the release form follows. */
    @Test
    public void cardAccountIsAskedToOpenAWallet() {
        // This account uses a campus card, so the sell tile leads to the warning screen and not to
        // the form.
        SecondHandMarketMainActivity market = openMarket("13800000002");
        market.findViewById(R.id.releaseProductLayout).performClick();
        MarketWarningActivity warning = next(market, MarketWarningActivity.class);
        assertTrue(texts(warning.getWindow().getDecorView()).contains("您使用的一卡通账户需要升级成电子钱包，\n才能发布二手商品信息。"));
        warning.findViewById(R.id.openWalletBtn).performClick();
        Intent open = started(warning, CompleteMaterialActivity.class);
        // An OK result from the wallet screen is handed back to the warning screen by hand.
        shadowOf(warning).receiveResult(open, Activity.RESULT_OK, new Intent());
        started(warning, ReleaseProductActivity.class);
        // The warning screen opens the release form and finishes itself.
        assertTrue(warning.isFinishing());
    }

    private static void confirmSays(ReleaseProductActivity release, String message) {
        click(release, R.id.confirmBtn);
        // The toast is read right after the tap, so these checks must not wait on the server.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the add tile, picks camera or album in the menu, and plays the device through the crop. */
    private static void addPicture(ReleaseProductActivity release, int choice) throws Exception {
        // Idles first, so the add tile's tap is not dropped after the previous one.
        idle();
        tap(release.findViewById(R.id.photoGv), "+");
        // The picture menu is the latest dialog; `choice` picks its camera or album entry.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        if (choice == R.id.tv_camera) {
            // The camera is answered by writing a picture to the path the app set in
            // `PhotoUtils.currPicUrl`.
            device(release, MediaStore.ACTION_IMAGE_CAPTURE, PhotoUtils.currPicUrl, null);
        } else {
            // The album writes no file; its answer is an intent whose data points at `album.jpg`
            // in the app's files directory.
            device(release, Intent.ACTION_PICK, null, new Intent().setData(Uri.fromFile(new File(release.getFilesDir(), "album.jpg"))));
        }
        // Either way a crop request follows, answered by writing the cropped picture to
        // `PhotoUtils.currPicCropUrl`.
        device(release, "com.android.camera.action.CROP", PhotoUtils.currPicCropUrl, null);
    }
}
