package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app entries that ship with the app: the names of R.array.MORE_APP_CATEGORY with the store
 * links of R.array.MORE_APP_CLASS. A row opens its store link.
 */
public class ListApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_apps);
        String[] names = getResources().getStringArray(R.array.MORE_APP_CATEGORY);
        String[] links = getResources().getStringArray(R.array.MORE_APP_CLASS);
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) rows.add(Utils.row(names[i], links[i]));
        ListView list = findViewById(R.id.list);
        list.setAdapter(Utils.rowAdapter(this, rows, R.layout.e_single));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position]))));
    }
}
