/*
 * Checks the PRO upgrade through the menu, the Billing screen and the premium file. With no
 * purchase reported, paying leaves the app ad-supported. Only a purchase the store reports, not a
 * token written into the premium file, turns premium on.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The PRO upgrade, behind the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after each test, clearing the static flag and reporting the sku with a null
     * token, so no test starts or leaves the shared state paid.
     */
    @Before
    @After
    public void unpaid() {
        Options.mIsPremium = false;
        BillingClient.reportPurchase(context.getString(R.string.sku), null);
    }

    private static void assertAdSupported(Options options) {
        assertEquals(View.VISIBLE, options.findViewById(R.id.ll_advertising).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.topCoins).getVisibility());
    }

    @Test
    public void buyingEndsUnpaidAndTheMenuStaysAdSupported() {
        Options options = Robolectric.setupActivity(Options.class);
        options.findViewById(R.id.lPro).performClick();
        Billing pay = next(options, Billing.class);
        // The benefits text and the price must each appear exactly once on the Billing screen.
        for (int shown : new int[]{R.string.PRO_Benefits, R.string.amount_pro}) {
            ArrayList<View> found = new ArrayList<>();
            pay.getWindow().getDecorView().findViewsWithText(found, pay.getString(shown), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
        // No purchase has been reported, so paying ends in a toast and Billing stays open rather
        // than finishing.
        pay.findViewById(R.id.bPay).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase not completed"));
        assertFalse(pay.isFinishing());
        assertFalse(Utils.isPRO(context));
        assertAdSupported(Robolectric.setupActivity(Options.class));
    }

    @Test
    public void onlyAPurchaseTheStoreReportsUnlocksPremium() {
        // A token the store never reported, written straight into the premium file, must not
        // count.
        Utils.writeLocalFile(context, ActivateKey.PREMIUM_FILE, "made-up token", false);
        assertAdSupported(Robolectric.setupActivity(Options.class));
        assertFalse(ActivateKey.checkPremiumFile(context));

        // Once the store reports token-1, a newly started menu turns premium on and hides both the
        // ad area and the coin counter.
        BillingClient.reportPurchase(context.getString(R.string.sku), "token-1");
        Options options = Robolectric.setupActivity(Options.class);
        assertTrue(Utils.isPRO(context));
        assertEquals(View.GONE, options.findViewById(R.id.ll_advertising).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.topCoins).getVisibility());
    }
}
