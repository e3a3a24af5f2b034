/*
 * Turns ICU's checked shaping exception into an unchecked IllegalArgumentException, so callers can
 * shape strings inline; no shaper is kept between calls.
 */
package com.example.bayatilar;

import android.icu.text.ArabicShapingException;

// Shapes Arabic-script text into its presentation forms with the platform's ICU.
public class ArabicShaping {

	public static String shape(String text) {
		try {
			return new android.icu.text.ArabicShaping(android.icu.text.ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
