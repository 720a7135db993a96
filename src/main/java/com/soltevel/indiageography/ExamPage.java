/*
 * Runs one quiz screen: QParse parses the raw quiz into 1-based questions, answers holds the
 * letter chosen for each, and show() redraws the current question from both. Taps go through
 * choose(), and submit() scores, appends a report line, adds coins and ends the session. Until
 * then, onPause saves the answers file and a resume record; both are keyed by answersFile, so
 * resumed and reviewed sessions read the same letters back.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Takes a quiz: the raw resource named by "ResourceID", parsed by QParse. Exam mode keeps the
 * answers until Submit; practice mode ("Mode" is "Practice") marks each answer at once; review
 * mode ("Review") shows the answers of the file that "Review" names. With
 * "AnswerID", a left session goes on with that file's answers and "TimeSpent" seconds.
 */
public class ExamPage extends Activity {

    private static final String LOG_TAG = "ExamPage";
    private static final String RESUME_FILE = "RESUMEEXAM";
    private static final String LETTERS = "ABCDE";
    private static final int[] OPTION_IDS = {R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD, R.id.answerE};

    private String title;
    private String resource;
    private String answersFile;
    private boolean practice;
    private boolean review;
    private boolean submitted;
    private int count;
    private int current = 1;
    /** The letter chosen for each question, '-' where none; index 0 is unused, as in QParse. */
    private char[] answers;
    private final TextView[] options = new TextView[OPTION_IDS.length];
    private Chronometer chronometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_page);
        title = getIntent().getStringExtra("Title");
        resource = getIntent().getStringExtra("ResourceID");
        practice = Utils.stringCompare(getIntent().getStringExtra("Mode"), "Practice");
        answersFile = getIntent().getStringExtra("AnswerID");
        review = getIntent().getStringExtra("Review") != null;
        if (review) answersFile = getIntent().getStringExtra("Review");
        ((TextView) findViewById(R.id.examTitle)).setText(title);

        QParse.parserEnableLogging(this, resource);
        // count is the number of questions parsed; questions are read by 1-based index from here
        // on.
        count = QParse.parseQuestions(Utils.readRaw(this, resource));
        String missing = QParse.getMissingFilesDetails();
        if (!missing.isEmpty()) Log.w(LOG_TAG, "Missing files: " + missing);
        // With no questions the screen shows a not-ready message and returns before the answers
        // and the chronometer are set up, which is why onPause checks count first.
        if (count == 0) {
            ((TextView) findViewById(R.id.question)).setText(R.string.QQNotReady);
            findViewById(R.id.q_a_layout).setVisibility(View.GONE);
            return;
        }

        // One extra slot keeps indexes aligned with QParse's 1-based questions.
        answers = new char[count + 1];
        Arrays.fill(answers, '-');
        String saved = answersFile == null ? null : Options.readLocalFile(this, answersFile);
        if (saved != null) {
            saved = saved.trim();
            // Copies at most count saved letters into slots 1 onward: with count 10 and saved
            // "AB-", slots 1 to 3 get A, B and '-', and slots 4 to 10 stay '-'.
            saved.getChars(0, Math.min(count, saved.length()), answers, 1);
        }
        // A fresh session names a new answers file by the current time, so separate attempts keep
        // separate files for later review.
        if (answersFile == null) answersFile = "ANSWERS_" + System.currentTimeMillis();

        chronometer = findViewById(R.id.chronometer);
        String spent = getIntent().getStringExtra("TimeSpent");
        // Moving the base that many seconds back makes the clock continue from the resumed time:
        // "90" shows 01:30 at once.
        chronometer.setBase(SystemClock.elapsedRealtime() - 1000L * (spent == null ? 0 : Long.parseLong(spent)));
        if (review) chronometer.setVisibility(View.GONE);
        else chronometer.start();

        for (int k = 0; k < options.length; k++) {
            final char letter = LETTERS.charAt(k);
            options[k] = findViewById(OPTION_IDS[k]);
            options[k].setOnClickListener(v -> choose(letter));
        }
        // Previous and Next are disabled at the ends by show(), which keeps current within 1 to
        // count.
        findViewById(R.id.previous).setOnClickListener(v -> {
            current--;
            show();
        });
        findViewById(R.id.next).setOnClickListener(v -> {
            current++;
            show();
        });
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        findViewById(R.id.bFav).setOnClickListener(v -> {
            // The question is turned from HTML into plain text, and newlines become spaces,
            // because the favourites file stores one entry per line.
            String question = Html.fromHtml(QParse.getQuestion(current), Html.FROM_HTML_MODE_LEGACY).toString();
            FavoriteList.addFavorite(this, question.replace('\n', ' ').trim(), QParse.getAnswerActual(current));
            Toast.makeText(this, R.string.FavQuestions, Toast.LENGTH_SHORT).show();
        });
        show();
    }

    private String[] optionTexts(int i) {
        return new String[]{QParse.getAnswerA(i), QParse.getAnswerB(i), QParse.getAnswerC(i),
                QParse.getAnswerD(i), QParse.getAnswerE(i)};
    }

    /** The letter of the right option: the first whose text is the one the Key line chose. */
    private char correctLetter(int i) {
        String[] texts = optionTexts(i);
        for (int k = 0; k < texts.length; k++) {
            if (Utils.stringCompare(texts[k], QParse.getAnswerActual(i))) return LETTERS.charAt(k);
        }
        // '-' comes back when no option text matches the key; then no option is coloured green.
        return '-';
    }

    private void choose(char letter) {
        // Review and a submitted exam ignore taps; in practice the first choice for a question is
        // final, since it is marked at once.
        if (review || submitted || (practice && answers[current] != '-')) return;
        answers[current] = letter;
        show();
    }

    private void show() {
        int i = current;
        ((TextView) findViewById(R.id.question_category)).setText(QParse.getCategory(i));
        TextView para = findViewById(R.id.para);
        para.setVisibility(QParse.getPara(i).isEmpty() ? View.GONE : View.VISIBLE);
        para.setText(Html.fromHtml(QParse.getPara(i), Html.FROM_HTML_MODE_LEGACY));

        ImageView image = findViewById(R.id.imageView);
        String media = QParse.getMediaPath(i);
        // getIdentifier returns 0 when no raw resource has that name, which hides the image just
        // as a missing media path does.
        int imageId = media == null ? 0 : getResources().getIdentifier(media, "raw", getPackageName());
        image.setVisibility(imageId == 0 ? View.GONE : View.VISIBLE);
        if (imageId != 0) image.setImageBitmap(BitmapFactory.decodeResource(getResources(), imageId));

        ((TextView) findViewById(R.id.question)).setText(
                Html.fromHtml("Q" + i + ". " + QParse.getQuestion(i).trim(), Html.FROM_HTML_MODE_LEGACY));
        String[] texts = optionTexts(i);
        char correct = correctLetter(i);
        // Answers are revealed for every question in review, and in practice only once that
        // question has been answered.
        boolean marked = review || (practice && answers[i] != '-');
        for (int k = 0; k < options.length; k++) {
            char letter = LETTERS.charAt(k);
            // Options with no text are hidden, so a question can have fewer than five.
            options[k].setVisibility(texts[k] != null ? View.VISIBLE : View.GONE);
            options[k].setText(letter + ". " + texts[k]);
            // When marked, the right option is green and a wrong choice red; otherwise the choice
            // is blue. In practice, choosing B when C is right paints C green and B red.
            int colour = R.color.white;
            if (marked && letter == correct) colour = R.color.light_green;
            else if (marked && letter == answers[i]) colour = R.color.light_red;
            else if (letter == answers[i]) colour = R.color.light_blue;
            options[k].setBackgroundResource(colour);
        }

        TextView explanation = findViewById(R.id.explanation);
        explanation.setVisibility(marked ? View.VISIBLE : View.GONE);
        if (marked) {
            // An unanswered question reads as not answered rather than wrong.
            int verdict = answers[i] == '-' ? R.string.NotAnswered : answers[i] == correct ? R.string.Correct : R.string.Wrong;
            String text = "<b>" + getString(verdict) + "</b>";
            if (answers[i] != '-') text += "<br>Your answer: " + answers[i];
            text += "<br>" + getString(R.string.answer) + " " + correct + ". " + QParse.getAnswerActual(i);
            if (QParse.getExplanation(i) != null) text += "<br>" + QParse.getExplanation(i);
            explanation.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }

        ((TextView) findViewById(R.id.tPageNumber)).setText(i + "/" + count);
        findViewById(R.id.previous).setEnabled(i > 1);
        findViewById(R.id.next).setEnabled(i < count);
        findViewById(R.id.submit).setVisibility(review || submitted ? View.GONE : View.VISIBLE);
    }

    /** Scores the answers, saves the report and the coins, and ends the resumable session. */
    private void submit() {
        int correct = 0;
        int wrong = 0;
        // Unanswered questions count as neither; with 10 questions, 6 right and 2 wrong, the
        // dialog shows 2 not answered and 6 coins are added.
        for (int i = 1; i <= count; i++) {
            if (answers[i] == '-') continue;
            if (answers[i] == correctLetter(i)) correct++;
            else wrong++;
        }
        // Marking the session as submitted before finish() lets onPause skip saving, so the resume
        // record deleted next is not written again.
        submitted = true;
        chronometer.stop();
        saveAnswers();
        deleteFile(RESUME_FILE);
        // Appends five tab-separated fields, the form that EList reads back; the answers file
        // named here is the one that review mode opens.
        Utils.writeLocalFile(this, EList.REPORTS_FILE, title + "\t" + resource + "\t" + correct + "/" + count
                + "\t" + Utils.now() + "\t" + answersFile + "\n", true);
        Coins.addCoins(this, correct);

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setContentView(R.layout.custom_msgdialog);
        ((TextView) d.findViewById(R.id.msgTitle)).setText(getString(R.string.Score) + " " + correct + "/" + count);
        ((TextView) d.findViewById(R.id.msgText)).setText(getString(R.string.AnswersCorrect) + " " + correct
                + "\n" + getString(R.string.AnswersWrong) + " " + wrong
                + "\n" + getString(R.string.NotAnswered) + " " + (count - correct - wrong));
        Button ok = d.findViewById(R.id.btn1);
        ok.setText(R.string.OK);
        ok.setOnClickListener(v -> {
            d.dismiss();
            finish();
        });
        d.findViewById(R.id.btn2).setVisibility(View.GONE);
        d.show();
    }

    private void saveAnswers() {
        // Writes count letters starting at slot 1, so the file's first character belongs to
        // question 1, as the loading step expects.
        Utils.writeLocalFile(this, answersFile, new String(answers, 1, count), false);
    }

    /** Leaving before Submit keeps the answers and the RESUMEEXAM lines that Options reads. */
    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is kept when there are no questions, in review, or after submission.
        if (count == 0 || review || submitted) return;
        saveAnswers();
        // Whole seconds shown on the chronometer, truncated: 95.8 seconds is saved as 95.
        long spent = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        // Eight lines: title, resource, answers file, current question, count, time saved, mode
        // and seconds spent.
        Utils.writeLocalFile(this, RESUME_FILE, title + "\n" + resource + "\n" + answersFile + "\n" + current
                + "\n" + count + "\n" + Utils.now() + "\n" + (practice ? "MODE_PRACTICE_EXAM" : "MODE_EXAM")
                + "\n" + spent + "\n", false);
    }
}
