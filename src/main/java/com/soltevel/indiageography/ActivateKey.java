package com.soltevel.indiageography;

import android.content.Context;

/**
 * The premium state. Its file holds the token of the purchase that the store reported, and only
 * Billing.getPurchaseDetails writes it.
 */
public class ActivateKey {

    static final String PREMIUM_FILE = "PREMIUM";

    public static boolean checkPremiumFile(Context context) {
        String token = Options.readLocalFile(context, PREMIUM_FILE);
        return token != null && !token.trim().isEmpty();
    }
}
