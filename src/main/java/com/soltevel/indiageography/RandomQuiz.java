package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The daily quiz: one of QPConfig.RandPick's quizzes a day, the same all day.
 */
public class RandomQuiz {

    private static final String PREFS = "DailyQuiz";
    private static final String STARTED_ON = "StartedOn";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True until today's quiz has been started. */
    public static boolean newQuizNeeded(Context context) {
        return !LocalDate.now().toString().equals(prefs(context).getString(STARTED_ON, ""));
    }

    /**
     * Today's quiz among those that exist in the language whose raw names end in suffix ("" for
     * English), or null where none does.
     */
    static String todaysQuiz(Context context, String suffix) {
        List<String> found = new ArrayList<>();
        for (String[] set : QPConfig.RandPick) {
            for (String name : set) {
                if (context.getResources().getIdentifier(name + suffix, "raw", context.getPackageName()) != 0)
                    found.add(name + suffix);
            }
        }
        if (found.isEmpty()) return null;
        return found.get((int) (LocalDate.now().toEpochDay() % found.size()));
    }

    static void startDailyQuiz(Activity activity, String suffix) {
        prefs(activity).edit().putString(STARTED_ON, LocalDate.now().toString()).apply();
        Intent i = new Intent(activity, ExamPage.class);
        i.putExtra("Title", activity.getString(R.string.DailyQuiz));
        i.putExtra("ResourceID", todaysQuiz(activity, suffix));
        activity.startActivity(i);
    }
}
