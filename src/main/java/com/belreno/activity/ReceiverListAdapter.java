/*
 * Binds the picker's contacts from receiverList into selectable rows. Each row shows a title built
 * by ConversationTitles, the contact's note, an avatar loaded from a cached URL with a gender
 * placeholder, and a checkbox that reflects selectedContacts. Tapping the avatar goes through
 * ContactClickListener, and tapping the row goes through SelectionClickListener with its position.
 * Rows for existingMembers are locked in the checked state.
 */
package com.belreno.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.UserAccount;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.WordMasker;

class ReceiverListAdapter extends BaseAdapter {
	final SelChatReceiversActivity activity;
	private LayoutInflater inflater = null;

	ReceiverListAdapter(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.receiverList.size();
	}

	public Object getItem(int position) {
		return activity.receiverList.getReceiver(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = LayoutInflater.from(activity);
		ContactViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sel_receivers_item, null);
			holder = new ContactViewHolder(activity);
			holder.avatar = (ImageView) convertView.findViewById(R.id.org_user_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.user_name_info);
			holder.statusView = (TextView) convertView.findViewById(R.id.user_position_info);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_cb);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// A position past the end of the list returns a null view instead of binding.
		if (position + 1 > activity.receiverList.size()) {
			convertView = null;
		} else {
			Conversation conv = activity.receiverList.getReceiver(position);
			holder.nameView.setText(ConversationTitles.buildTitle(conv));
			if (!WordMasker.isEmpty(conv.getNote())) {
				holder.statusView.setText(conv.getNote());
			} else {
				holder.statusView.setText("");
			}
			int resId = R.drawable.contact_man;
			// Flags 0 keeps the man placeholder; any other value uses the woman one.
			if (conv.getFlags() != 0) {
				resId = R.drawable.contact_woman;
			}

			// The cache key joins the current account's getRtxNumber value and the contact key, so
			// each signed-in account has its own avatar entries.
			String url = AppUtils.getCache(activity)
					.getString("cacheImageKey:UserId:" + UserAccount.getInstance().getRtxNumber() + conv.getKey());

			ImageUtils.displayHeadImage(holder.avatar, url, resId);

			holder.checkBox.setChecked(activity.selectedContacts.containsKey(conv.getKey()));
			holder.checkBox.setEnabled(true);
			holder.avatar.setTag(conv.getKey());
			holder.avatar.setOnClickListener(new ContactClickListener(this));
			convertView.setOnClickListener(new SelectionClickListener(this, position));

			// Existing members are forced checked and disabled and lose the row click listener,
			// overriding the selection state set above, so they cannot be picked again or
			// unticked.
			if (activity.existingMembers != null && activity.existingMembers.size() > 0) {
				if (activity.existingMembers.contains(conv.getKey())) {
					holder.checkBox.setChecked(true);
					holder.checkBox.setEnabled(false);
					convertView.setOnClickListener(null);
				}
			}
		}
		return convertView;
	}
}
