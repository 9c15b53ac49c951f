/*
 * Handles the info screen's action buttons, choosing the action from the view's tag parsed as an
 * integer. 0 opens a chat, 1 shows the group-name dialog, 2 removes the saved group and disables
 * the favorite button, and 3 asks to confirm deleting the conversation. Any other number does
 * nothing, and a non-numeric tag throws NumberFormatException.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.EmojiUtils;

class MutipleInfoOptionsListener implements View.OnClickListener{
	
	final MutipleInfoActivity activity;
	
	MutipleInfoOptionsListener(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		int index = Integer.parseInt(view.getTag().toString());
		
		switch(index)
		{
			case 0:
				// Counts 1 and 0 both open a chat with the recipient and no messages, and 4 opens
				// a single chat. Without a conversation, TYPE_CONTACT opens a single chat;
				// otherwise a group chat opens from memberGuids, and an empty list does nothing.
				ShareMessage conv0 = ChatDatabase.getInstance().getConversation(activity.conversationGuid);
				if (conv0 != null)
				{
					if (conv0.getCount() == 1) // 讨论组
					{
						ChatStarter.startChatWithInfos(activity, conv0.getRecipient(), new EmoaSimpleMsgInfo[0]);
					}
					else if (conv0.getCount() == 4)	// 联系人
					{
						ChatStarter.startSingleChat(activity, activity.conversationGuid);
					}
					else if (conv0.getCount() == 0)	// 群采
					{
						ChatStarter.startChatWithInfos(activity, conv0.getRecipient(), new EmoaSimpleMsgInfo[0]);
					}
				}
				else 
				{
					if (activity.infoType == MutipleInfoActivity.TYPE_CONTACT) // 联系人
					{
						ChatStarter.startSingleChat(activity, activity.conversationGuid);
					}
					else if (!activity.memberGuids.isEmpty())
					{
						ChatStarter.startGroupChat(activity, activity.memberGuids);
					}
				}
			    break;
			case 1:
				// Looked up by groupGuid; a null result is passed on, and CreateGroupListener then
				// needs a typed name.
				ShareMessage conv1 = ChatDatabase.getInstance().getConversation(activity.groupGuid);
				AlertDialog.Builder alert = activity.buildGroupNameDialog(conv1);
				alert.create().show();
				
				break;
			case 2:
				ChatDatabase.getInstance().removeFavoriteGroup(activity.groupGuid);
				Toast.makeText(activity, activity.getString(R.string.str_del_succ), Toast.LENGTH_SHORT).show();
					
				// Greys out and disables the favorite button, the same way CreateGroupTask does
				// after saving.
				activity.favoriteButton.setEnabled(false);
				int color = activity.getResources().getColor(R.color.chat_edit_text_color);
				activity.favoriteButton.setTextColor(color);
				
				break;
			case 3:
				// Nothing is deleted here; the activity's deleteConfirmListener acts only if the
				// user confirms.
				AlertDialog aLertDialog3 = EmojiUtils.createConfirmDialog(activity, R.string.str_confirm_del_coversation, activity.deleteConfirmListener, activity.deleteCancelListener).create();
				aLertDialog3.show();
				
			    break;
			default:
			    break;        
		}

	}

}
