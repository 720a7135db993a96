/*
 * Turns quiz text into numbered question groups held in static parallel arrays and serves them
 * through index getters. parseQuestions reads the text line by line, uses line prefixes to set a
 * question, options, answer key, image, category, passage or explanation, and keeps a group only
 * once a Key or Ans line completes it. Each kept group moves the write index up by one, starting
 * at 1. The getters read the latest parse, which overwrites the shared arrays, so they must be
 * called after parseQuestions. Calling parserEnableLogging before a parse makes that parse list
 * image names with no matching raw resource.
 */
package com.soltevel.indiageography;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class QParse {

	private static final String LOG_TAG="QParse";
	/**
	 * Arrays get one extra slot, so group numbers 1 to 201 fit, and slot 0 stays unused because
	 * numbering starts at 1.
	 */
	private static int MAX_ALLOWED_Q = 201;

	/**
	 * Each parse clears these arrays first, so a slot holds only what the text being parsed set,
	 * and the null checks below see no values from an earlier parse.
	 */
	private static String[] para = new String[MAX_ALLOWED_Q+1];
	private static String[] explanation = new String[MAX_ALLOWED_Q+1];
	private static String[] questions = new String[MAX_ALLOWED_Q+1];
	private static String[] category = new String[MAX_ALLOWED_Q+1];
	private static String[] mediapath = new String[MAX_ALLOWED_Q+1];
	private static String[] answerA = new String[MAX_ALLOWED_Q+1];
	private static String[] answerB = new String[MAX_ALLOWED_Q+1];
	private static String[] answerC = new String[MAX_ALLOWED_Q+1];
	private static String[] answerD = new String[MAX_ALLOWED_Q+1];
	private static String[] answerE = new String[MAX_ALLOWED_Q+1];
	/**
	 * Holds the text of the right option copied from answerA to answerE, not its letter.
	 */
	private static String[] answer_actual = new String[MAX_ALLOWED_Q+1];
	/**
	 * Set when the first group has an E option; from then on every group needs an E option to be
	 * kept.
	 */
	private static boolean foundOptionE = false;

	//Missing files logging
	private static String textImgMissing = "";
	/**
	 * Set by parserEnableLogging and used only to look up image resources and label missing-image
	 * entries.
	 */
	private static Context thisContext = null;
	private static String thisFilename=null;
	/**
	 * Stays on only from parserEnableLogging until the end of the next full parse.
	 */
	private static boolean ENABLE_LOGGING = false;


	/**
	 * Arms missing-image logging for the next parse only, because parseQuestions turns the flag
	 * off when it finishes.
	 */
	public static void parserEnableLogging(Context context, String filename) {
		thisContext=context;
		thisFilename=filename;
		textImgMissing = "";
		ENABLE_LOGGING = true;
	}

	/**
	 * HTML text from the latest parse that got past its input checks; it is empty when logging was
	 * off or every image was found.
	 */
	public static String getMissingFilesDetails() {
		return textImgMissing;
	}


	public static int parseQuestions(String runtext) {
		// Null text and text of fewer than three lines both give zero groups before any array or
		// logging state changes.
		if (runtext == null) {
			Log.w(LOG_TAG, "parseQuestions: Empty runtext1 passed");
			return 0;
		}

		// Splits on \n only, so with CRLF text each line keeps its trailing carriage return.
		final String[] fulltext = runtext.split("\n");
		if(fulltext.length < 3) {
			Log.w(LOG_TAG, "parseQuestions: Empty runtext1 passed");
			return 0;
		}

		char[] txtline;
		// n_q is the slot of the group being built. The three flags name which text a continuation
		// line extends, and at most one of them is set at a time.
		int n_q = 1;
		int flagQuesStart = 0;
		String cat = "";
		// Category and passage carry over: each kept group copies the current values, and only a
		// later CAT or PARA line changes them.
		String paragraph = "";
		textImgMissing = "";
		for (String[] slots : new String[][] {para, explanation, questions, category, mediapath,
				answerA, answerB, answerC, answerD, answerE, answer_actual})
			Arrays.fill(slots, null);
		int load_paragraphs = 0;
		int load_explanation = 0;
		QParse.foundOptionE = false;

		for(int i=0; i < fulltext.length ; i++) {
			txtline = fulltext[i].toCharArray();
			// Lines under three characters, blank ones included, are only appended. Keeping them
			// out of the later branches also keeps their txtline[1] reads inside the array.
			if(txtline.length < 3) {

				if(flagQuesStart == 1)
					questions[n_q] += "<br>" + fulltext[i];
				else if(load_paragraphs == 1)
					paragraph +=  "<br>" + fulltext[i];
				else if(load_explanation == 1) {
					// The explanation goes to n_q-1 because Exp lines follow the Key line that
					// already advanced n_q; before any group is kept there is no slot to extend.
					if (n_q > 1) {
						explanation[n_q - 1] += "<br>" + fulltext[i];
					}
				}

			} else if(fulltext[i].regionMatches(0, "** CAT=", 0, 7)) {
				cat = fulltext[i].substring(7).trim();

			} else if(fulltext[i].regionMatches(0, "** PARA=", 0, 8)) {
				// Starting a passage ends any open question or explanation text.
				paragraph = fulltext[i].substring(8).trim();
				load_paragraphs=1;
				flagQuesStart=0;
				load_explanation=0;

			}  else if(fulltext[i].length() > 5 && txtline[0]=='Q'
					&& (txtline[1] >= '0' && txtline[1] <= '9')) {
				/* The Question No is caught */
				flagQuesStart=1;

				// Strips Q, one to three digits and the '.' or ':' after them, so "Q7. Where",
				// "Q12: Where" and "Q105. Where" all keep " Where" with its leading space. Any
				// other form drops three characters, so "Q7 Where" gives "Where".
				if(txtline[2]=='.' || txtline[2]==':')
					questions[n_q] = fulltext[i].substring(3);
				else if(txtline[2] >='0' && txtline[2] <= '9' && (txtline[3]=='.' || txtline[3]==':'))
					questions[n_q] = fulltext[i].substring(4);
				else if(txtline[2] >='0' && txtline[2] <= '9' && (txtline[3] >='0' && txtline[3] <= '9' && (txtline[4]=='.' || txtline[4]==':'))) {
					questions[n_q] = fulltext[i].substring(5);
				} else
					questions[n_q] = fulltext[i].substring(3);

				// The Q line fills slot n_q, so a group that never got a usable Key line is
				// overwritten, though its options stay until new ones replace them.
				load_paragraphs=0;
				load_explanation=0;

			} else if(fulltext[i].regionMatches(0, "Img.", 0, 4)) {
				// The image belongs to the group being built, so an Img line must come before that
				// group's Key line.
				mediapath[n_q] = fulltext[i].substring(4).trim();
				int mLen = mediapath[n_q].length();
				// "Img. map1.png" gives "map1.png", eight characters, cut to "map1"; names of five
				// characters or fewer are kept whole.
				if(mLen > 5) {
					// Drop the 4-character file extension
					mediapath[n_q] = mediapath[n_q].substring(0,mLen-4);

					/* Log all missing image files */
					if(ENABLE_LOGGING) {
						// getIdentifier returns 0 when no raw resource has that name; the entry
						// records the zero-based index of the text line.
						int resid = thisContext.getResources().getIdentifier (mediapath[n_q], "raw", thisContext.getPackageName());
						if(resid==0) {
							textImgMissing += "<br><font color=\"gray\">File: " + thisFilename + " Line " + i + " </font><br>";
							textImgMissing += "<font color=\"red\">Img. " + mediapath[n_q] + "</font><br>";
						}
					}
				}
				// Closes any open text, so lines after the image are not appended anywhere.
				load_paragraphs = 0;
				load_explanation=0;
				flagQuesStart=0;

			} else if((txtline[0]=='A' || txtline[0]=='a') && (txtline[1]=='.' || txtline[1]==':')) {
				// Option A ends the question text. The second-character test keeps "Ans." and
				// "Exp." lines out of the option branches.
				flagQuesStart=0;
				answerA[n_q] = fulltext[i].substring(2).trim();
				load_explanation=0;
			} else if((txtline[0]=='B' || txtline[0]=='b') && (txtline[1]=='.' || txtline[1]==':')) {
				// Options B to D leave the flags alone because the A line has already closed the
				// question.
				answerB[n_q] = fulltext[i].substring(2).trim();
			} else if((txtline[0]=='C' || txtline[0]=='c') && (txtline[1]=='.' || txtline[1]==':')) {
				answerC[n_q] = fulltext[i].substring(2).trim();
			} else if((txtline[0]=='D' || txtline[0]=='d') && (txtline[1]=='.' || txtline[1]==':')) {
				answerD[n_q] = fulltext[i].substring(2).trim();
			} else if((txtline[0]=='E' || txtline[0]=='e') && (txtline[1]=='.' || txtline[1]==':')) {
				if(n_q == 1)
					QParse.foundOptionE = true;
				// An E option is stored even when the first group had none, and is then used only
				// if the key picks E.
				answerE[n_q] = fulltext[i].substring(2).trim();
			} else if (fulltext[i].trim().startsWith("Exp.") && n_q > 1) {
				explanation[n_q-1] = fulltext[i].substring(4).trim();
				load_explanation=1;
				flagQuesStart=0;
				load_paragraphs=0;
			} else if(fulltext[i].regionMatches(0, "Key.", 0, 4) || fulltext[i].regionMatches(0, "Ans.", 0, 4)) {
				// A key is ignored until options A to D of this group are all set.
				if(answerA[n_q]!=null && answerB[n_q]!=null && answerC[n_q]!=null && answerD[n_q]!=null) {
					// The first of a to e on the rest of the line is the key, so "Ans. B (Bay)"
					// selects B. Choosing E while answerE at this slot is null leaves the group
					// without an answer, so it is not saved.
					String ans_Type = fulltext[i].substring(4).replaceAll("[^a-eA-E]", "");
					if(ans_Type.length() > 1)
						ans_Type = ans_Type.substring(0, 1);
					if(ans_Type.contains("a") || ans_Type.contains("A"))
						answer_actual[n_q] = answerA[n_q];
					else if(ans_Type.contains("b") || ans_Type.contains("B"))
						answer_actual[n_q] = answerB[n_q];
					else if(ans_Type.contains("c") || ans_Type.contains("C"))
						answer_actual[n_q] = answerC[n_q];
					else if(ans_Type.contains("d") || ans_Type.contains("D"))
						answer_actual[n_q] = answerD[n_q];
					else if(ans_Type.contains("e") || ans_Type.contains("E"))
						answer_actual[n_q] = answerE[n_q];

					/* Save a complete Question group in a separate array index */

					if(questions[n_q] != null && answerA[n_q] != null && answerB[n_q] != null && answerC[n_q] != null && answerD[n_q] != null && answer_actual[n_q] != null ) {

						// When E is required, a group without it stays unkept and the next Q line
						// reuses its slot.
						if(!QParse.foundOptionE || answerE[n_q]!=null) {
							// Copies the current category and passage, then advances n_q so the
							// next group writes to a fresh slot.
							category[n_q] = cat;
							para[n_q] = paragraph;
							n_q++;
						}
					}
				}
			} else {
				/* Add the following lines to Question or Paragraph or Explanation */
				if (flagQuesStart == 1) {
					// Continuation lines are joined with an HTML line break.
					questions[n_q] += "<br>";
					questions[n_q] += fulltext[i];
				} else if (load_paragraphs == 1) {
					// Passage lines here need more than three characters, so a three-character
					// line is dropped from a passage but kept in a question or explanation.
					if (fulltext[i].length() > 3) {
						paragraph += "<br>";
						paragraph += fulltext[i];
					}
				} else if (load_explanation == 1) {
					if (n_q > 1) {
						// HTML tag names ignore case, so "<bR>" breaks the line like "<br>".
						explanation[n_q - 1] += "<bR>";
						explanation[n_q - 1] += fulltext[i];
					}
				}
			}


		}

		ENABLE_LOGGING = false;
		// n_q points at the next free slot, so the count of kept groups is n_q - 1, and valid
		// indices run from 1 to that count.
		return (n_q - 1);
	}

	/* Read what parseQuestions stored for question group i, 1 to the returned count. */
	public static String getQuestion(int i) { return questions[i]; }
	/**
	 * Slots past the returned count are null, or hold a partial group left by text after the last
	 * Key or Ans line.
	 */
	public static String getAnswerA(int i) { return answerA[i]; }
	public static String getAnswerB(int i) { return answerB[i]; }
	public static String getAnswerC(int i) { return answerC[i]; }
	public static String getAnswerD(int i) { return answerD[i]; }
	public static String getAnswerE(int i) { return answerE[i]; }
	/** The text of the right option, as the Key or Ans line chose it. */
	public static String getAnswerActual(int i) { return answer_actual[i]; }
	/**
	 * Null for a group that had no Exp line after its Key line.
	 */
	public static String getExplanation(int i) { return explanation[i]; }
	/**
	 * Empty when no CAT line came before the group was kept.
	 */
	public static String getCategory(int i) { return category[i]; }
	/**
	 * Empty when no PARA line came before; otherwise the passage text joined with <br>.
	 */
	public static String getPara(int i) { return para[i]; }
	/**
	 * The image name without its last four characters, or null when the group had no Img line.
	 */
	public static String getMediaPath(int i) { return mediapath[i]; }

}
