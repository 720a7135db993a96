package com.soltevel.indiageography;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The language choice for the daily quiz.
 */
public class LanguageSupport {

    /** The raw-name suffix of each language, in the order of R.array.arrayLanguages. */
    private static final String[] SUFFIXES = {"", "_hi", "_bn", "_kn", "_mr", "_ta", "_te"};

    /** A choice starts today's quiz in that language; finishCaller then closes the calling screen. */
    public static void showLanguageOption_DailyQuiz(final Activity activity, final boolean finishCaller) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.DailyQuiz)
                .setItems(R.array.arrayLanguages, (dialog, which) -> {
                    RandomQuiz.startDailyQuiz(activity, SUFFIXES[which]);
                    if (finishCaller) activity.finish();
                })
                .show();
    }
}
