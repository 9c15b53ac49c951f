/*
 * Maps a touch to the character under it and looks for a clickable span there. Only when it finds
 * one does it consume the event, click on release, and tell a TextViewFixTouchConsume that a link
 * was hit.
 */
package com.belreno.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that takes a touch only when it lands on a link, so a touch elsewhere in the text
 * goes on to the row around it.
 */
public class FixMovementMethod extends LinkMovementMethod {
	private static FixMovementMethod instance;

	public static FixMovementMethod getInstance() {
		if (instance == null)
			instance = new FixMovementMethod();
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		// Moves and cancels are never taken, so they reach the parent.
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)
			return false;
		// Strips the padding and adds the scroll so that x and y are in the text layout's
		// coordinates.
		int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
		int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
		Layout layout = widget.getLayout();
		int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
		ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
		if (links.length == 0)
			return false;
		// The down is consumed as well, yet only the up clicks.
		if (action == MotionEvent.ACTION_UP)
			links[0].onClick(widget);
		if (widget instanceof TextViewFixTouchConsume)
			((TextViewFixTouchConsume) widget).linkHit = true;
		return true;
	}
}
