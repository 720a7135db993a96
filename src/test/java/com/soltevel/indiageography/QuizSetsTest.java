/*
 * Walks from the menu's Indian and World Geography entries to a set list, into one set's quizzes,
 * and through the mode dialog to the intent that starts ExamPage. openSet checks how many sets are
 * listed before opening one. pick clicks a quiz row and then a dialog button, and returns the
 * activity the quiz list started.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.clickRow;
import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Indian and World Geography sets and their quizzes. */
@RunWith(RobolectricTestRunner.class)
public class QuizSetsTest {

    @Before
    public void reset() {
        Options.mIsPremium = false;
    }

    /** Opens set "position" from the menu entry "entry" and returns its quiz list. */
    private SetList openSet(int entry, int sets, int position) {
        Options options = Robolectric.setupActivity(Options.class);
        options.findViewById(entry).performClick();
        SetList setList = next(options, SetList.class);
        ListView list = setList.findViewById(R.id.list);
        assertEquals(sets, list.getAdapter().getCount());
        clickRow(list, position);
        return next(setList, SetList.class);
    }

    /** Picks a quiz and a mode, and returns the intent that opens ExamPage. */
    private Intent pick(SetList quizzes, int position, int modeButton) {
        clickRow(quizzes.findViewById(R.id.list), position);
        // The positive button starts practice with Mode set to Practice; the negative one starts
        // an exam with no Mode extra.
        ShadowAlertDialog.getLatestAlertDialog().getButton(modeButton).performClick();
        Screens.idle();
        return shadowOf(quizzes).getNextStartedActivity();
    }

    @Test
    public void indianSetsOpenTheirQuizzesInEitherMode() {
        Options options = Robolectric.setupActivity(Options.class);
        options.findViewById(R.id.lIndGeo).performClick();
        SetList sets = next(options, SetList.class);
        ListView list = sets.findViewById(R.id.list);
        // Set 4, at position 3, is titled with its set string and its question count: ten quizzes
        // of 25 questions make 250 QA.
        assertEquals(options.getString(R.string.SetIndGeo4) + "\n250 QA", row(list, 3, R.id.tTitle));
        // The set row's logo is checked on the view the adapter builds for position 3.
        ImageView logo = list.getAdapter().getView(3, null, list).findViewById(R.id.imgLogo);
        assertEquals(R.drawable.logo_indgeo2, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // Opening that set lists Ind Geo Quiz 31 to 40.
        SetList quizzes = openSet(R.id.lIndGeo, 7, 3);
        ListView quizList = quizzes.findViewById(R.id.list);
        assertEquals(10, quizList.getAdapter().getCount());
        assertEquals("Ind Geo Quiz 31", row(quizList, 0, R.id.tTitle));
        assertEquals("Ind Geo Quiz 40", row(quizList, 9, R.id.tTitle));
        assertEquals("25 QA", row(quizList, 9, R.id.tDesc));

        Intent practice = pick(quizzes, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(ExamPage.class.getName(), practice.getComponent().getClassName());
        assertEquals("Ind Geo Quiz 31", practice.getStringExtra("Title"));
        // Quiz 31 is the resource indian_geo_1 and quiz 40 is indian_geo_10, so titles and
        // resource names are numbered differently.
        assertEquals("indian_geo_1", practice.getStringExtra("ResourceID"));
        assertEquals("Practice", practice.getStringExtra("Mode"));

        Intent exam = pick(quizzes, 9, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("indian_geo_10", exam.getStringExtra("ResourceID"));
        assertNull(exam.getStringExtra("Mode"));
        // The exam intent really opens: ExamPage shows the first of two questions.
        ExamPage page = Robolectric.buildActivity(ExamPage.class, exam).setup().get();
        assertEquals("1/2", Screens.text(page, R.id.tPageNumber));
    }

    @Test
    public void worldSetsOpenTheirQuizzes() {
        // The third World set lists World Geo Quiz 21 to 30 in order.
        SetList quizzes = openSet(R.id.lWorldGeo, 3, 2);
        ListView quizList = quizzes.findViewById(R.id.list);
        assertEquals(10, quizList.getAdapter().getCount());
        for (int i = 0; i < 10; i++) assertEquals("World Geo Quiz " + (21 + i), row(quizList, i, R.id.tTitle));

        Intent exam = pick(quizzes, 3, AlertDialog.BUTTON_NEGATIVE);
        // World titles and resource names share the number, so quiz 24 is world_geography_24.
        assertEquals("World Geo Quiz 24", exam.getStringExtra("Title"));
        assertEquals("world_geography_24", exam.getStringExtra("ResourceID"));

        // The last quiz, World Geo Quiz 30, has five options, so answerE is shown with its text.
        Intent fiveOptions = pick(quizzes, 9, AlertDialog.BUTTON_NEGATIVE);
        ExamPage page = Robolectric.buildActivity(ExamPage.class, fiveOptions).setup().get();
        assertEquals("E. Apennines", Screens.text(page, R.id.answerE));
        assertTrue(page.findViewById(R.id.answerE).isShown());
    }
}
