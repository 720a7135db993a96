/*
 * Drives the link entries of the options screen and checks the intents they start. Video and app
 * entries open a list whose clicked row starts a view of its link. Rate us opens a dialog whose
 * buttons either close it or open this app's store page. Share starts a chooser around a send
 * intent. Each check reads intents off the starting screen's shadow, which hands each started
 * intent out only once.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.clickRow;
import static com.soltevel.indiageography.Screens.latestDialog;
import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.row;
import static com.soltevel.indiageography.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Videos, more apps, rate us and share. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndLinksTest {

    private Options options;

    @Before
    public void start() {
        // The premium flag is static, so it is reset before the screen is built, keeping a value
        // left by another test out of this one.
        Options.mIsPremium = false;
        options = Robolectric.setupActivity(Options.class);
    }

    private static Intent started(Activity activity) {
        // Takes the earliest intent the screen started and not yet taken, or null when there is
        // none; the null case lets a test prove a button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoRowsHandTheirLinkToTheViewer() {
        options.findViewById(R.id.lVideo).performClick();
        ListVideos videos = next(options, ListVideos.class);
        assertEquals(options.getString(R.string.sVideo), text(videos, R.id.heading));
        ListView list = videos.findViewById(R.id.list);
        assertEquals("Rivers of India", row(list, 1, R.id.tTitle));
        // The row's description is the very link the click must hand on, with spaces written as
        // %20, so it is read once and compared with the started intent's data.
        String link = row(list, 1, R.id.tDesc);
        assertEquals("https://www.youtube.com/results?search_query=Rivers%20of%20India", link);
        clickRow(list, 1);
        Intent view = started(videos);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    @Test
    public void appRowsOpenTheirStoreLink() {
        options.findViewById(R.id.lBUT19).performClick();
        ListApps apps = next(options, ListApps.class);
        ListView list = apps.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("World atlas apps", row(list, 1, R.id.tTitle));
        clickRow(list, 1);
        Intent view = started(apps);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=world%20atlas&c=apps", view.getDataString());
    }

    @Test
    public void rateUsOpensThisAppsStorePageOrCloses() {
        options.findViewById(R.id.lBUT18).performClick();
        Dialog rate = latestDialog();
        assertEquals(options.getString(R.string.RateUs), text(rate, R.id.msgTitle));
        rate.findViewById(R.id.btn2).performClick();
        assertFalse(rate.isShowing());
        assertNull(started(options));

        // The first dialog was closed, so the entry is clicked again and the latest dialog is the
        // new one, whose first button opens the store.
        options.findViewById(R.id.lBUT18).performClick();
        latestDialog().findViewById(R.id.btn1).performClick();
        Intent store = started(options);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.soltevel.indiageography", store.getDataString());
    }

    @Test
    public void shareSendsTheAppsLink() {
        options.findViewById(R.id.lBUT21).performClick();
        latestDialog().findViewById(R.id.btn1).performClick();
        Intent chooser = started(options);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT; this typed form of
        // getParcelableExtra needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is fixed, so any wording before the store link is left
        // free.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.soltevel.indiageography"));
    }
}
