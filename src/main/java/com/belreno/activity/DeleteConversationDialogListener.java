/*
 * Confirm handler for deleting the conversation with a contact. It deletes by conversationGuid
 * when one is set, otherwise by the contact's userGuid. The report toast is shown right after
 * either request is sent, without waiting for a result.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.WordMasker;

class DeleteConversationDialogListener implements DialogInterface.OnClickListener {

	private ContactInfoActivity activity;

    DeleteConversationDialogListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (WordMasker.isEmpty(activity.conversationGuid)) {
			// no conversation id: delete by the contact's account
			ServiceManager.getInstance().deleteConversationFromUser(activity.userGuid, 0);
		}else{
			ServiceManager.getInstance().deleteConversation(activity.conversationGuid);
		}
		Toast.makeText(activity, R.string.str_del_conversation_report, Toast.LENGTH_SHORT).show();
	}
}
