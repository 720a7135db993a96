/*
 * Holds static tables for study and quiz screens, one group of parallel arrays per set, where the
 * same index gives a title, a resource name and a count. Study sets pair a title with an ebook
 * resource name, and quiz sets pair a title with a question-paper resource name and a question
 * count. RandPick collects the ten quiz resource arrays into one table. Every field is public,
 * static and not final, so any caller can read or replace it, and each set depends on its arrays
 * keeping the same order.
 */
package com.soltevel.indiageography;

/**
 * Has only static fields, so callers use it through the class name and never need an instance.
 */
public class QPConfig {

	
	/**
	 * Number of study entries; it equals the eight elements of STitle1 and resSTUDY1, so a loop
	 * bounded by it stays inside both arrays.
	 */
	public static int STUDY1_COUNT = 8;
	/**
	 * Index i names the book whose resource is resSTUDY1[i], so "The Earth" at index 1 goes with
	 * "ebook_earth".
	 */
	public static String[] STitle1 = {
		"Indian Geography",
		"The Earth",
		"Physical Geography",
		"Geo Components",
		"Hydrosphere",
		"Continents and Regions",
		"Earthquakes, Volcanoes, Fossils",
		"Quick Facts"
	};
	
	/**
	 * Resource names written without a file extension, in the same order as STitle1.
	 */
	public static String[] resSTUDY1 = {
		"ebook_indian_geography",
		"ebook_earth",
		"ebook_physical_geography",
		"ebook_components",
		"ebook_hydrosphere",
		"ebook_continents",
		"ebook_earthquakes",
		"ebook_halloffame"
	};	
	
	/**
	 * One empty string per study entry; this set keeps no count text.
	 */
	public static String[] countSTUDY1 = {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};
	
		
	/**
	 * Counts the nine terminology entries of STitle2 and resSTUDY2.
	 */
	public static int STUDY2_COUNT = 9;
	/**
	 * Titles are split by starting letters; index 3, "Terminology (F, G)", goes with
	 * "ebook_geoterm4".
	 */
	public static String[] STitle2 = {
		"Terminology (A, B)",
		"Terminology (C)",
		"Terminology (D, E)",
		"Terminology (F, G)",
		"Terminology (H, I, J, K, L)",
		"Terminology (M, N, O, P)",
		"Terminology (Q, R)",
		"Terminology (S)",
		"Terminology (T, U, V, W, X, Y, Z)"
	};
	
	/**
	 * Names are numbered from 1 while the array index starts at 0, so index i holds
	 * "ebook_geoterm" followed by i+1.
	 */
	public static String[] resSTUDY2 = {
		"ebook_geoterm1",
		"ebook_geoterm2",
		"ebook_geoterm3",
		"ebook_geoterm4",
		"ebook_geoterm5",
		"ebook_geoterm6",
		"ebook_geoterm7",
		"ebook_geoterm8",
		"ebook_geoterm9"
	};	
	
	/**
	 * Empty count text for the terminology entries; indices 0 to 8 line up with STitle2.
	 */
	public static String[] countSTUDY2 = {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};
	
	
	/* Quiz Questions Tests */
	
	public static int QP_COUNT_GKG1 = 10;
		
	/**
	 * Ten titles, as QP_COUNT_GKG1 states; index i goes with resQP_GKG1[i] and qCount_GKG1[i].
	 */
	public static String[] QTitle_GKG1 = {
		"Ind Geo Quiz 1",
		"Ind Geo Quiz 2",
		"Ind Geo Quiz 3",
		"Ind Geo Quiz 4",
		"Ind Geo Quiz 5",
		"Ind Geo Quiz 6",
		"Ind Geo Quiz 7",
		"Ind Geo Quiz 8",
		"Ind Geo Quiz 9",
		"Ind Geo Quiz 10"
	};
	
	/**
	 * "ind_geography1" at index 0 backs "Ind Geo Quiz 1".
	 */
	public static String[] resQP_GKG1 = {
		"ind_geography1",
		"ind_geography2",
		"ind_geography3",
		"ind_geography4",
		"ind_geography5",
		"ind_geography6",
		"ind_geography7",
		"ind_geography8",
		"ind_geography9",
		"ind_geography10"
	};
	
	/**
	 * Question counts are held as text, 25 per quiz, so code that needs a number must parse them,
	 * for example with Integer.parseInt.
	 */
	public static String[] qCount_GKG1 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
		
	/**
	 * Each later quiz set has the same shape as the first: ten titles, ten resource names and ten
	 * counts.
	 */
	public static int QP_COUNT_GKG2 = 10;
	
