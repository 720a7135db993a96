package com.soltevel.indiageography;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.SimpleAdapter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the screens: network and premium state, and the app's files.
 */
public class Utils {

    private static final String LOG_TAG = "Utils";

    public static boolean isNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean stringCompare(String first, String second) {
        return first != null && first.equals(second);
    }

    public static boolean isPRO(Context context) {
        return ActivateKey.checkPremiumFile(context);
    }

    /** Writes text to a file of the app's own, replacing it or appending to it. */
    public static void writeLocalFile(Context context, String fileName, String text, boolean append) {
        try (FileOutputStream fos = context.openFileOutput(fileName, append ? Context.MODE_APPEND : Context.MODE_PRIVATE)) {
            fos.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(LOG_TAG, "writeLocalFile: " + fileName, e);
        }
    }

    /** The text of the raw resource with this name, or null when the app has none. */
    public static String readRaw(Context context, String name) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) return null;
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(LOG_TAG, "readRaw: " + name, e);
            return null;
        }
    }

    public static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date());
    }

    public static Map<String, String> row(String title, String desc) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("desc", desc);
        return row;
    }

    /** A list adapter that shows each row's "title" and "desc" in the row layout's tTitle and tDesc. */
    public static SimpleAdapter rowAdapter(Context context, List<Map<String, String>> rows, int rowLayout) {
        return new SimpleAdapter(context, rows, rowLayout, new String[]{"title", "desc"}, new int[]{R.id.tTitle, R.id.tDesc});
    }
}
