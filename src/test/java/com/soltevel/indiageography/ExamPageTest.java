/*
 * Runs ExamPage on ind_geography1 in exam and practice mode, and through leaving and resuming a
 * session. quiz builds a page from the Title, ResourceID and optional Mode extras. leaveHalfDone
 * answers Q1, moves to Q2, lets 75 seconds pass on the main looper and destroys the page, which
 * leaves the session in RESUMEEXAM for the menu to offer back.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.colour;
import static com.soltevel.indiageography.Screens.latestDialog;
import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/**
 * Taking a quiz in exam and practice mode, and resuming a left exam. The quiz is
 * ind_geography1: Q1 has key B, Q2 key A and an image.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Options.mIsPremium = false;
    }

    /**
     * Package-visible and static so ProgressTest can open the same quiz. A null mode starts exam
     * mode, which the saved MODE_EXAM line confirms.
     */
    static ActivityController<ExamPage> quiz(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPage.class);
        intent.putExtra("Title", "Ind Geo Quiz 1");
        intent.putExtra("ResourceID", "ind_geography1");
        if (mode != null) intent.putExtra("Mode", mode);
        return Robolectric.buildActivity(ExamPage.class, intent).setup();
    }

    /**
     * Resolves a colour resource to the int that the answer views are compared against.
     */
    private int colourOf(int colourId) {
        return context.getColor(colourId);
    }

    @Test
    public void examKeepsAnswersUntilSubmitThenShowsTheCounts() {
        ExamPage page = quiz(null).get();
        assertEquals("Ind Geo Quiz 1", text(page, R.id.examTitle));
        assertTrue(text(page, R.id.question).contains("Dakshin Ganga"));
        assertEquals("Rivers of India", text(page, R.id.question_category));
        assertEquals(View.GONE, page.findViewById(R.id.answerE).getVisibility());
        // In exam mode a chosen answer is only highlighted light blue, and no explanation appears
        // before submitting.
        page.findViewById(R.id.answerB).performClick();
        assertEquals(colourOf(R.color.light_blue), colour(page.findViewById(R.id.answerB)));
        assertEquals(View.GONE, page.findViewById(R.id.explanation).getVisibility());

        page.findViewById(R.id.next).performClick();
        assertEquals("2/2", text(page, R.id.tPageNumber));
        ImageView image = page.findViewById(R.id.imageView);
        // Q2 carries an image, so the image view is visible and holds a drawable.
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        page.findViewById(R.id.answerD).performClick();
        // Q1 was answered B, its key, and Q2 was answered D against key A, so the result reads one
        // correct, one wrong and none unanswered.
        page.findViewById(R.id.submit).performClick();

        Dialog result = latestDialog();
        assertEquals("Score 1/2", text(result, R.id.msgTitle));
        assertEquals("Correct: 1\nWrong: 1\nNot answered 0", text(result, R.id.msgText));
        // Closing the result dialog finishes the exam page.
        result.findViewById(R.id.btn1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void practiceMarksEachAnswerAtOnce() {
        ExamPage page = quiz("Practice").get();
        // Practice marks at once: the wrong pick A turns light red, the key B turns light green,
        // and the explanation starts with Wrong and quotes the answer.
        page.findViewById(R.id.answerA).performClick();
        assertEquals(colourOf(R.color.light_red), colour(page.findViewById(R.id.answerA)));
        assertEquals(colourOf(R.color.light_green), colour(page.findViewById(R.id.answerB)));
        String explanation = text(page, R.id.explanation);
        assertTrue(explanation.startsWith("Wrong"));
        assertTrue(explanation.contains("Answer: B. Godavari"));
        assertTrue(explanation.contains("longest river of peninsular India"));

        // A second click leaves the first marking in place, so A stays light red.
        page.findViewById(R.id.answerB).performClick();
        assertEquals(colourOf(R.color.light_red), colour(page.findViewById(R.id.answerA)));
    }

    @Test
    public void aQuizWithoutQuestionsSaysSo() {
        // An unknown resource gives a page with no questions, and even after pause nothing is
        // saved to RESUMEEXAM.
        Intent intent = new Intent(context, ExamPage.class).putExtra("ResourceID", "no_such_quiz");
        ExamPage page = Robolectric.buildActivity(ExamPage.class, intent).setup().pause().get();
        assertEquals(context.getString(R.string.QQNotReady), text(page, R.id.question));
        assertFalse(new File(context.getFilesDir(), "RESUMEEXAM").exists());
    }

    /** Leaves the quiz at Q2 with Q1 answered and 75 seconds spent; returns the saved lines. */
    private String[] leaveHalfDone(String mode) {
        ActivityController<ExamPage> controller = quiz(mode);
        controller.get().findViewById(R.id.answerB).performClick();
        controller.get().findViewById(R.id.next).performClick();
        // Advancing the looper clock by 75 seconds is what the saved elapsed-time line later
        // records.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        controller.pause().stop().destroy();
        return Options.readLocalFile(context, "RESUMEEXAM").split("\n");
    }

    @Test
    public void leavingAndResumingRestoresAnswersAndTime() {
        String[] saved = leaveHalfDone(null);
        assertEquals(8, saved.length);
        assertEquals("Ind Geo Quiz 1", saved[0]);
        assertEquals("ind_geography1", saved[1]);
        // saved[2] names a separate file holding one letter per question: B for Q1 and - for the
        // unanswered Q2.
        assertEquals("B-", Options.readLocalFile(context, saved[2]).trim());
        assertEquals("2", saved[3]);
        assertEquals("2", saved[4]);
        assertEquals("MODE_EXAM", saved[6]);
        // The last line is the elapsed time in whole seconds, here the 75 idled above.
        assertEquals("75", saved[7]);

        // A newly started menu finds RESUMEEXAM and asks to resume, and btn1 accepts.
        Options options = Robolectric.setupActivity(Options.class);
        Dialog resume = latestDialog();
        assertEquals("Resume previous session ?", text(resume, R.id.msgTitle));
        resume.findViewById(R.id.btn1).performClick();
        ExamPage page = next(options, ExamPage.class);
        // The resumed page is a live exam, not a review. B is restored in light blue with no
        // explanation, and the chronometer base is set back so 75 seconds already show.
        assertFalse(page.getIntent().hasExtra("Review"));
        assertEquals(colourOf(R.color.light_blue), colour(page.findViewById(R.id.answerB)));
        assertEquals(View.GONE, page.findViewById(R.id.explanation).getVisibility());
        Chronometer chronometer = page.findViewById(R.id.chronometer);
        assertEquals(75, (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);

        // Submitting the resumed exam removes RESUMEEXAM.
        page.findViewById(R.id.submit).performClick();
        assertFalse(new File(context.getFilesDir(), "RESUMEEXAM").exists());
    }

    @Test
    public void declinedResumeDeletesTheSessionAndOfflineAsksForInternet() {
        assertEquals("MODE_PRACTICE_EXAM", leaveHalfDone("Practice")[6]);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network Utils.isNetwork is false. The menu then shows InternetRequired
        // instead of the resume offer and keeps the saved session.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.setupActivity(Options.class);
        assertEquals(context.getString(R.string.InternetRequired), text(latestDialog(), R.id.msgTitle));
        assertTrue(new File(context.getFilesDir(), "RESUMEEXAM").exists());

        // The original network is restored before declining, and btn2 on the resume dialog deletes
        // the session file.
        shadowOf(cm).setActiveNetworkInfo(network);
        Robolectric.setupActivity(Options.class);
        latestDialog().findViewById(R.id.btn2).performClick();
        assertFalse(new File(context.getFilesDir(), "RESUMEEXAM").exists());
    }
}