	/**
	 * Titles continue the numbering, so index 0 here is quiz 11.
	 */
	public static String[] QTitle_GKG2 = {
		"Ind Geo Quiz 11",
		"Ind Geo Quiz 12",
		"Ind Geo Quiz 13",
		"Ind Geo Quiz 14",
		"Ind Geo Quiz 15",
		"Ind Geo Quiz 16",
		"Ind Geo Quiz 17",
		"Ind Geo Quiz 18",
		"Ind Geo Quiz 19",
		"Ind Geo Quiz 20"
	};
	
	
	/**
	 * Quiz number and resource number are equal in this series, up to quiz 30.
	 */
	public static String[] resQP_GKG2 = {
		"ind_geography11",
		"ind_geography12",
		"ind_geography13",
		"ind_geography14",
		"ind_geography15",
		"ind_geography16",
		"ind_geography17",
		"ind_geography18",
		"ind_geography19",
		"ind_geography20"
	};
	
	/**
	 * Each quiz of the second set also holds 25 questions.
	 */
	public static String[] qCount_GKG2 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	
	public static int QP_COUNT_GKG3 = 10;
	
	public static String[] QTitle_GKG3 = {
		"Ind Geo Quiz 21",
		"Ind Geo Quiz 22",
		"Ind Geo Quiz 23",
		"Ind Geo Quiz 24",
		"Ind Geo Quiz 25",
		"Ind Geo Quiz 26",
		"Ind Geo Quiz 27",
		"Ind Geo Quiz 28",
		"Ind Geo Quiz 29",
		"Ind Geo Quiz 30"
	};
	
	
	/**
	 * "ind_geography30" at index 9 ends the ind_geography series.
	 */
	public static String[] resQP_GKG3 = {
		"ind_geography21",
		"ind_geography22",
		"ind_geography23",
		"ind_geography24",
		"ind_geography25",
		"ind_geography26",
		"ind_geography27",
		"ind_geography28",
		"ind_geography29",
		"ind_geography30"
	};
	
	public static String[] qCount_GKG3 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	
	public static int QP_COUNT_GKG4 = 10;
	
	public static String[] QTitle_GKG4 = {
		"Ind Geo Quiz 31",
		"Ind Geo Quiz 32",
		"Ind Geo Quiz 33",
		"Ind Geo Quiz 34",
		"Ind Geo Quiz 35",
		"Ind Geo Quiz 36",
		"Ind Geo Quiz 37",
		"Ind Geo Quiz 38",
		"Ind Geo Quiz 39",
		"Ind Geo Quiz 40"
	};
	
	
	/**
	 * A second naming series starts here, so the title number is the resource number plus 30: "Ind
	 * Geo Quiz 31" at index 0 loads "indian_geo_1".
	 */
	public static String[] resQP_GKG4 = {
		"indian_geo_1",
		"indian_geo_2",
		"indian_geo_3",
		"indian_geo_4",
		"indian_geo_5",
		"indian_geo_6",
		"indian_geo_7",
		"indian_geo_8",
		"indian_geo_9",
		"indian_geo_10"
	};
	
	public static String[] qCount_GKG4 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	
	public static int QP_COUNT_GKG5 = 10;
	
	public static String[] QTitle_GKG5 = {
		"Ind Geo Quiz 41",
		"Ind Geo Quiz 42",
		"Ind Geo Quiz 43",
		"Ind Geo Quiz 44",
		"Ind Geo Quiz 45",
		"Ind Geo Quiz 46",
		"Ind Geo Quiz 47",
		"Ind Geo Quiz 48",
		"Ind Geo Quiz 49",
		"Ind Geo Quiz 50"
	};
	
	
	/**
	 * Same offset of 30: quiz 41 maps to "indian_geo_11".
	 */
	public static String[] resQP_GKG5 = {
		"indian_geo_11",
		"indian_geo_12",
		"indian_geo_13",
		"indian_geo_14",
		"indian_geo_15",
		"indian_geo_16",
		"indian_geo_17",
		"indian_geo_18",
		"indian_geo_19",
		"indian_geo_20"
	};
	
	public static String[] qCount_GKG5 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	public static int QP_COUNT_GKG6 = 10;
	
	public static String[] QTitle_GKG6 = {
		"Ind Geo Quiz 51",
		"Ind Geo Quiz 52",
		"Ind Geo Quiz 53",
		"Ind Geo Quiz 54",
		"Ind Geo Quiz 55",
		"Ind Geo Quiz 56",
		"Ind Geo Quiz 57",
		"Ind Geo Quiz 58",
		"Ind Geo Quiz 59",
		"Ind Geo Quiz 60"
	};
	
	
	/**
	 * Quiz 51 maps to "indian_geo_21".
	 */
	public static String[] resQP_GKG6 = {
		"indian_geo_21",
		"indian_geo_22",
		"indian_geo_23",
		"indian_geo_24",
		"indian_geo_25",
		"indian_geo_26",
		"indian_geo_27",
		"indian_geo_28",
		"indian_geo_29",
		"indian_geo_30"
	};
	
