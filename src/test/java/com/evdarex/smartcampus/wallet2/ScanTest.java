/*
 * Covers what follows a scan. A shop code encrypted with DesUtil leads to the one-card pay screen,
 * a vending-machine code leads to the order screen, and any other text is refused in place.
 * scan(home, text) yields a scanner screen for the given code text, next follows each screen
 * change, and pay-password dialogs are answered with payPassword and yes. Within a test the
 * balance carries from step to step, starting at the account's 100.00, so each asserted amount
 * follows from the payments before it.
 */
package com.evdarex.smartcampus.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeSuccActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByOneCardActivity;
import com.evdarex.smartcampus.ui.activity.scancode.ScanCodeActivity;
import com.evdarex.smartcampus.ui.activity.scancode.SellMachineOrderActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.DesUtil;
import com.evdarex.smartcampus.widget.capture.camera.CameraManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends Wallet2Base {

    /**
     * Joins "#", the current time in ms, the order number, the amount in fen and the machine name
     * with "^", then encrypts the result. For example, ("M1", 8000) shows order M1 at 80.0.
     */
    private static String machineCode(String orderNo, int fen) throws Exception {
        return DesUtil.encrypt("#" + System.currentTimeMillis() + "^" + orderNo + "^" + fen + "^饮料机");
    }

    /** A shop's code: amount, a wrong pay password refused and retried, payment, success page. */
    @Test
    public void shopCodePaysTheShop() throws Exception {
        HomePageActivity home = home("13800000001");
        ActivityController<ScanCodeActivity> scan = scan(home, DesUtil.encrypt("{\"storeId\":\"s1\",\"storeName\":\"第一食堂\"}"));
        PayByOneCardActivity pay = next(scan.get(), PayByOneCardActivity.class);
        assertEquals("第一食堂", text(pay, R.id.storeNameTv));
        waitUntil("the balance", () -> text(pay, R.id.yueTv).equals("100.00"));
        // With no amount typed, the pay button only toasts.
        click(pay.findViewById(R.id.surePayBtn));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        EditText money = pay.findViewById(R.id.moneyEt);
        // A lone "." is no number, so it counts as no amount. Toasts are reset so that the same
        // message must be shown afresh.
        money.setText(".");
        ShadowToast.reset();
        click(pay.findViewById(R.id.surePayBtn));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 100.5 is above the 100.00 balance, which brings up the top-up question instead of the
        // password dialog.
        money.setText("100.5");
        click(pay.findViewById(R.id.surePayBtn));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足，是否前往充值？"));
        // The field keeps at most two decimals: typing 12.555 reads back as 12.55.
        money.setText("12.555");
        assertEquals("12.55", money.getText().toString());
        money.setText("12.5");
        click(pay.findViewById(R.id.surePayBtn));
        waitUntil("the pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null);
        payPassword("000000");
        waitUntil("the refusal", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("支付密码错误，请重试（剩余4次）"));
        yes();
        payPassword("123456");
        waitUntil("the payment", pay::isFinishing);
        PayByErCodeSuccActivity succ = next(pay, PayByErCodeSuccActivity.class);
        assertEquals("12.50", text(succ, R.id.payMoneyTv));
        // 12.50 paid from 100.00 leaves 87.5 on the success page but 87.50 on the wallet tab,
        // because the two screens format differently.
        assertEquals("87.5", text(succ, R.id.yueTv));
        assertEquals("87.50", walletTab(home));
    }

    /**
     * A vending machine's code: order shown and paid; a low balance leads to the top-up, after which
     * the balance is read again; a machine that fails to dispense gives the money back.
     */
    @Test
    public void vendingMachineOrder() throws Exception {
        HomePageActivity home = home("13800000001");
        ActivityController<ScanCodeActivity> scan = scan(home, machineCode("M1", 8000));
        SellMachineOrderActivity order = next(scan.get(), SellMachineOrderActivity.class);
        assertEquals("M1", text(order, R.id.tvOrderNum));
        assertEquals("80.0", text(order, R.id.payMoneyTv));
        // The press is repeated inside the poll until the password dialog appears.
        waitUntil("the pay dialog", () -> {
            click(order.findViewById(R.id.toPayBtn));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null;
        });
        payPassword("123456");
        waitUntil("the payment", order::isFinishing);
        // 80.00 paid from 100.00 leaves 20.0.
        assertEquals("20.0", text(next(order, PayByErCodeSuccActivity.class), R.id.yueTv));

        // 50 yuan with 20 left: to the top-up; meanwhile the operator refunds M1 (80 yuan)
        SellMachineOrderActivity second = next(scan(home, machineCode("M2", 5000)).get(), SellMachineOrderActivity.class);
        waitUntil("the balance", () -> {
            ShadowToast.reset();
            click(second.findViewById(R.id.toPayBtn));
            return "余额不足".equals(ShadowToast.getTextOfLatestToast());
        });
        yes();
        Intent topUp = shadowOf(second).getNextStartedActivity();
        assertEquals(CreditCardActivity.class.getName(), topUp.getComponent().getClassName());
        // The first order in this month's list is M1, the one just paid. The stub then sets its
        // status to -2, and the later balance shows the refund: 20 + 80 - 50 = 50.0.
        String m1 = post("SmartCampus/appservice/change/orderList", "time", month(), "type", "0", "pageNo", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("orders").get(0).getAsJsonObject().get("orderId").getAsString();
        post("stub/orders/advance", "orderId", m1, "status", "-2");
        // Answers the top-up with RESULT_OK (-1) and state=true, the same result TopUpTest checks
        // the top-up screen sets. After it, the order screen must read the balance again.
        shadowOf(second).receiveResult(topUp, -1, new Intent().putExtra("isMain", false).putExtra("state", true));
        waitUntil("the balance read again", () -> {
            // Dialogs are reset on each pass so that the earlier top-up dialog cannot match.
            ShadowDialog.reset();
            click(second.findViewById(R.id.toPayBtn));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null;
        });
        payPassword("123456");
        waitUntil("the payment", second::isFinishing);
        assertEquals("50.0", text(next(second, PayByErCodeSuccActivity.class), R.id.yueTv));

        // the machine can't dispense M3: "出货失败！", the money comes back
        post("stub/machine/fault", "orderNo", "M3");
        SellMachineOrderActivity third = next(scan(home, machineCode("M3", 1000)).get(), SellMachineOrderActivity.class);
        waitUntil("the pay dialog", () -> {
            click(third.findViewById(R.id.toPayBtn));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null;
        });
        payPassword("123456");
        waitUntil("the dispense failure", third::isFinishing);
        assertEquals("出货失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", walletTab(home));
    }

    /** Five wrong pay passwords lock paying for 10 minutes: the next machine order is refused at once. */
    @Test
    public void fiveWrongPasswordsLockPaying() throws Exception {
        HomePageActivity home = home("13800000001");
        // Five errors stamped with the current time place the account inside the lock window. The
        // right password is then refused with the lock message and the balance stays at 100.00.
        BaseConfig.putSingleIntInfo(home, BaseConfig.PASSWORD_ERROR_COUNT, 5);
        BaseConfig.putSingleLongInfo(home, BaseConfig.PASSWORD_ERROR_TIME, System.currentTimeMillis());
        SellMachineOrderActivity order = next(scan(home, machineCode("M4", 1000)).get(), SellMachineOrderActivity.class);
        waitUntil("the pay dialog", () -> {
            click(order.findViewById(R.id.toPayBtn));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null;
        });
        payPassword("123456");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码错误超过5次，请10分钟后再试"));
        assertEquals("100.00", walletTab(home));
    }

    /** A code that is neither is refused and the scanner stays; without a camera the screen closes. */
    @Test
    public void unknownCodeAndNoCamera() throws Exception {
        HomePageActivity home = home("13800000001");
        ActivityController<ScanCodeActivity> scan = scan(home, "http://example.com/not-ours");
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // After refusing, the scanner neither closes nor starts a screen; it is torn down before
        // the camera case.
        assertTrue(!scan.get().isFinishing() && shadowOf(scan.get()).peekNextStartedActivity() == null);
        scan.pause().stop().destroy();

        // With this property cleared, the surfaceCreated call made by hand must end with the
        // screen finishing and the camera-permission toast.
        System.clearProperty(CameraManager.PICTURE_PROPERTY);
        ScanCodeActivity noCamera = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        noCamera.surfaceCreated(((SurfaceView) noCamera.findViewById(R.id.preview_view)).getHolder());
        assertTrue(noCamera.isFinishing());
        assertEquals("请前往设置里面应用管理开启相机权限", ShadowToast.getTextOfLatestToast());
    }
}
