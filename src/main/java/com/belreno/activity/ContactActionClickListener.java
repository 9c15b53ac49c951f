/*
 * Handles the action buttons on ContactInfoActivity, choosing the action from the clicked view's
 * tag. The actions are SMS, two dial targets, mail, chat, adding or removing a favourite,
 * confirming conversation deletion, and adding to contacts.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.WordMasker;

class ContactActionClickListener implements View.OnClickListener {

	private ContactInfoActivity activity;

	ContactActionClickListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Uri number;
			Intent callIntent;
			// The tag must be a decimal string. A non-numeric tag throws and ends in the generic
			// catch, and numbers outside 0 to 8 do nothing.
			switch (Integer.parseInt(v.getTag().toString())) {
			case 0: // sms
				// SMS and the first dial action take their number from getAvatarUrl(). The second
				// dial action uses getPosition(), and mail uses getDepartment().
				String smsText = "smsto:" + activity.userInfo.getAvatarUrl();
				number = Uri.parse(smsText);
				callIntent = new Intent(Intent.ACTION_SENDTO, number);
				activity.startActivity(callIntent);
				break;
			case 1:
				number = Uri.parse("tel:" + activity.userInfo.getAvatarUrl());
				callIntent = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(callIntent);
				break;
			case 2:
				number = Uri.parse("tel:" + activity.userInfo.getPosition());
				callIntent = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(callIntent);
				break;
			case 3:
				String mailText = "mailto:" + activity.userInfo.getDepartment();
				number = Uri.parse(mailText);
				callIntent = new Intent(Intent.ACTION_SENDTO, number);
				activity.startActivity(callIntent);
				break;
			case 4:
				String self = ChatDatabase.getInstance().getCurrentUser().getKey();
				// No chat is opened when the contact is the current user; the keys are compared
				// ignoring case.
				if (!WordMasker.equalsIgnoreCase(self, activity.userInfo.getKey())) {
					ChatStarter.startChatWithInfo(activity, activity.userInfo.getKey());
				}

				break;
			case 5:
				ChatDatabase.getInstance().addFavorite(activity.userInfo.getKey());
				Toast.makeText(activity, activity.getString(R.string.str_adding_succ), Toast.LENGTH_SHORT).show();
				activity.isInContacts = true;
				// Adding switches the button to action 6, and removing switches it back to 5,
				// keeping isInContacts in step with the favourite list.
				activity.bindActionButton(6);
				break;
			case 6:
				ChatDatabase.getInstance().removeFavorite(activity.userInfo.getKey());
				Toast.makeText(activity, activity.getString(R.string.str_del_succ), Toast.LENGTH_SHORT).show();
				activity.isInContacts = false;
				activity.bindActionButton(5);
				break;
			case 7: {
				AlertDialog.Builder msgDialog = EmojiUtils.createConfirmDialog(activity, R.string.str_confirm_del_coversation,
						activity.confirmDialogListener, activity.cancelDialogListener);
				msgDialog.create().show();
				break;
			}
			case 8: {
				activity.addToContacts();
				break;
			}
			}
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.str_alert_noapp, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, R.string.str_alert_noapp, Toast.LENGTH_SHORT).show();
		}

	}
}
