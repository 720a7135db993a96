/*
 * Builds one message dialog from a shared layout, choosing the title, the text and the first
 * button's action by a numeric type; the second button cancels by default and is hidden where only
 * one answer fits.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The app's message dialogs, by number: 4 internet required, 6 share, 7 rate us.
 */
public class CustomDialog {

    public static void showDialog(final Activity activity, int type) {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.custom_msgdialog);
        TextView t = d.findViewById(R.id.msgTitle);
        TextView m = d.findViewById(R.id.msgText);
        Button btn1 = d.findViewById(R.id.btn1);
        Button btn2 = d.findViewById(R.id.btn2);
        // The second button dismisses by default; any type not handled below keeps this and the
        // layout's own texts.
        btn2.setText(R.string.NotNow);
        btn2.setOnClickListener(v -> d.cancel());

        switch (type) {
            case 4:
                t.setText(R.string.InternetRequired);
                m.setText(R.string.MSG_ProWorksWithoutNet);
                btn1.setText(R.string.OK);
                btn1.setOnClickListener(v -> d.cancel());
                // The internet notice needs only an OK, so the Not Now button is removed.
                btn2.setVisibility(View.GONE);
                break;
            case 6:
                t.setText(R.string.Share);
                m.setText(R.string.EncourageUs);
                btn1.setText(R.string.Share);
                btn1.setOnClickListener(v -> {
                    // Sends plain text holding the app name and a store page link built from the
                    // package name, through the system chooser so the user picks the sharing app.
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                            + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.Share)));
                    // The dialog closes once the share sheet has been started.
                    d.cancel();
                });
                break;
            case 7:
                t.setText(R.string.RateUs);
                m.setText(R.string.Encourage_Five_Stars);
                btn1.setText(R.string.YesRate5);
                btn1.setOnClickListener(v -> {
                    // The market scheme opens this package's page in the store app.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    d.cancel();
                });
                break;
        }
        d.show();
    }
}