	public static String[] qCount_GKG6 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	public static int QP_COUNT_GKG7 = 10;
	
	public static String[] QTitle_GKG7 = {
		"Ind Geo Quiz 61",
		"Ind Geo Quiz 62",
		"Ind Geo Quiz 63",
		"Ind Geo Quiz 64",
		"Ind Geo Quiz 65",
		"Ind Geo Quiz 66",
		"Ind Geo Quiz 67",
		"Ind Geo Quiz 68",
		"Ind Geo Quiz 69",
		"Ind Geo Quiz 70"
	};
	
	
	/**
	 * Quiz 61 maps to "indian_geo_31", and the series ends with quiz 70 on "indian_geo_40".
	 */
	public static String[] resQP_GKG7 = {
		"indian_geo_31",
		"indian_geo_32",
		"indian_geo_33",
		"indian_geo_34",
		"indian_geo_35",
		"indian_geo_36",
		"indian_geo_37",
		"indian_geo_38",
		"indian_geo_39",
		"indian_geo_40"
	};
	
	public static String[] qCount_GKG7 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	
	/**
	 * World geography sets restart title numbering at 1, and quiz and resource numbers stay equal.
	 */
	public static int QP_COUNT_WGEO1 = 10;
	
	public static String[] QTitle_WGEO1 = {
		"World Geo Quiz 1",
		"World Geo Quiz 2",
		"World Geo Quiz 3",
		"World Geo Quiz 4",
		"World Geo Quiz 5",
		"World Geo Quiz 6",
		"World Geo Quiz 7",
		"World Geo Quiz 8",
		"World Geo Quiz 9",
		"World Geo Quiz 10"
	};
	
	
	/**
	 * "World Geo Quiz 1" loads "world_geography_1"; the shared index links the two arrays.
	 */
	public static String[] resQP_WGEO1 = {
		"world_geography_1",
		"world_geography_2",
		"world_geography_3",
		"world_geography_4",
		"world_geography_5",
		"world_geography_6",
		"world_geography_7",
		"world_geography_8",
		"world_geography_9",
		"world_geography_10"
	};
	
	public static String[] qCount_WGEO1 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
		
	public static int QP_COUNT_WGEO2 = 10;
	
	public static String[] QTitle_WGEO2 = {
		"World Geo Quiz 11",
		"World Geo Quiz 12",
		"World Geo Quiz 13",
		"World Geo Quiz 14",
		"World Geo Quiz 15",
		"World Geo Quiz 16",
		"World Geo Quiz 17",
		"World Geo Quiz 18",
		"World Geo Quiz 19",
		"World Geo Quiz 20"
	};
	
	
	public static String[] resQP_WGEO2 = {
		"world_geography_11",
		"world_geography_12",
		"world_geography_13",
		"world_geography_14",
		"world_geography_15",
		"world_geography_16",
		"world_geography_17",
		"world_geography_18",
		"world_geography_19",
		"world_geography_20"
	};
	
	public static String[] qCount_WGEO2 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
		
	public static int QP_COUNT_WGEO3 = 10;
	
	public static String[] QTitle_WGEO3 = {
		"World Geo Quiz 21",
		"World Geo Quiz 22",
		"World Geo Quiz 23",
		"World Geo Quiz 24",
		"World Geo Quiz 25",
		"World Geo Quiz 26",
		"World Geo Quiz 27",
		"World Geo Quiz 28",
		"World Geo Quiz 29",
		"World Geo Quiz 30"
	};
	
	
	public static String[] resQP_WGEO3 = {
		"world_geography_21",
		"world_geography_22",
		"world_geography_23",
		"world_geography_24",
		"world_geography_25",
		"world_geography_26",
		"world_geography_27",
		"world_geography_28",
		"world_geography_29",
		"world_geography_30"
	};
	
	public static String[] qCount_WGEO3 = {
		"25", "25", "25", "25", "25",
		"25", "25", "25", "25", "25"
	};
	
	
	/**
	 * Ten rows of ten names, 100 resource names in all; RandPick[0][0] is "ind_geography1" and
	 * RandPick[7][0] is "world_geography_1". The rows are the same array objects as the fields
	 * above, so a changed element shows here, but assigning a new array to one of those fields
	 * does not. Every field named is declared earlier, so Java has already set it when this
	 * initializer runs.
	 */
	public static String[][] RandPick = {
			resQP_GKG1, resQP_GKG2, resQP_GKG3, resQP_GKG4, resQP_GKG5,
			resQP_GKG6, resQP_GKG7, resQP_WGEO1, resQP_WGEO2, resQP_WGEO3,
	};
	


}
