/*
 * Serves two levels from one activity. Without a QuizSet extra, it lists the sets sent as numbered
 * extras and, on a tap, finds the set's index by name and starts itself again with that index.
 * With QuizSet, it lists that index's quizzes from the parallel arrays and, after a mode choice,
 * opens ExamPage.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The quiz sets that Options passes as numbered extras (setN, logoN, addN). A set opens this
 * screen again with "QuizSet", which lists that set's quizzes from QPConfig; a quiz asks Practice
 * or Exam and opens ExamPage.
 */
public class SetList extends Activity {

    /** The set names, in the order of the quiz arrays below: seven Indian sets, then three world sets. */
    private static final int[] SET_NAMES = {
            R.string.SetIndGeo1, R.string.SetIndGeo2, R.string.SetIndGeo3, R.string.SetIndGeo4,
            R.string.SetIndGeo5, R.string.SetIndGeo6, R.string.SetIndGeo7,
            R.string.SetWorldGeo1, R.string.SetWorldGeo2, R.string.SetWorldGeo3};
    /**
     * Quiz titles for each set, in the same order as SET_NAMES and QPConfig.RandPick, whose rows
     * hold the matching raw resource names.
     */
    private static final String[][] TITLES = {
            QPConfig.QTitle_GKG1, QPConfig.QTitle_GKG2, QPConfig.QTitle_GKG3, QPConfig.QTitle_GKG4,
            QPConfig.QTitle_GKG5, QPConfig.QTitle_GKG6, QPConfig.QTitle_GKG7,
            QPConfig.QTitle_WGEO1, QPConfig.QTitle_WGEO2, QPConfig.QTitle_WGEO3};
    /**
     * Question counts for each set, shown beside each title; each row is indexed like TITLES.
     */
    private static final String[][] COUNTS = {
            QPConfig.qCount_GKG1, QPConfig.qCount_GKG2, QPConfig.qCount_GKG3, QPConfig.qCount_GKG4,
            QPConfig.qCount_GKG5, QPConfig.qCount_GKG6, QPConfig.qCount_GKG7,
            QPConfig.qCount_WGEO1, QPConfig.qCount_WGEO2, QPConfig.qCount_WGEO3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_list);
        ListView list = findViewById(R.id.list);
        List<Map<String, String>> rows = new ArrayList<>();
        // -1 when the extra is absent marks the first level, the list of sets.
        int quizSet = getIntent().getIntExtra("QuizSet", -1);

        if (quizSet < 0) {
            final List<String> sets = new ArrayList<>();
            // Reads set1, set2 and so on, stopping at the first missing number, so a gap ends the
            // list.
            for (int n = 1; getIntent().getStringExtra("set" + n) != null; n++) {
                String set = getIntent().getStringExtra("set" + n);
                sets.add(set);
                // The add extra is appended to the set name for the row title, and the logo extra
                // fills the image view through the adapter.
                Map<String, String> row = Utils.row(set + getIntent().getStringExtra("add" + n), null);
                row.put("logo", getIntent().getStringExtra("logo" + n));
                rows.add(row);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                for (int k = 0; k < SET_NAMES.length; k++) {
                    // The index is found by comparing the shown name with each set-name string; a
                    // name that matches none opens nothing.
                    if (getString(SET_NAMES[k]).equals(sets.get(position))) {
                        Intent i = new Intent(this, SetList.class);
                        i.putExtra("QuizSet", k);
                        i.putExtra("Title", sets.get(position));
                        startActivity(i);
                        break;
                    }
                }
            });
            list.setAdapter(new SimpleAdapter(this, rows, R.layout.single_item,
                    new String[]{"title", "logo"}, new int[]{R.id.tTitle, R.id.imgLogo}));
        } else {
            ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("Title"));
            // The same index selects titles, counts and resources, so the three arrays must stay
            // in step row by row.
            final String[] titles = TITLES[quizSet];
            final String[] resources = QPConfig.RandPick[quizSet];
            // A row reads, for example, a title with "25 QA" beneath it.
            for (int i = 0; i < titles.length; i++) rows.add(Utils.row(titles[i], COUNTS[quizSet][i] + " QA"));
            list.setOnItemClickListener((parent, view, position, id) -> chooseMode(titles[position], resources[position]));
            list.setAdapter(Utils.rowAdapter(this, rows, R.layout.single_item));
        }
    }

    private void chooseMode(final String title, final String resource) {
        // Practice and the timed exam differ only in the Mode extra that openQuiz adds.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ChooseQuizMode)
                .setMessage(title)
                .setPositiveButton(R.string.Practice, (dialog, which) -> openQuiz(title, resource, true))
                .setNegativeButton(R.string.TimedMode, (dialog, which) -> openQuiz(title, resource, false))
                .show();
    }

    private void openQuiz(String title, String resource, boolean practice) {
        Intent i = new Intent(this, ExamPage.class);
        i.putExtra("Title", title);
        i.putExtra("ResourceID", resource);
        // Without the Mode extra, ExamPage runs as an exam and keeps answers hidden until Submit.
        if (practice) i.putExtra("Mode", "Practice");
        startActivity(i);
    }
}
