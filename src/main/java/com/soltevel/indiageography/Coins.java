/*
 * Keeps the coin balance as decimal text in a local file; submitted quizzes raise it through
 * addCoins and this screen shows it.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The coin balance: one coin for each correct answer of a submitted quiz.
 */
public class Coins extends Activity {

    private static final String COINS_FILE = "COINS";

    /**
     * Zero when the file does not exist; surrounding whitespace is trimmed before parsing.
     */
    public static int readCoins(Context context) {
        String text = Options.readLocalFile(context, COINS_FILE);
        return text == null ? 0 : Integer.parseInt(text.trim());
    }

    /**
     * Read, add, rewrite: a balance of 12 plus 6 correct answers leaves the file holding "18".
     */
    static void addCoins(Context context, int coins) {
        Utils.writeLocalFile(context, COINS_FILE, String.valueOf(readCoins(context) + coins), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coins);
        ((TextView) findViewById(R.id.tCoins)).setText(String.valueOf(readCoins(this)));
    }
}
