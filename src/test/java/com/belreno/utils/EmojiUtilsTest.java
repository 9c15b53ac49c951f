/*
 * Runs EmojiUtils.toEmojiText under Robolectric and checks, through the start and end of each
 * ImageSpan, which bracketed codes become icons, both in plain text and after HTML markup is
 * parsed.
 */
package com.belreno.utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiUtilsTest {
	@Test
	public void showsEachCodeAsItsIconAndReadsLinkedTextAsHtml() {
		Spanned plain = (Spanned) EmojiUtils.toEmojiText(RuntimeEnvironment.getApplication(),
				"hi [微笑] [x] [礼物][微笑]");
		// Offsets traced: "hi " fills 0-2, the first code 3-6, " [x] " 7-11, then two codes 12-15
		// and 16-19, so [x] gets no span and touching codes get one span each.
		assertEquals("{3=7, 12=16, 16=20}", iconRanges(plain));

		Spanned html = (Spanned) EmojiUtils.toEmojiText(RuntimeEnvironment.getApplication(),
				"<a href='http://127.0.0.1/x'>doc</a>[大笑]");
		assertEquals("doc[大笑]", html.toString());
		assertEquals("http://127.0.0.1/x", html.getSpans(0, html.length(), URLSpan.class)[0].getURL());
		assertEquals("{3=7}", iconRanges(html));
	}

	/**
	 * Sorting by start makes the result independent of the order getSpans returns; two spans with
	 * the same start would show as one entry.
	 */
	private static String iconRanges(Spanned s) {
		TreeMap<Integer, Integer> ranges = new TreeMap<Integer, Integer>();
		for (ImageSpan span : s.getSpans(0, s.length(), ImageSpan.class)) {
			ranges.put(s.getSpanStart(span), s.getSpanEnd(span));
		}
		return ranges.toString();
	}
}
