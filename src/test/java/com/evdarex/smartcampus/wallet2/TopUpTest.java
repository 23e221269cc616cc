/*
 * Checks the top-up screen. topUpScreen opens it from the wallet tab, pick presses a grid amount
 * and a pay-type button, and payUnpaid pays and checks that the status screen reports an
 * unfinished top-up. No payment completes here, so each test asserts both the recharge orders the
 * stub holds, read through recharges, and an unchanged balance. The last test points the stub at a
 * copy of its seed with another pay channel; the @After step clears that property so later tests
 * get the default seed.
 */
package com.evdarex.smartcampus.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditStatusActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class TopUpTest extends Wallet2Base {

    /**
     * Clears the seed override set by otherChannelForACardAccount; it runs after every test,
     * whether or not the property was set.
     */
    @After
    public void seed() {
        System.clearProperty("stub.seed");
    }

    /** The recharges the server holds for the phone: fen, pay type, status. */
    private static String recharges(String phone) throws Exception {
        List<String> out = new ArrayList<>();
        // Each order becomes "money type status", and the list prints in server order as "[a, b]",
        // for example "[5000 0 unpaid]".
        for (JsonElement e : post("stub/recharges", "phone", phone).getAsJsonArray("recharges")) {
            JsonObject r = e.getAsJsonObject();
            out.add(r.get("money").getAsString() + " " + r.get("type").getAsString() + " " + r.get("status").getAsString());
        }
        return out.toString();
    }

    private static CreditCardActivity topUpScreen(HomePageActivity home) {
        walletTab(home);
        click(home.findViewById(R.id.creditCardBtn));
        return next(home, CreditCardActivity.class);
    }

    private static void pick(CreditCardActivity credit, int position, int payType) {
        GridView grid = credit.findViewById(R.id.moneyGv);
        // The grid cell is clicked with its position passed as the id too. A payType of 0 picks
        // only the amount.
        grid.performItemClick(grid.getChildAt(position), position, position);
        if (payType != 0) click(credit.findViewById(payType));
    }

    /** Pays in the top-up screen; the order stays unpaid and the result page says so. */
    private static void payUnpaid(CreditCardActivity credit) {
        click(credit.findViewById(R.id.payBtn));
        // The status screen starts only after the server replies, so this waits for a started
        // screen before next takes it.
        waitUntil("the top-up reply", () -> shadowOf(credit).peekNextStartedActivity() != null);
        CreditStatusActivity status = next(credit, CreditStatusActivity.class);
        assertTrue(text(status, R.id.statusTv).startsWith("充值未完成"));
        click(status.findViewById(R.id.toCardTv));
        assertTrue(status.isFinishing());
    }

    /** A wallet top-up by Alipay makes an order that stays unpaid: the balance is unchanged. */
    @Test
    public void topUpStaysUnpaid() throws Exception {
        HomePageActivity home = home("13800000001");
        CreditCardActivity credit = topUpScreen(home);
        pick(credit, 1, R.id.aliPayRb);
        payUnpaid(credit);
        // callers for result are told to read the balance again
        assertEquals(Activity.RESULT_OK, shadowOf(credit).getResultCode());
        assertTrue(shadowOf(credit).getResultIntent().getBooleanExtra("state", false));
        // Grid position 1 is recorded as 5000 fen with pay type 0 for Alipay.
        assertEquals("[5000 0 unpaid]", recharges("13800000001"));
        assertEquals("100.00", walletTab(home));
    }

    /** The amount and pay-type rules; a typed amount; WeChat and YiPay stay unpaid too. */
    @Test
    public void rulesAndTheOtherPayTypes() throws Exception {
        HomePageActivity home = home("13800000001");
        CreditCardActivity credit = topUpScreen(home);
        click(credit.findViewById(R.id.payBtn));
        assertEquals("请选择或输入金额", ShadowToast.getTextOfLatestToast());
        pick(credit, 2, 0);
        click(credit.findViewById(R.id.payBtn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pick(credit, 5, R.id.wechatPayRb);
        GridView grid = credit.findViewById(R.id.moneyGv);
        EditText typed = grid.getChildAt(5).findViewById(R.id.etMoney);
        // Position 5 is the cell with the typed-amount field.
        typed.setText("99999999999"); // too long for a whole number: counts as none
        click(credit.findViewById(R.id.payBtn));
        assertEquals("请选择或输入金额", ShadowToast.getTextOfLatestToast());
        typed.setText("25");
        click(credit.findViewById(R.id.payBtn));
        // A typed amount under 30 yuan is refused.
        assertEquals("请输入不小于30元的金额", ShadowToast.getTextOfLatestToast());
        typed.setText("35");
        payUnpaid(credit);
        click(credit.findViewById(R.id.yiPayRb));
        // The amount stays chosen after the first payUnpaid, so only the pay type changes here.
        payUnpaid(credit);
        // 35 yuan by WeChat and then YiPay gives two orders of 3500 fen with pay types 1 and 2.
        assertEquals("[3500 1 unpaid, 3500 2 unpaid]", recharges("13800000001"));
        assertEquals("100.00", walletTab(home));
    }

    /** With another channel in pay/configInfo the top-up goes through pay/recharge: unpaid, for a card too. */
    @Test
    public void otherChannelForACardAccount() throws Exception {
        // The seed is read relative to the working directory and copied to a temp file with
        // payChannel 1 turned into 0. StubServer.reset() makes the server take up that copy before
        // the login.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        File f = File.createTempFile("seed", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), seed.replace("\"payChannel\":1", "\"payChannel\":0").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.seed", f.getPath());
        StubServer.reset();
        HomePageActivity home = home("13800000002");
        CreditCardActivity credit = topUpScreen(home);
        pick(credit, 0, R.id.aliPayRb);
        payUnpaid(credit);
        // Position 0 is 3000 fen, 30 yuan, the smallest amount allowed; the card balance stays at
        // 50.00.
        assertEquals("[3000 0 unpaid]", recharges("13800000002"));
        assertEquals("50.00", walletTab(home));
    }
}
