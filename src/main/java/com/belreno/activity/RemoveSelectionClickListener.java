/*
 * Works through the adapter's owner activity: it drops the guid stored in the tapped view's tag
 * from selectedContacts and then calls refresh.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.utils.WordMasker;

/**
 * 已选联系人点击事件处理器，点击头像时将该联系人从已选联系人中移除并刷新列表。
 *
 */
class RemoveSelectionClickListener implements View.OnClickListener {

    /**
     * 关联的已选联系人适配器。
     */
    final SelChatAdapter owner;

    RemoveSelectionClickListener(SelChatAdapter owner) {
        this.owner = owner;
    }

    
	@Override
	public void onClick(View v) {
        String userGuid = (String)v.getTag();
        // A null or empty guid is ignored.
        if (!WordMasker.isEmpty(userGuid)) {
            // The tag is the contact key that SelChatAdapter sets, so it matches the keys of this
            // map.
            owner.owner.selectedContacts.remove(userGuid);
            owner.owner.refresh();
        }
	}
}
