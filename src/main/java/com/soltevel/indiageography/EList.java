/*
 * Shows one of two lists in a single screen, chosen by intent extras: the saved exam reports, read
 * from the file that ExamPage appends to, which reopen ExamPage in review mode; or study titles
 * from QPConfig, which open StudyPage.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of books or glossary parts ("Study" holds qBook1 or qBook2), or of the saved exam
 * reports ("Reports" is "True").
 */
public class EList extends Activity {

    /** One line a submitted exam: title, quiz resource, score, date and answers file, tab separated. */
    static final String REPORTS_FILE = "REPORTS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_list);
        TextView heading = findViewById(R.id.heading);
        ListView list = findViewById(R.id.list);
        // The message view replaces the list whenever no row is added, as when no reports file
        // exists yet.
        list.setEmptyView(findViewById(R.id.tMessage));
        List<Map<String, String>> rows = new ArrayList<>();

        if (Utils.stringCompare(getIntent().getStringExtra("Reports"), "True")) {
            heading.setText(R.string.Reports);
            final List<String[]> reports = new ArrayList<>();
            String saved = Options.readLocalFile(this, REPORTS_FILE);
            if (saved != null) {
                for (String line : saved.split("\n")) {
                    String[] parts = line.split("\t");
                    // Only lines with exactly five fields become reports; inserting each at the
                    // front reverses the append order, so the latest submission is listed first.
                    if (parts.length == 5) reports.add(0, parts);
                }
            }
            // Each row shows the title, then the score such as 7/10 and the saved date.
            for (String[] report : reports) rows.add(Utils.row(report[0], report[2] + "    " + report[3]));
            list.setOnItemClickListener((parent, view, position, id) -> {
                // Positions follow the reversed list, so the tapped row's own answers file goes to
                // ExamPage as Review.
                String[] report = reports.get(position);
                Intent i = new Intent(this, ExamPage.class);
                i.putExtra("Title", report[0]);
                i.putExtra("ResourceID", report[1]);
                i.putExtra("Review", report[4]);
                startActivity(i);
            });
        } else {
            String study = getIntent().getStringExtra("Study");
            heading.setText(study);
            // Any study value other than the first book title falls to the glossary arrays.
            boolean books = Utils.stringCompare(study, getString(R.string.qBook1));
            final String[] titles = books ? QPConfig.STitle1 : QPConfig.STitle2;
            final String[] resources = books ? QPConfig.resSTUDY1 : QPConfig.resSTUDY2;
            // The row count comes from QPConfig's count, not from the length of the title array.
            int count = books ? QPConfig.STUDY1_COUNT : QPConfig.STUDY2_COUNT;
            for (int i = 0; i < count; i++) rows.add(Utils.row(titles[i], ""));
            list.setOnItemClickListener((parent, view, position, id) -> {
                Intent i = new Intent(this, StudyPage.class);
                i.putExtra("ResourceID", resources[position]);
                i.putExtra("Title", titles[position]);
                startActivity(i);
            });
        }
        list.setAdapter(Utils.rowAdapter(this, rows, R.layout.e_single));
    }
}
