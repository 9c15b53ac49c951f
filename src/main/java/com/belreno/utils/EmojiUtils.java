/*
 * Keeps parallel tables of emoticon codes and icon resources, page by page, and scans a text for
 * every code to lay an image span over it. The function tables and the dialog builder are plain
 * lookups for the chat panel.
 */
package com.belreno.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.belreno.mobile.R;

/**
 * The emoticon pages of the chat panel (icons and their bracketed codes), the chat panel's
 * function entries, turning codes in a text into images, and the confirm dialog the lists use.
 */
public class EmojiUtils {
	public static final String[] EMOTION_NAMES_0 = { "[微笑]", "[大笑]", "[惊讶]", "[难过]" };
	public static final String[] EMOTION_NAMES_1 = { "[生气]", "[害羞]", "[再见]", "[好的]" };
	public static final String[] EMOTION_NAMES_2 = { "[鼓掌]", "[握手]", "[加油]", "[谢谢]" };
	public static final String[] EMOTION_NAMES_3 = { "[玫瑰]", "[咖啡]", "[蛋糕]", "[礼物]" };
	/**
	 * icons repeats one drawable, so every code on a page shows the same image.
	 */
	public static final Integer[] EMOTION_ICONS_0 = icons(R.drawable.emotion_0, EMOTION_NAMES_0.length);
	public static final Integer[] EMOTION_ICONS_1 = icons(R.drawable.emotion_1, EMOTION_NAMES_1.length);
	public static final Integer[] EMOTION_ICONS_2 = icons(R.drawable.emotion_2, EMOTION_NAMES_2.length);
	public static final Integer[] EMOTION_ICONS_3 = icons(R.drawable.emotion_3, EMOTION_NAMES_3.length);

	/** Function entries: keys the chat menu acts on, labels shown, icons. */
	public static final String[] FUNC_NAMES_0 = { "emotion", "image-by-file", "image-by-photo", "file" };
	public static final String[] FUNC_ENAMES_0 = { "表情", "图片", "拍照", "文件" };
	public static final Integer[] FUNC_ICONS_0 = { R.drawable.func_emotion, R.drawable.func_image,
			R.drawable.func_photo, R.drawable.func_file };

	/**
	 * NAMES and ICONS must keep the same shape, because a page and an index pick a code and its
	 * icon together.
	 */
	private static final String[][] NAMES = { EMOTION_NAMES_0, EMOTION_NAMES_1, EMOTION_NAMES_2, EMOTION_NAMES_3 };
	private static final Integer[][] ICONS = { EMOTION_ICONS_0, EMOTION_ICONS_1, EMOTION_ICONS_2, EMOTION_ICONS_3 };

	private static Integer[] icons(int res, int count) {
		Integer[] result = new Integer[count];
		java.util.Arrays.fill(result, res);
		return result;
	}

	/**
	 * The text with each emoticon code shown as its icon. Text holding links (as
	 * AppUtils.buildMessageHtml writes them) is read as HTML first.
	 */
	public static CharSequence toEmojiText(Context context, String text) {
		if (text == null) {
			return "";
		}
		// Only text with a closing anchor tag is parsed as HTML; any other text is kept verbatim,
		// so a literal "<" or "&" survives.
		Spanned base = text.contains("</a>") ? Html.fromHtml(text) : null;
		SpannableStringBuilder result = base != null ? new SpannableStringBuilder(base) : new SpannableStringBuilder(text);
		// Codes are searched for in the converted text, so the offsets found match the builder
		// that the spans go on.
		String plain = result.toString();
		for (int page = 0; page < NAMES.length; page++) {
			for (int i = 0; i < NAMES[page].length; i++) {
				String code = NAMES[page][i];
				// Each search resumes past the previous match, so repeats get their own spans
				// without overlap: "[微笑][微笑]" gets spans 0-4 and 4-8.
				for (int at = plain.indexOf(code); at >= 0; at = plain.indexOf(code, at + code.length())) {
					result.setSpan(new ImageSpan(context, ICONS[page][i]), at, at + code.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return result;
	}

	/**
	 * Returns the builder without showing it; the caller adds anything else and calls show.
	 */
	public static AlertDialog.Builder createConfirmDialog(Context context, int messageRes,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		return new AlertDialog.Builder(context).setMessage(messageRes)
				.setPositiveButton(android.R.string.ok, okListener)
				.setNegativeButton(android.R.string.cancel, cancelListener);
	}
}
