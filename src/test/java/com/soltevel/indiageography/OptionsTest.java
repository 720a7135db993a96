/*
 * Starts the menu unpaid and checks its fixed content. It expects fourteen entries, each shown and
 * clickable with a non-empty text label as its last child. It also checks the promo marquee, a
 * zero coin count, the new-quiz badge on Daily, and a visible ad area and ad view.
 */
package com.soltevel.indiageography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Before
    public void reset() {
        // mIsPremium is a static flag, so each test resets it to start unpaid.
        Options.mIsPremium = false;
    }

    @Test
    public void menuShowsEntriesMarqueeCoinsBadgeAndAdArea() {
        Options options = Robolectric.setupActivity(Options.class);
        int[] entries = {R.id.lIndGeo, R.id.lWorldGeo, R.id.lDaily, R.id.lBook, R.id.lBookTerm, R.id.lBUT14,
                R.id.lBUT17, R.id.lVideo, R.id.lFAQ, R.id.lSyllabus, R.id.lPro, R.id.lBUT18, R.id.lBUT21, R.id.lBUT19};
        for (int id : entries) {
            LinearLayout entry = options.findViewById(id);
            assertTrue(entry.isShown());
            assertTrue(entry.hasOnClickListeners());
            // An entry passes only if its last child is a TextView with some text.
            TextView label = (TextView) entry.getChildAt(entry.getChildCount() - 1);
            assertTrue(label.getText().length() > 0);
        }
        assertEquals(options.getString(R.string.marquee_promo),
                ((TextView) options.findViewById(R.id.tMarqueeText)).getText().toString());
        // A fresh install has no coins yet.
        assertEquals("0", ((TextView) options.findViewById(R.id.topCoins)).getText().toString());
        assertEquals(R.drawable.logo_parnew,
                shadowOf(((ImageView) options.findViewById(R.id.bDaily)).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, options.findViewById(R.id.ll_advertising).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.adView).getVisibility());
    }
}
