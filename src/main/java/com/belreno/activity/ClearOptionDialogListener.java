/*
 * Handles a choice in the clear-options dialog: the chosen index is stored and saved in
 * GeneralSettings, then the activity's clear-message text is rebuilt with the chosen option's
 * label as a link inside the str_clear_msg format.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.text.Html;

import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.model.UserAccount;

import java.util.Calendar;

class ClearOptionDialogListener implements
		DialogInterface.OnClickListener {
	final ClearOptionsClickListener parent;

	ClearOptionDialogListener(ClearOptionsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String lastStr = parent.activity.getString(R.string.str_clear_msg);
		String settingFormat = lastStr;
		long clearTime = System.currentTimeMillis()	+ UserAccount.getInstance().getLastSync();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(clearTime);

		switch (which) {
		case 0:
			cal.add(Calendar.DATE, -5);
			break;
		case 1:
			cal.add(Calendar.DATE, -15);
			break;
		case 2:
			cal.add(Calendar.MONTH, -1);
			break;
		case 3:
			cal.add(Calendar.MONTH, -3);
			break;
		case 4:
			cal.add(Calendar.MONTH, -6);
			break;
		default:
			break;
		}

		GeneralSettings seting = GeneralSettings.getInstance();
		// The saved value is the tapped position in the dialog list, not a time span, so the
		// list's order must stay the same for saved choices to keep their meaning.
		seting.setClearMsgOptions(which);
		seting.saveClearMsgOptions();

		// The same index picks the label from clearOptions, so that array must hold the dialog's
		// items in the same order, or the label is wrong or the index overflows.
		String partial = "<a href=\">" + which + "\">" + parent.activity.clearOptions[which] + "</a>";
		// String.format fills the format's placeholder with the link markup and Html.fromHtml
		// turns it into styled text; e.g. choice 2 shows a link whose text is clearOptions[2].
		lastStr = String.format(settingFormat, partial);
		parent.activity.clearMsgText.setText(Html.fromHtml(lastStr));
	}
}
