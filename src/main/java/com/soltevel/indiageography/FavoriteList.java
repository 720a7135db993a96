/*
 * Stores favourite questions by appending one line per question to a local file, and lists them,
 * each with its answer.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The questions saved with ExamPage's favourite button, each with its answer.
 */
public class FavoriteList extends Activity {

    /** One line a question: its text and its correct answer, tab separated. */
    private static final String FAVORITES_FILE = "FAVORITES";

    static void addFavorite(Context context, String question, String answer) {
        // Appends without checking for an existing entry, so saving the same question twice lists
        // it twice.
        Utils.writeLocalFile(context, FAVORITES_FILE, question + "\t" + answer + "\n", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list);
        ListView list = findViewById(R.id.list);
        // When no line is kept, the message view shows in place of the list.
        list.setEmptyView(findViewById(R.id.tMessage));
        List<Map<String, String>> rows = new ArrayList<>();
        String saved = Options.readLocalFile(this, FAVORITES_FILE);
        if (saved != null) {
            for (String line : saved.split("\n")) {
                String[] parts = line.split("\t");
                // Lines with other than two tab-separated fields are skipped, such as one whose
                // question text held a tab.
                if (parts.length == 2) rows.add(Utils.row(parts[0], getString(R.string.answer) + " " + parts[1]));
            }
        }
        list.setAdapter(Utils.rowAdapter(this, rows, R.layout.fav_text));
    }
}
