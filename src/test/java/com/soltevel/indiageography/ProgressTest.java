/*
 * Feeds submitted exams and favourites from ExamPage into the menu's lists and coin counter.
 * submit answers the two questions of ind_geography1 and closes the result dialog, so each call
 * adds one submitted exam. The tests then read the lists through their adapters and rows.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.clickRow;
import static com.soltevel.indiageography.Screens.colour;
import static com.soltevel.indiageography.Screens.latestDialog;
import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.row;
import static com.soltevel.indiageography.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Reports, favourites and coins. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Before
    public void reset() {
        Options.mIsPremium = false;
    }

    /** Answers ind_geography1's two questions with these options and submits. */
    private void submit(int first, int second) {
        // Q1's key is B and Q2's key is A, so answerB then answerA scores 2/2.
        ExamPage page = ExamPageTest.quiz(null).get();
        page.findViewById(first).performClick();
        page.findViewById(R.id.next).performClick();
        page.findViewById(second).performClick();
        page.findViewById(R.id.submit).performClick();
        latestDialog().findViewById(R.id.btn1).performClick();
    }

    @Test
    public void reportsListSubmittedExamsNewestFirstAndOpenThemInReview() {
        Options options = Robolectric.setupActivity(Options.class);
        options.findViewById(R.id.lBUT14).performClick();
        EList empty = next(options, EList.class);
        // With no exam submitted, the reports screen shows its message instead.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tMessage).getVisibility());

        submit(R.id.answerB, R.id.answerA);
        // Submitted second, this 1/2 exam is the newest, so it comes first in the list ahead of
        // the 2/2 one.
        submit(R.id.answerC, R.id.answerA);
        options.findViewById(R.id.lBUT14).performClick();
        EList reports = next(options, EList.class);
        ListView list = reports.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(row(list, 0, R.id.tDesc).startsWith("1/2"));
        assertTrue(row(list, 1, R.id.tDesc).startsWith("2/2"));

        // Opening a report gives a review page: the wrong answer C shows light red, the
        // explanation names the given answer, and there is no Submit.
        clickRow(list, 0);
        ExamPage review = next(reports, ExamPage.class);
        int red = review.getColor(R.color.light_red);
        assertEquals(red, colour(review.findViewById(R.id.answerC)));
        assertTrue(text(review, R.id.explanation).contains("Your answer: C"));
        assertEquals(View.GONE, review.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void favouriteQuestionsAreListedWithTheirAnswers() {
        ExamPage page = ExamPageTest.quiz(null).get();
        // Marking Q1 and Q2 as favourites on an unsubmitted page is enough for both to be listed,
        // each with its correct answer text.
        page.findViewById(R.id.bFav).performClick();
        page.findViewById(R.id.next).performClick();
        page.findViewById(R.id.bFav).performClick();

        Options options = Robolectric.setupActivity(Options.class);
        options.findViewById(R.id.lBUT17).performClick();
        ListView list = next(options, FavoriteList.class).findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Which river is known as the Dakshin Ganga?", row(list, 0, R.id.tTitle));
        assertEquals("Answer: Godavari", row(list, 0, R.id.tDesc));
        assertEquals("Answer: Ganga and Brahmaputra", row(list, 1, R.id.tDesc));
    }

    @Test
    public void submittedCorrectAnswersEarnCoins() {
        ActivityController<Options> menu = Robolectric.buildActivity(Options.class).setup();
        Options options = menu.get();
        assertEquals("0", text(options, R.id.topCoins));
        // Coins count correct submitted answers: 2 for B and A, plus 1 for B and C, makes 3. The
        // menu shows the total after resuming.
        submit(R.id.answerB, R.id.answerA);
        submit(R.id.answerB, R.id.answerC);
        menu.pause().resume();
        assertEquals("3", text(options, R.id.topCoins));
        // The coin counter opens Coins, which shows the same total.
        options.findViewById(R.id.topCoins).performClick();
        Coins coins = next(options, Coins.class);
        assertEquals("3", text(coins, R.id.tCoins));
    }
}
