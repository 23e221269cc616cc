/*
 * Tests the pay-code screen end to end. payCode opens it from the home screen's right title button
 * and waits for a QR image, and shown reads the code back from that image. The first test waits
 * out the code's renewal, has the stub till scan it and answers the pay-password dialog. The
 * second covers the explanation page, an expired code and a low balance. Till scans go to stub
 * routes through post, and each screen change is followed with next.
 */
package com.evdarex.smartcampus.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeErrorActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeSpecActivity;
import com.evdarex.smartcampus.ui.activity.scancode.PayByErCodeSuccActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class PayCodeTest extends Wallet2Base {

    private static PayByErCodeActivity payCode(HomePageActivity home) {
        click(home.findViewById(R.id.tv_right));
        PayByErCodeActivity a = next(home, PayByErCodeActivity.class);
        // The image is drawn after the screen starts, so this waits until qrShown can read a code
        // from it.
        waitUntil("the pay code", () -> qrShown(a.findViewById(R.id.iv_ercode)) != null);
        return a;
    }

    private static String shown(PayByErCodeActivity a) {
        return qrShown((ImageView) a.findViewById(R.id.iv_ercode));
    }

    /** My pay code, renewed each minute; a till scans it; the poll asks for the pay password (a wrong one refused), then success. */
    @Test
    public void tillScansMyPayCode() throws Exception {
        HomePageActivity home = home("13800000001");
        PayByErCodeActivity a = payCode(home);
        String code = shown(a);
        // The code is the account's phone number followed by six digits.
        assertTrue(code, code.matches("13800000001\\d{6}"));
        // the code is renewed every minute; the till takes the new one
        long until = System.currentTimeMillis() + 75000;
        // Polls for up to 75 seconds, which is longer than the minute between renewals. Each pass
        // sleeps half a second and then calls waitUntil with an already-true condition. The
        // assertion below fails if the code never changed.
        while (code.equals(shown(a)) && System.currentTimeMillis() < until) {
            Thread.sleep(500);
            waitUntil("the next tick", () -> true);
        }
        assertTrue(!code.equals(shown(a)) && shown(a).startsWith("13800000001"));
        // The till's money is in fen: 1500 is the ¥15.0 that the dialog must show.
        post("stub/pos/scan", "payCode", shown(a), "storeId", "s2", "money", "1500");
        waitUntil("the pay dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.payPsdEt) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥15.0"));
        payPassword("000000");
        waitUntil("the refusal", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("支付密码错误，请重试（剩余4次）"));
        // The refusal is answered with yes() before the right password is typed.
        yes();
        payPassword("123456");
        waitUntil("the payment", a::isFinishing);
        PayByErCodeSuccActivity succ = next(a, PayByErCodeSuccActivity.class);
        assertEquals("校园超市", text(succ, R.id.storeNameTv));
        // 15.00 paid from the account's 100.00 leaves 85.00, both on the success page and on the
        // wallet tab.
        assertEquals("85.00", text(succ, R.id.yueTv));
        assertEquals("85.00", walletTab(home));
    }

    /** The explanation page; a code from before a refresh is refused as expired; a low balance offers a top-up (a code made under Arabic digits still reads). */
    @Test
    public void explanationExpiredCodeAndLowBalance() throws Exception {
        HomePageActivity home = home("13800000001");
        PayByErCodeActivity first = payCode(home);
        click(first.findViewById(R.id.tv_right));
        PayByErCodeSpecActivity spec = next(first, PayByErCodeSpecActivity.class);
        assertEquals(UrlConfig.ERCODE_PAY_SPEC, shadowOf((WebView) spec.findViewById(R.id.web_spec)).getLastLoadedUrl());
        // The code is read before this screen closes. The next screen makes a fresh code, so this
        // one is out of date when the till sends it.
        String old = shown(first);
        click(first.findViewById(R.id.tv_left));
        assertTrue(first.isFinishing());

        PayByErCodeActivity a = payCode(home);
        post("stub/pos/scan", "payCode", old, "storeId", "s2", "money", "100");
        waitUntil("the refusal", a::isFinishing);
        PayByErCodeErrorActivity error = next(a, PayByErCodeErrorActivity.class);
        assertEquals("付款码已过期", text(error, R.id.faill_reason_Tv));
        assertEquals(View.GONE, error.findViewById(R.id.toChongzhiBtn).getVisibility());

        Locale locale = Locale.getDefault();
        // The Arabic locale is default only while the screen makes its code, and finally restores
        // the old default even if opening fails. The till must still accept the code made under
        // it.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        PayByErCodeActivity b;
        try {
            b = payCode(home);
        } finally {
            Locale.setDefault(locale);
        }
        // 20000 fen is 200.00, more than the balance, so the refusal is for a low balance. This
        // time the error screen shows the top-up button, which was hidden for the expired code.
        post("stub/pos/scan", "payCode", shown(b), "storeId", "s2", "money", "20000");
        waitUntil("the refusal", b::isFinishing);
        PayByErCodeErrorActivity low = next(b, PayByErCodeErrorActivity.class);
        assertEquals("余额不足", text(low, R.id.faill_reason_Tv));
        click(low.findViewById(R.id.toChongzhiBtn));
        next(low, CreditCardActivity.class);
    }
}
