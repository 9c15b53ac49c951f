/*
 * Adds no behaviour to ListView: both constructors only pass their arguments on, so inflation from
 * XML and creation in code both work.
 */
package com.belreno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat's message list (layout new_chat, id listView1); the screens use it as a plain ListView.
 */
public class BlockingListView extends ListView {

	public BlockingListView(Context context) {
		super(context);
	}

	public BlockingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
