package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

/**
 * The PRO upgrade screen, and the premium check against the app store.
 */
public class Billing extends Activity {

    /**
     * Asks the store for this app's purchase. Only a purchase the store reports is kept; without
     * one, any premium file is removed.
     */
    public static void getPurchaseDetails(Context context) {
        String token = new BillingClient(context).queryPurchase(context.getString(R.string.sku));
        if (token != null) Utils.writeLocalFile(context, ActivateKey.PREMIUM_FILE, token, false);
        else context.deleteFile(ActivateKey.PREMIUM_FILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payscreen);
        findViewById(R.id.bPay).setOnClickListener(v -> {
            new BillingClient(this).launchBillingFlow(this, getString(R.string.sku));
            getPurchaseDetails(this);
            if (ActivateKey.checkPremiumFile(this)) finish();
            else Toast.makeText(this, "Purchase not completed: the store reported no payment.", Toast.LENGTH_LONG).show();
        });
    }
}
