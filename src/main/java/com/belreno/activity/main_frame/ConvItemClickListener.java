/*
 * Handles taps on the home list. Outside search mode the row is a conversation, and its chat is
 * opened. In search mode the row is a search result, and the action depends on its concrete type.
 * Message and node results reset their message status and open the recipient's chat. A server
 * result opens a chat with the server's key, and a group result opens a single chat with its
 * target. A chat-file result shows an options dialog, and FileOptionListener carries out the
 * choice.
 */
package com.belreno.activity.main_frame;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.belreno.activity.ChatStarter;
import com.belreno.mobile.R;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.store.ChatState;
import com.belreno.model.store.Flaggable;
import com.belreno.model.store.GroupState;
import com.belreno.model.store.MessageState;
import com.belreno.model.store.NodeState;
import com.belreno.model.store.ServerState;
import com.belreno.utils.WordMasker;

class ConvItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	ConvItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!fragment.inSearchMode) {
			final ShareMessage msg = fragment.conversations.get(position);
			// Status 0 is also what buildSectionIndex treats as not starting a section, so this
			// row stops marking one once the index is rebuilt.
			msg.setStatus(0);
			ChatStarter.startChatWithInfos(fragment.getActivity(), msg.getRecipient(), new EmoaSimpleMsgInfo[0]);
		} else {
			final Flaggable found = fragment.searchAdapter.getItemAt(position);
			if (found.isActive())
				return;
			if (found instanceof ServerState) {
				// ChatDatabase is fetched only when the fragment has none yet, and it is kept on
				// the fragment for later clicks.
				if (fragment.messageManager == null)
					fragment.messageManager = ChatDatabase.getInstance();
				String username = fragment.messageManager.getCurrentUser().getKey();
				String fromId = ((ServerState) found).getServer().getKey();
				// A server result that carries the current user's own key opens nothing.
				if (WordMasker.equalsIgnoreCase(username, fromId))
					return;
				ChatStarter.startChatWithInfo(fragment.getActivity(), ((ServerState) found).getServer().getKey());
			} else if (found instanceof MessageState) {
				final ShareMessage msg = ((MessageState) found).getItem();
				msg.setStatus(0);
				ChatStarter.startChatWithInfos(fragment.getActivity(), msg.getRecipient(), new EmoaSimpleMsgInfo[0]);
			} else if (found instanceof GroupState) {
				ChatStarter.startSingleChat(fragment.getActivity(), ((GroupState) found).getTarget().getUsername());
			} else if (found instanceof NodeState) {
				final ShareMessage msg = ((NodeState) found).getItem();
				msg.setStatus(0);
				ChatStarter.startChatWithInfos(fragment.getActivity(), msg.getRecipient(), new EmoaSimpleMsgInfo[0]);
			} else if (found instanceof ChatState) { // 是聊天文件
				// The dialog's item index selects the FileOptionListener case, so the order of
				// R.array.fileOptions must match its cases 0, 1 and 2.
				new AlertDialog.Builder(fragment.getActivity()).setCancelable(true).setItems(R.array.fileOptions, new FileOptionListener(this, found)).create().show();
			}
		}
	}
}
