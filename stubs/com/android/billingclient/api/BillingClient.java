/*
 * Stand-in for the app store's billing service, which no registry here serves and which is not
 * rebuilt. It answers unpaid: a purchase flow never completes, and a query reports no purchase
 * unless a test has called reportPurchase itself.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BillingClient {

    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    /** Product id to purchase token, as a store would report them. Only tests fill it. */
    private static final Map<String, String> purchases = new HashMap<>();

    public BillingClient(Context context) {
    }

    /** For tests only: makes the store report a purchase of this product. */
    public static void reportPurchase(String productId, String purchaseToken) {
        purchases.put(productId, purchaseToken);
    }

    /** The token of the reported purchase of this product, or null when it is not paid for. */
    public String queryPurchase(String productId) {
        return purchases.get(productId);
    }

    /** Starts the store's purchase flow; this stand-in can take no payment. */
    public int launchBillingFlow(Activity activity, String productId) {
        return BILLING_UNAVAILABLE;
    }
}
