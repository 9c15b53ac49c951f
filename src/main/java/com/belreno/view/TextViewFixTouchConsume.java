/*
 * Lets the TextView handle every touch as usual, but with a FixMovementMethod it returns linkHit
 * instead of the framework's result, so a touch that hits no link returns false.
 */
package com.belreno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView that, with FixMovementMethod, consumes a touch only when it hits a link; other
 * touches reach the list row, so row clicks and long presses still work.
 */
public class TextViewFixTouchConsume extends TextView {
	boolean linkHit;

	public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reset on each event so a hit from an earlier touch never carries over.
		linkHit = false;
		boolean handled = super.onTouchEvent(event);
		if (getMovementMethod() instanceof FixMovementMethod)
			return linkHit;
		return handled;
	}
}
