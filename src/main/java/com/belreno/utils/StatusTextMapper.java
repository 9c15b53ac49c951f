/*
 * Maps each known status to a string resource and reads it through App.appContext, which must be
 * set before any call.
 */
package com.belreno.utils;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;

/** The text shown for a contact's online status; empty when none is known. */
public class StatusTextMapper {
	public static String getStatusText(OnlineStatus status) {
		if (status == null) return "";
		int res;
		switch (status) {
		case ONLINE:
			res = R.string.status_online;
			break;
		case AWAY:
			res = R.string.status_away;
			break;
		case ONTHEPHONE:
			res = R.string.status_on_the_phone;
			break;
		case MOBILEONLINE:
			res = R.string.status_mobile_online;
			break;
		case WEBONLINE:
			res = R.string.status_web_online;
			break;
		// Any status not listed above shows the offline text.
		default:
			res = R.string.status_offline;
		}
		return App.appContext.getString(res);
	}
}
