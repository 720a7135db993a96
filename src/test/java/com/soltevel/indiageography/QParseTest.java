/*
 * Feeds small quiz texts straight to QParse's static parser and reads the results back by 1-based
 * question number. group builds a well-formed question: a Q line, options A to D and the given key
 * line.
 */
package com.soltevel.indiageography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quiz format rules that taking a quiz rests on. */
@RunWith(RobolectricTestRunner.class)
public class QParseTest {

    private static String group(int n, String key) {
        return "Q" + n + ". Question " + n + "\nA. one\nB. two\nC. three\nD. four\n" + key + "\n";
    }

    @Test
    public void keyAndAnsLinesChooseTheAnswerAndExpLinesFollowTheirGroup() {
        String text = "** CAT=Rivers\n" + group(1, "Key. C") + "Exp. First reason.\nmore of it\n"
                + group(2, "Ans. D") + "Exp. Second reason.\n";
        // Key and Ans lines both set the answer. An Exp line and the untagged line after it are
        // joined with <bR>. The CAT header gives the category, and the question keeps the text
        // after its Q tag, leading space included.
        assertEquals(2, QParse.parseQuestions(text));
        assertEquals("three", QParse.getAnswerActual(1));
        assertEquals("four", QParse.getAnswerActual(2));
        assertEquals("First reason.<bR>more of it", QParse.getExplanation(1));
        assertEquals("Second reason.", QParse.getExplanation(2));
        assertEquals("Rivers", QParse.getCategory(2));
        assertEquals(" Question 2", QParse.getQuestion(2));
    }

    @Test
    public void aGroupWithoutKeyIsNotCountedAndItsSlotIsReused() {
        String text = group(1, "Key. A") + "Q2. Unfinished\nA. x\nB. y\nC. z\nD. w\n" + group(3, "Key. B");
        // Q2 has no key, so only two questions count and Q3 is stored as question 2. A lone key
        // line yields none.
        assertEquals(2, QParse.parseQuestions(text));
        assertEquals(" Question 3", QParse.getQuestion(2));
        assertEquals("two", QParse.getAnswerActual(2));
        assertEquals(0, QParse.parseQuestions("Key. A\n"));
    }

    @Test
    public void anEOptionInTheFirstQuestionIsRequiredOfEveryLaterOne() {
        String text = "Q1. Five options\nA. a\nB. b\nC. c\nD. d\nE. e\nKey. E\n"
                + group(2, "Key. A")
                + "Q3. Five again\nA. a3\nB. b3\nC. c3\nD. d3\nE. e3\nKey. B\n";
        // Because Q1 has an E option, Q2 without one is dropped and Q3 becomes question 2. A parse
        // whose first question has no E leaves getAnswerE null.
        assertEquals(2, QParse.parseQuestions(text));
        assertEquals("e", QParse.getAnswerActual(1));
        assertEquals("b3", QParse.getAnswerActual(2));
        assertEquals(2, QParse.parseQuestions(group(1, "Key. A") + group(2, "Key. B")));
        assertNull(QParse.getAnswerE(1));
    }

    @Test
    public void aParseKeepsNothingOfAnEarlierOne() {
        QParse.parseQuestions("Img. map_of_india.png\n" + group(1, "Key. A") + "Exp. Why.\n" + group(2, "Key. B"));
        // A question without a D option is not counted. After it, a fresh parse keeps no image or
        // explanation from the first text.
        assertEquals(0, QParse.parseQuestions("Q1. No D option\nA. a\nB. b\nC. c\nKey. A\n"));
        assertEquals(1, QParse.parseQuestions(group(1, "Key. B")));
        assertNull(QParse.getMediaPath(1));
        assertNull(QParse.getExplanation(1));
    }

    @Test
    public void imagesWithoutARawResourceAreLogged() {
        QParse.parserEnableLogging(RuntimeEnvironment.getApplication(), "quiz_x");
        String text = "Img. img_geo_delt.png\n" + group(1, "Key. A") + "Img. no_such_map.png\n" + group(2, "Key. A");
        assertEquals(2, QParse.parseQuestions(text));
        assertEquals("img_geo_delt", QParse.getMediaPath(1));
        String missing = QParse.getMissingFilesDetails();
        assertTrue(missing.contains("File: quiz_x Line 7"));
        assertTrue(missing.contains("Img. no_such_map"));
        assertFalse(missing.contains("img_geo_delt"));
    }
}
