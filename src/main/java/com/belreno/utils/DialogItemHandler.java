/*
 * Acts on the option picked in the dialog that TouchableSpan opens for phone numbers and e-mail
 * addresses. It dials, opens the SMS or mail composer, or copies the span text to the clipboard.
 */
package com.belreno.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

class DialogItemHandler implements ItemSelectListener {
	final TouchableSpan span;
	final ListDialog dialog;

	DialogItemHandler(TouchableSpan span, ListDialog dialog) {
		this.span = span;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(String tag) {
		Log.v("TextDialog.onItemClick()_mobile", "tag:" + tag);
		// The dialog is dismissed before any action, so it closes for any tag, including one that
		// matches none of the branches.
		dialog.dismiss();
		Intent intent = null;
		Uri uri = null;
		// Tags are compared by exact text and must match the labels TouchableSpan puts in the
		// list.
		if (tag.equals("呼叫")) {
			uri = Uri.parse("tel:" + span.text);
			intent = new Intent(Intent.ACTION_DIAL, uri);
			span.context.startActivity(intent);
		} else if (tag.equals("发短信")) {
			uri = Uri.parse("smsto:" + span.text);
			intent = new Intent(Intent.ACTION_SENDTO, uri);
			span.context.startActivity(intent);
		} else if (tag.equals("复制")) {
			// Uses the older android.text.ClipboardManager, whose setText stores plain text.
			ClipboardManager cmb = (ClipboardManager) span.context.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(span.text);
			Toast.makeText(span.context, "复制成功", Toast.LENGTH_SHORT).show();
		} else if (tag.equals("发邮件")) {
			uri = Uri.parse("mailto:" + span.text);
			intent = new Intent(Intent.ACTION_SENDTO, uri);
			span.context.startActivity(intent);
		}
	}
}
