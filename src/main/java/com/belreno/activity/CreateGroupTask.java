package com.belreno.activity;

import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the favorite name and member names under the conversation's recipient (or the group's guid),
 * then updates the screen.
 */
class CreateGroupTask extends BackgroundTask {

	final CreateGroupListener dialog;
	
	CreateGroupTask(CreateGroupListener dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	protected void doWork()
	{

		// A server group with no chat yet has no conversation: its guid and the members the screen lists are stored.
		String convId = dialog.conversation == null ? dialog.activity.groupGuid : dialog.conversation.getRecipient();
		ChatDatabase.getInstance().setFavoriteName(convId, dialog.activity.groupName);

		List<String> names;
		if (dialog.conversation != null) {
			names = dialog.conversation.collectRecipientNames();
		} else {
			names = new ArrayList<String>();
			for (Conversation member : dialog.activity.members) names.add(member.getKey());
		}
		
		// Without collected names, this uses the stored receivers plus the current user, added
		// only once.
		if (names == null)
		{
			String guid = UserAccount.getInstance().getUserName();
			
			// 讨论组
			names = ChatDatabase.getInstance().getConversationReceivers(convId);
			
			// The contains check is case-sensitive, and the list must accept add().
			if (!names.contains(guid))
			{
				names.add(guid);
			}
		}
		
		ChatDatabase.getInstance().addFavoriteGroup(convId, names);
	}

	@Override
	protected void onDone()
	{
		
		// onDone runs on the UI thread, so all view updates happen here.
		Toast.makeText(dialog.activity, dialog.activity.getString(R.string.str_adding_succ), Toast.LENGTH_SHORT).show();
		
		dialog.activity.groupNameView.setText(dialog.activity.getString(R.string.str_group_name) + dialog.activity.groupName);
		
		dialog.activity.favoriteButton.setEnabled(false);
		int color = dialog.activity.getResources().getColor(R.color.chat_edit_text_color);
		dialog.activity.favoriteButton.setTextColor(color);
	}

}
