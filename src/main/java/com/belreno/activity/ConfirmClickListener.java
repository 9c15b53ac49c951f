/*
 * Handles the confirm button of the receiver picker by branching on the activity's operation
 * string and isGroupMode. The contact and team operations save the selection in the background.
 * The other paths open a group chat through ChatStarter and finish with a result, either at once
 * when the returned ChatOpener is already finished or later from the callback set on it. The first
 * matching branch wins, so the operation checks run before the empty-selection and group-mode
 * cases.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.service.BackgroundThread;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;

class ConfirmClickListener implements View.OnClickListener {
	final SelChatReceiversActivity activity;

	ConfirmClickListener(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!WordMasker.isEmpty(activity.operation) && activity.operation.equals("OP_ADD_CONTACT_USER")) {
			new AddContactTask(activity).start();
		} else if (!WordMasker.isEmpty(activity.operation) && activity.operation.equals("OP_ADD_TEAM_USER") && !activity.isGroupMode) {
			// The result is set and the activity finished right after queuing the task; the result
			// carries groupGuid under both keys and a null receiver list.
			BackgroundThread.runTask(new AddTeamUserTask(this, "AddTeamUser"));
			Intent intent = new Intent();
			intent.putExtra("groupGuid", activity.groupGuid);
			intent.putExtra("conversationGuid", activity.groupGuid);
			intent.putStringArrayListExtra(MutipleInfoActivity.EXTRA_RECEIVERS, null);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (!WordMasker.isEmpty(activity.operation) && activity.operation.equals("OP_SINGLE_ADD_USER") && !activity.isGroupMode) {
			final ArrayList<String> receiverIdsTmp = new ArrayList<String>();
			receiverIdsTmp.addAll(activity.selectedContacts.keySet());

			// With fewer than two ids nothing happens and the screen stays open.
			if (receiverIdsTmp.size() >= 2) {
				ChatOpener accessor = ChatStarter.startGroupChatSilently(activity, receiverIdsTmp);
				accessor.setCallback(new ConversationCreatedCallback(this, accessor, receiverIdsTmp));
				// Handles an opener that has already finished; otherwise
				// ConversationCreatedCallback builds the same result later.
				if (accessor.isFinished()) {
					String groupGuid = accessor.getGuid();
					Intent intent = new Intent();
					intent.putExtra("groupGuid", groupGuid);
					intent.putExtra("conversationGuid", groupGuid);
					intent.putStringArrayListExtra(MutipleInfoActivity.EXTRA_RECEIVERS, receiverIdsTmp);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
		} else if (activity.selectedContacts.size() <= 0) {
			if (!activity.isGroupMode) {
				activity.setResult(Activity.RESULT_CANCELED);
			}
			activity.finish();
		} else if (activity.isGroupMode) {
			List<String> receivers = new ArrayList<String>();
			receivers.addAll(activity.selectedContacts.keySet());
			ChatOpener accessor = ChatStarter.startGroupChatWithGuid(activity, receivers, activity.groupGuid);
			accessor.setCallback(new FinishCallback(this));
			if (accessor.isFinished()) {
				activity.finish();
			}
		} else {
			final ArrayList<String> receiverIdsTmp = new ArrayList<String>();
			receiverIdsTmp.addAll(activity.selectedContacts.keySet());
			if (receiverIdsTmp.size() <= 0) {
				Toast.makeText(activity, R.string.str_please_sel_receivers, Toast.LENGTH_SHORT)
						.show();
			} else {
				// Same immediate-or-deferred pattern, but the result holds only FN_CONV_GUID, set
				// here or by ConversationIdCallback.
				ChatOpener accessor = ChatStarter
						.startGroupChatSilently(activity, receiverIdsTmp);
				accessor.setCallback(new ConversationIdCallback(this, accessor));
				if (accessor.isFinished()) {
					String guid = accessor.getGuid();
					Intent intent = new Intent();
					intent.putExtra("FN_CONV_GUID", guid);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
		}
	}
}
