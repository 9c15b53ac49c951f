/*
 * Toggles selection for the list row at a fixed position. It reads the Conversation there from the
 * activity's receiverList and removes its key from selectedContacts if present, otherwise adds it.
 * Then it calls refresh.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;

/**
 * 联系人选择事件处理器，点击时切换联系人的选中状态，并刷新列表。
 *
 */
class SelectionClickListener implements View.OnClickListener {

    /**
     * 关联的列表适配器。
     */
    final ReceiverListAdapter owner;

    /**
     * 联系人项在列表中的位置序号。
     */
    private int position;

    /**
     * 创建一个联系人选择事件处理器。
     * @param owner 关联的列表适配器。
     * @param position 联系人项在列表中的位置序号。
     */
    public SelectionClickListener(ReceiverListAdapter owner, int position) {
        this.owner = owner;
        // The position is captured at creation, so a row bound to another index needs a new
        // listener.
        this.position = position;
    }

	@Override
	public void onClick(View v) {
        Conversation contact = owner.activity.receiverList.getReceiver(position);
        String userGuid = contact.getKey();
        
        if (owner.activity.selectedContacts.containsKey(userGuid)) {
            owner.activity.selectedContacts.remove(userGuid);
        } else {
            ChatDatabase database = ChatDatabase.getInstance();
            // The signed-in user is never added, though an existing entry for them can still be
            // removed.
            if (!database.isCurrentUser(userGuid)) {
                owner.activity.selectedContacts.put(userGuid, contact);
            }
        }
        owner.activity.refresh();
	}
}
