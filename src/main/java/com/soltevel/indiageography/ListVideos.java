package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The videos that ship with the app, one a topic of R.array.SUBJECTS, each a YouTube search for
 * its title. A row hands its link to the YouTube app or the browser.
 */
public class ListVideos extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_videos);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("Video"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.SUBJECTS))
            rows.add(Utils.row(title, "https://www.youtube.com/results?search_query=" + Uri.encode(title)));
        ListView list = findViewById(R.id.list);
        list.setAdapter(Utils.rowAdapter(this, rows, R.layout.video_list));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rows.get(position).get("desc")))));
    }
}
