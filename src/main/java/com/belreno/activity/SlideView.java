/*
 * Horizontal row whose content can be dragged left to reveal a button area holderWidth wide. The
 * owner passes touch events to handleTouch, which follows horizontal drags with scrollTo and snaps
 * open or closed on release through smoothScrollTo. It also tells the SlideListener. computeScroll
 * then steps the Scroller animation on each redraw, and closeMenu animates back to zero.
 */
package com.belreno.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.belreno.mobile.R;

public class SlideView extends LinearLayout {

	private Scroller scroller;
	private SlideListener listener;

	private Context context;

	/**
	 * Given in dp and turned into pixels in initView; at density 2 it becomes 240 px.
	 */
	private int holderWidth = 120;

	// 上一次触摸位置
	private int lastX = 0;
	private int lastY = 0;

	// 自定义布局
	private View contentView;

	private LinearLayout contentLayout;

	private RelativeLayout holder;

	public SlideView(Context context) {
		super(context);
		initView();
	}

	// 初始化布局
	private void initView() {
		this.context = getContext();
		scroller = new Scroller(context);
		setOrientation(LinearLayout.HORIZONTAL);
		// inflate must run before the findViewById calls, which look up view_content and holder in
		// the merged layout.
		inflate(context, R.layout.slide_view_merge, this);
		contentLayout = (LinearLayout) findViewById(R.id.view_content);
		holderWidth = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, holderWidth, getResources()
						.getDisplayMetrics()));
		holder = (RelativeLayout) findViewById(R.id.holder);
	}
	
	public ViewGroup getHolder() {
		return holder;
	}

	// 设置按钮文字
	public void setButtonText(CharSequence text) {
		((TextView) findViewById(R.id.delete)).setText(text);
	}

	// 设置自定义布局
	public void setContentView(View view) {
		contentView = view;
		contentLayout.addView(view);
	}
	
	public View getContentView() {
	    return contentView;
	}

	public void setOnSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	public void closeMenu() {
		// Does nothing when already closed, and the listener is not told either way.
		if (getScrollX() != 0) {
			this.smoothScrollTo(0, 0);
		}
	}

	// 滑动状态：0 关闭，1 开始滑动，2 打开
	public void handleTouch(MotionEvent event) {
		int scrollX;
		int x = (int) event.getX();
		int y = (int) event.getY();
		int dx;
		int dy;
		scrollX = getScrollX();
		// handleTouch must get every event of a gesture, because MOVE measures from the lastX and
		// lastY stored at the end of the previous call.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops a running snap so the finger takes over at the current offset.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (listener != null) {
				listener.onSlideStateChanged(SlideView.this, 1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dx = x - lastX;
			dy = y - lastY;
			// A move counts only when the horizontal distance is at least twice the vertical one:
			// dx 10 with dy 4 scrolls, dx 10 with dy 6 does not.
			if (Math.abs(dx) >= Math.abs(dy) * 2) {
				// Dragging left gives a negative dx and so a larger scrollX; the result is clamped
				// to 0 through holderWidth.
				int newScrollX = scrollX - dx;
				if (dx != 0) {
					if (newScrollX < 0) {
						newScrollX = 0;
					} else if (newScrollX > holderWidth) {
						newScrollX = holderWidth;
					}
					scrollTo(newScrollX, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			int newScrollX = 0;
			// Snaps open only past 75% of holderWidth: with 240 px, scrollX 181 opens and 180
			// closes.
			if (scrollX - holderWidth * 0.75 > 0) {
				newScrollX = holderWidth;
				smoothScrollTo(newScrollX, 0);
			} else {
				smoothScrollTo(newScrollX, 0);
			}
			if (listener != null) {
				// The final state is reported when the snap starts, not when it ends.
				listener.onSlideStateChanged(SlideView.this,
						newScrollX == 0 ? 0 : 2);
			}
			break;
		default:
			break;
		}

		lastX = x;
		lastY = y;
	}

	private void smoothScrollTo(int destX, int destY) {
		int scrollX = getScrollX();
		int delta = destX - scrollX;
		// The duration is 3 ms per pixel, so closing from 240 px takes 720 ms.
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; postInvalidate asks for the next frame, which calls this
		// method again.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

}
