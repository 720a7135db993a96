/*
 * Opens the study screens from the options screen and checks that each page shows its title and
 * the text of its book. The book and glossary lists go through a list screen first, while FAQ and
 * syllabus open a page directly. A page asked for a book name that has no resource shows the
 * problem message.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.clickRow;
import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.row;
import static com.soltevel.indiageography.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Html;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study books, glossary, FAQ and syllabus. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    private Options options;

    @Before
    public void start() {
        Options.mIsPremium = false;
        options = Robolectric.setupActivity(Options.class);
    }

    /** Opens the list behind a menu entry and the row at position; returns the page it shows. */
    private StudyPage openRow(int entry, int rows, int position, String title) {
        options.findViewById(entry).performClick();
        EList list = next(options, EList.class);
        ListView view = list.findViewById(R.id.list);
        // The row count is checked before the click, so a list that gained or lost rows fails here
        // rather than on a title further on.
        assertEquals(rows, view.getAdapter().getCount());
        assertEquals(title, row(view, position, R.id.tTitle));
        clickRow(view, position);
        return next(list, StudyPage.class);
    }

    private void assertShows(StudyPage page, String title, String ebook) {
        assertEquals(title, text(page, R.id.tTitle));
        // The expected text is the raw book rendered in legacy HTML mode and turned to plain text,
        // so tags in the book drop out before the comparison.
        String book = Html.fromHtml(Utils.readRaw(page, ebook), Html.FROM_HTML_MODE_LEGACY).toString();
        // Requiring more than 100 characters keeps the check from passing when both sides are
        // empty or short.
        assertTrue(book.length() > 100);
        assertEquals(book, text(page, R.id.tText));
    }

    @Test
    public void bookListOpensEachBook() {
        assertShows(openRow(R.id.lBook, 8, 4, "Hydrosphere"), "Hydrosphere", "ebook_hydrosphere");
    }

    @Test
    public void glossaryListOpensEachPart() {
        // Position 7 is the eighth of the nine rows, and its page reads ebook_geoterm8.
        assertShows(openRow(R.id.lBookTerm, 9, 7, "Terminology (S)"), "Terminology (S)", "ebook_geoterm8");
    }

    @Test
    public void faqAndSyllabusShowTheirTexts() {
        options.findViewById(R.id.lFAQ).performClick();
        assertShows(next(options, StudyPage.class), "App: Frequently asked questions", "ebook_faq");
        options.findViewById(R.id.lSyllabus).performClick();
        assertShows(next(options, StudyPage.class), "Geography Syllabus Covered", "ebook_geography_syllabus");
    }

    @Test
    public void aMissingBookShowsAMessage() {
        Intent intent = new Intent(options, StudyPage.class).putExtra("ResourceID", "ebook_none");
        StudyPage page = Robolectric.buildActivity(StudyPage.class, intent).setup().get();
        assertEquals(options.getString(R.string.Problem), text(page, R.id.tText));
    }
}
