/*
 * A clickable text span for links, phone numbers and e-mail addresses, drawn bold in a colour
 * without an underline. A tap flashes the view's highlight colour for 200 ms. Style 1 opens the
 * URL at once. Styles 2 to 4 open a ListDialog of options, whose choice DialogItemHandler carries
 * out. DelayedHighlightTask and HighlightResetTask later call clearHighlight to end the highlight.
 */
package com.belreno.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belreno.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class TouchableSpan extends ClickableSpan{
	public static final int linkColor = Color.rgb(0x1a, 0x95, 0xca);
	public static final int  linkPressedColor = Color.rgb(0x22,0xa9,0xe3);
	/**
	 * Package-private so DialogItemHandler and DelayedHighlightTask can reach the context and
	 * text.
	 */
	Context context;
	String text;
	private int style;
	private int color;
	private int highlightColor;
	/**
	 * Uses the two class colours for normal and pressed drawing.
	 */
	public TouchableSpan(Context context, String text,int style) {
		this(context,text,style,linkColor,linkPressedColor);

	}
	public TouchableSpan(Context context, String text,int style,int color,int highlightColor) {
		super();
		this.context = context;
		this.text = text;
		this.style = style;
		this.color = color;
		this.highlightColor = highlightColor;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setAntiAlias(true);
		ds.setFakeBoldText(true);
		ds.setColor(color);
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		Log.v("TouchableSpan","onclick()");

		// While ChatActivity.contextMenuOpen is set (a message's context menu is open), taps are
		// ignored completely, with no highlight.
		if(!ChatActivity.contextMenuOpen){
			// The highlight is started before any branch, so it also flashes for style 1, which
			// returns early.
			highlightFor(widget,200);
			List<String> tags = new ArrayList<String>();
			Intent intent = null;
			switch (style) {
				case 1: // link
					String realLink = ensureUrlScheme(text);
					Uri uri = Uri.parse(realLink);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					// Tagging the intent with this package lets the browser reuse one window for
					// this app.
					intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
					context.startActivity(intent);
					return;
				case 2: // phone
					tags.add("复制");
					tags.add("呼叫");
					break;
				case 4: // e-mail
					tags.add("复制");
					tags.add("发邮件");
					break;
				case 3: // mobile phone
					tags.add("复制");
					tags.add("发短信");
					tags.add("呼叫");
					break;
				// An unknown style still falls through and shows a dialog with an empty list.
				default:
					Log.e("TouchableSpan", "can't found span style error");
					break;
			}

			// The dialog title is the tapped text, such as the number or address.
			final ListDialog dialog = new ListDialog(context, this.text,tags);
			dialog.setListener(new DialogItemHandler(this,dialog));
			dialog.show();
		}
	}



	private String ensureUrlScheme(String realLink) {
		String schemas[] = new String[]{"http://","https://","rtsp://"};
		boolean match = false;
		String lowerCaseLink = realLink.toLowerCase();
		for(int i=0;i< schemas.length;i++){
			if(lowerCaseLink.startsWith(schemas[i])){
				match = true;
				break;
			}
		}
		if(!match){
			realLink= schemas[0]+realLink;
		}
		return realLink;
	}

	/**
	 * Only TextViews are highlighted. Each tap starts a new thread that sleeps for the delay
	 * before the reset.
	 */
	private void highlightFor(View widget,long delay){
		if(widget instanceof TextView){
			((TextView) widget).setHighlightColor(highlightColor);
			Thread thread = new Thread(new DelayedHighlightTask(this,delay,widget));
			thread.start();
		}
	}

	/**
	 * A fully transparent highlight colour removes the pressed highlight.
	 */
	void clearHighlight(View widget){
		if(widget instanceof TextView){
			((TextView) widget).setHighlightColor(Color.argb(0, 0, 0, 0));
		}
	}
}
