/*
 * Starts a group chat with everyone in one department. doWork loads the member guids by department
 * id, and onDone either opens the chat or shows a limit message.
 */
package com.belreno.activity.main_frame;

import android.widget.Toast;

import com.belreno.activity.BackgroundTask;
import com.belreno.activity.ChatStarter;
import com.belreno.model.cache.ChatDatabase;

import java.util.List;

class SessionLoadTask extends BackgroundTask {
    final OrgFragment owner;
	final int groupId;
	List<String> members = null;

	SessionLoadTask(OrgFragment owner, int groupId) {
		this.owner = owner;
		this.groupId = groupId;
	}

	@Override
	protected void doWork() {
		ChatDatabase db = ChatDatabase.getInstance();
		this.members = db.getUserGuidsByDept(this.groupId);		
	}

	@Override
	protected void onDone() {
		// Null or empty results do nothing. 80 or more members show a toast instead: 80 guids are
		// refused, while 79 start the chat.
		if (members != null && members.size() > 0) {
			if(members.size()>79){
				Toast.makeText(owner.getActivity(), "会话总人数不得多于80个", Toast.LENGTH_SHORT).show();
			}else{
				if(members == null && members.size() <= 0){
					Toast.makeText(owner.getActivity(), "会话人数不能为0", Toast.LENGTH_SHORT).show();
				}else{
					ChatStarter.startGroupChat(this.owner.getActivity(), members);
				}
				
			}			
		}
	}

}
