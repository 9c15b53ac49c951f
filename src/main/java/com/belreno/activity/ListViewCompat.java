/*
 * Picks a row on each press and forwards the rest of that gesture's events to it.
 */
package com.belreno.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows are SlideViews: the touches of a gesture go to the row it started on, so
 * the row can slide open its delete button.
 */
public class ListViewCompat extends ListView {

	private SlideView focusedItem;

	public ListViewCompat(Context context) {
		super(context);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			// pointToPosition gives an adapter position but getChildAt counts visible children, so
			// with first visible 10 a touch on position 12 reads child 2.
			View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			focusedItem = child instanceof SlideView ? (SlideView) child : null;
		}
		if (focusedItem != null) {
			focusedItem.handleTouch(event);
		}
		// The list still gets every event, so scrolling and item clicks keep working alongside the
		// row's slide.
		return super.onTouchEvent(event);
	}
}
