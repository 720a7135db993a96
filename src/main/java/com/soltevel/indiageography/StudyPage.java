/*
 * Shows a study text: the Title extra goes into tTitle, and the raw resource named by the
 * ResourceID extra is read with Utils.readRaw and rendered as legacy-mode HTML in tText.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows an ebook: the raw resource named by "ResourceID", under "Title".
 */
public class StudyPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_page);
        ((TextView) findViewById(R.id.tTitle)).setText(getIntent().getStringExtra("Title"));
        String text = Utils.readRaw(this, getIntent().getStringExtra("ResourceID"));
        TextView book = findViewById(R.id.tText);
        // readRaw returns null for a missing name, an unknown resource or a read error, so the
        // Problem string is shown.
        if (text == null) book.setText(R.string.Problem);
        else book.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
