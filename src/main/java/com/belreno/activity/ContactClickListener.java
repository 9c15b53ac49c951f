/*
 * Starts ContactInfoActivity from the adapter's activity for the avatar that was tapped.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

/**
 * 自定义联系人头像点击事件处理器，负责对联系人头像点击时查看联系人信息。
 *
 */
class ContactClickListener implements View.OnClickListener {

    /**
     * 关联的列表适配器。
     */
    final ReceiverListAdapter owner;

    ContactClickListener(ReceiverListAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(View v) {
        // The tapped view's tag is expected to hold the user guid String; it is passed on
        // unchanged as the userGuid extra.
        String userGuid = (String)v.getTag();
        Intent intent = new Intent(owner.activity, ContactInfoActivity.class);
        intent.putExtra("userGuid", userGuid);
        owner.activity.startActivity(intent);
	}
}
