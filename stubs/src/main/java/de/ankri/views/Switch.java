package de.ankri.views;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the switch-backport library's Switch: the platform Switch under the library's name. */
public class Switch extends android.widget.Switch {
	/**
	 * Needs API 14, the first level with android.widget.Switch, which the backport does not need.
	 */
	public Switch(Context context) {
		super(context);
	}

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
