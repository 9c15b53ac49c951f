package com.belreno.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks links, e-mail addresses, mobile and other phone numbers in a text with TouchableSpans
 * (styles 4 e-mail, 1 link, 3 mobile, 2 phone); a part already marked is not marked again, so an
 * address's domain is not taken for a link.
 */
public class LinkSpanParser {
	private static final Pattern MOBILE = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");
	private static final Pattern PHONE = Pattern.compile("(?<!\\d)(0\\d{2,3}-?)?\\d{7,8}(?!\\d)");

	public void parseSpans(Context context, SpannableStringBuilder text) {
		mark(context, text, Patterns.EMAIL_ADDRESS, 4);
		mark(context, text, Patterns.WEB_URL, 1);
		mark(context, text, MOBILE, 3);
		mark(context, text, PHONE, 2);
	}

	private void mark(Context context, SpannableStringBuilder text, Pattern pattern, int style) {
		Matcher m = pattern.matcher(text);
		while (m.find()) {
			if (text.getSpans(m.start(), m.end(), TouchableSpan.class).length == 0) {
				text.setSpan(new TouchableSpan(context, m.group(), style), m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
