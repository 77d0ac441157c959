/*
 * Pins down the behaviour of the StringUtils helpers, with one JUnit test for each group of
 * related methods, checking ordinary input next to edge cases such as empty, null, overlapping or
 * negative arguments. The tests share no state and can run in any order; only the TextView test
 * needs the Android classes that the Robolectric runner supplies.
 */
package com.taltaria.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric gives the JVM working Android classes and an application context, without which the
 * TextView test could not build a view.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
	@Test
	public void replaceAllReplacesWithoutOverlapAndRefusesEmptyMatchesAndNulls() {
		// Matches are consumed left to right without overlap: the first two "a" become "b" and the
		// third is left, giving "ba".
		assertEquals("ba", StringUtils.replaceAll("aaa", "aa", "b"));
		assertThrows(IllegalArgumentException.class, () -> StringUtils.replaceAll("a", "", "b"));
		assertThrows(IllegalArgumentException.class, () -> StringUtils.replaceAll(null, "a", "b"));
	}

	@Test
	public void compareGivesTheLastMatchingIndex() {
		// The result is the last index up to which both strings agree: "abc" and "abd" agree
		// through index 1, a shorter prefix also gives 1, and no common first character gives -1.
		assertEquals(1, StringUtils.compare("abc", "abd"));
		assertEquals(1, StringUtils.compare("ab", "abc"));
		assertEquals(-1, StringUtils.compare("x", "y"));
	}

	@Test
	public void lowerCaseLowersOneCharacterOrARange() {
		assertEquals("AbC", StringUtils.lowerCase("ABC", 1));
		// The range end is exclusive: indices 1 and 2 are lowered, index 3 stays upper case.
		assertEquals("AbcD", StringUtils.lowerCase("ABCD", 1, 3));
	}

	@Test
	public void fieldToStringShowsContainersOneElementALine() {
		// A LinkedHashMap keeps insertion order, so the expected lines come out in a fixed order.
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("k", new int[] {1, 2});
		map.put("e", Collections.emptyList());
		map.put("n", null);
		// Each container element gets its own line as "name key index: value", an empty container
		// shows "empty", a null shows "null", and no newline follows the last line.
		assertEquals("m k 0: 1\nm k 1: 2\nm e: empty\nm n: null", StringUtils.fieldToString("m", map));
		assertEquals("l 0: x", StringUtils.fieldToString("l", Arrays.asList("x")));
	}

	@Test
	public void appendsObjectsALineAndTabs() {
		StringBuffer buffer = new StringBuffer();
		StringUtils.appendObjectsAsString(buffer, Arrays.asList("a", null));
		StringUtils.appendTabs(buffer, 2);
		// A negative tab count appends nothing, so only the two tabs from the line before appear.
		StringUtils.appendTabs(buffer, -1);
		assertEquals("a\nnull\n\t\t", buffer.toString());
	}

	@Test
	public void splitTakesTheDelimiterLiterallyWithEmptyTokensNullAndNoTrailingToken() {
		// An empty token between delimiters becomes null, while the empty token after the trailing
		// comma is dropped.
		assertArrayEquals(new String[] {"a", null, "b"}, StringUtils.split("a,,b,", ",", false));
		assertArrayEquals(new String[] {"a", "b"}, StringUtils.split(" a | b ", "|", true));
		// Were "|" read as a regular expression it would match everywhere and split "a.b" apart,
		// so one whole token proves a literal delimiter.
		assertArrayEquals(new String[] {"a.b"}, StringUtils.split("a.b", "|", true));
		assertEquals(0, StringUtils.split("", ",", true).length);
	}

	@Test
	public void countsAndMatches() {
		// Non-overlapping counting: "aaaa" holds two "aa", not three.
		assertEquals(2, StringUtils.countMatches("aaaa", "aa"));
		assertEquals(0, StringUtils.countMatches(null, "a"));
		// The third argument turns case sensitivity on.
		assertTrue(StringUtils.matchesExact("Ab", "aB", false));
		assertFalse(StringUtils.matchesExact("Ab", "aB", true));
		assertTrue(StringUtils.matchesContains("Hello", "ELL", false));
		assertFalse(StringUtils.matchesContains("Hello", "ELL", true));
	}

	@Test
	public void emptinessAndPadding() {
		assertTrue(StringUtils.isEmptyOrNull(null));
		assertNull(StringUtils.emptyStringToNull(""));
		assertEquals("x", StringUtils.emptyStringToNull("x"));
		// Numbers below ten get one leading zero, giving two digits.
		assertEquals("04", StringUtils.pad(4));
		assertEquals("16", StringUtils.pad(16));
	}

	@Test
	public void findsStringsInDelimitedLists() {
		assertTrue(StringUtils.isStringInDelimted("a,b,c", "b", ","));
		assertFalse(StringUtils.isStringInDelimted("a,b,c", "d", ","));
		assertFalse(StringUtils.isStringInDelimted("", "a", ","));
		// True when at least one of "x" and "b" is found in "a,b"; false when neither is.
		assertTrue(StringUtils.isDelimtedStringInDelimted("x;b", "a,b", ";"));
		assertFalse(StringUtils.isDelimtedStringInDelimted("x;y", "a,b", ";"));
	}

	@Test
	public void loadLinkIntoTextViewMakesTheTextOneClickableLink() {
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		StringUtils.loadLinkIntoTextView(view, "Read more", "http://example.org");
		Spanned text = (Spanned) view.getText();
		URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("http://example.org", links[0].getURL());
		assertEquals(0, text.getSpanStart(links[0]));
		// "Read more" is nine characters, so the single link spans the whole text.
		assertEquals(9, text.getSpanEnd(links[0]));
		// Without LinkMovementMethod the span would be shown but taps would not open the link.
		assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void convertUnicodeToUtf8TurnsEscapedHebrewIntoLetters() {
		// The expected letters carry one trailing space after the last of them.
		assertEquals("שלום ", StringUtils.convertUnicodeToUtf8("\\u05e9\\u05dc\\u05d5\\u05dd"));
		// A letter code without a leading backslash, or with a space after the backslash, is still
		// turned into a letter.
		assertEquals("אב ג ", StringUtils.convertUnicodeToUtf8("u05d0\\u05d1\\ u05d2"));
		// A double space between escapes yields the fixed text shown here instead of letters.
		assertEquals("טעות!", StringUtils.convertUnicodeToUtf8("\\u05d0  \\u05d1"));
	}

	@Test
	public void flipStringReverses() {
		assertEquals("cba", StringUtils.flipString("abc"));
	}
}
