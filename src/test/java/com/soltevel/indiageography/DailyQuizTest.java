/*
 * Drives the menu's Daily entry to check that the daily quiz depends only on the chosen language
 * and the calendar day in the default time zone. It also checks that the menu's badge marks a quiz
 * not yet opened today. Changing the time zone switches the day without touching the clock.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The daily quiz, its language choice and the menu's badge. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void reset() {
        Options.mIsPremium = false;
        // The day starts in the westernmost time zone; the easternmost one, 26 hours ahead, is a
        // later day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The drawable resource the Daily button's background was created from: logo_parnew before
     * today's quiz is opened, logo_par after.
     */
    private static int badge(Options options) {
        return shadowOf(((ImageView) options.findViewById(R.id.bDaily)).getBackground()).getCreatedFromResId();
    }

    /** Picks a language from the Daily entry's choice and returns the quiz it opens. */
    private static String choose(Options options, int language) {
        options.findViewById(R.id.lDaily).performClick();
        // The choice must list the seven languages in this order, and the index passed in picks
        // one.
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("English", "Hindi", "Bengali", "Kannada", "Marathi", "Tamil", "Telugu"),
                Arrays.asList(choice.getItems()).stream().map(CharSequence::toString).toList());
        choice.clickOnItem(language);
        ExamPage quiz = next(options, ExamPage.class);
        assertEquals("1/2", Screens.text(quiz, R.id.tPageNumber));
        return quiz.getIntent().getStringExtra("ResourceID");
    }

    @Test
    public void dailyQuizIsTheSameAllDayInTheChosenLanguageAndClearsTheBadgeUntilTomorrow() {
        ActivityController<Options> menu = Robolectric.buildActivity(Options.class).setup();
        Options options = menu.get();
        assertEquals(R.drawable.logo_parnew, badge(options));

        String english = choose(options, 0);
        List<String> quizzes = new ArrayList<>();
        for (String[] set : QPConfig.RandPick) quizzes.addAll(Arrays.asList(set));
        assertTrue(quizzes.contains(english));
        // Hindi opens the fixed quiz ind_geography1_hi, unlike English, which is drawn from
        // QPConfig.RandPick.
        assertEquals("ind_geography1_hi", choose(options, 1));
        // Pausing and resuming the menu lets it show the badge cleared once today's quiz has been
        // opened.
        menu.pause().resume();
        assertEquals(R.drawable.logo_par, badge(options));

        assertEquals(english, choose(options, 0));
        // Switching to the easternmost zone moves the date forward one day. The resumed menu then
        // shows the badge again, and English draws a different quiz from RandPick.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        menu.pause().resume();
        assertEquals(R.drawable.logo_parnew, badge(options));
        String tomorrow = choose(options, 0);
        assertTrue(quizzes.contains(tomorrow));
        assertTrue(!tomorrow.equals(english));
    }
}
