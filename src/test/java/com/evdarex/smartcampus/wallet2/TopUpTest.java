package com.evdarex.smartcampus.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditStatusActivity;

import org.junit.Test;

public class TopUpTest extends Wallet2Base {

    /** A wallet top-up by Alipay makes an order that stays unpaid: the balance is unchanged. */
    @Test
    public void topUpStaysUnpaid() {
        HomePageActivity home = home("13800000001");
        assertEquals("100.00", walletTab(home));
        click(home.findViewById(R.id.creditCardBtn));
        CreditCardActivity credit = next(home, CreditCardActivity.class);
        GridView grid = credit.findViewById(R.id.moneyGv);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(credit.findViewById(R.id.aliPayRb));
        click(credit.findViewById(R.id.payBtn));
        waitUntil("the top-up reply", () -> shadowOf(credit).peekNextStartedActivity() != null);
        CreditStatusActivity status = next(credit, CreditStatusActivity.class);
        assertTrue(((TextView) status.findViewById(R.id.statusTv)).getText().toString().startsWith("充值未完成"));
        assertEquals("100.00", walletTab(home));
    }
}
