/*
 * Starts the action for a tapped child row, choosing by the runtime class of the item captured
 * when getChildView bound the row. Conversation rows open a chat unless the key matches the
 * current user's, IdentityInfo rows open a stored conversation or a group chat built from
 * favorites, LoginInfo rows open a single chat, and ServiceEntry rows open either a chat or a web
 * page.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.ChatStarter;
import com.belreno.activity.WebActivity;
import com.belreno.model.Conversation;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.IdentityInfo;
import com.belreno.model.LoginInfo;
import com.belreno.model.ServiceEntry;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

import java.util.List;

class ItemClickListener implements View.OnClickListener {
    
    final ContactListAdapter adapter;
    /**
     * Set once per bind; getChildView makes a new listener each time, so this matches the row's
     * current child.
     */
    private Object item = null;
    
    public ItemClickListener(ContactListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ChatDatabase db = ChatDatabase.getInstance();
        if (item instanceof Conversation) {
            // Keys are compared ignoring case; tapping the current user's own entry does nothing.
            if (!WordMasker.equalsIgnoreCase(db.getCurrentUser().getKey(), ((Conversation) item).getKey())) {
                ChatStarter.startChatWithInfo(adapter.fragment.getActivity(),((Conversation) item).getKey());
            }
        } else if (item instanceof IdentityInfo) {
            
            ShareMessage conversation = db.getConversation(((IdentityInfo)item).getGuid());
            if (conversation == null) {
                // With no stored conversation for the guid, the members come from
                // getFavoriteGroups; an empty list ends the click without opening anything.
                List<String> users = ChatDatabase.getInstance().getFavoriteGroups(((IdentityInfo) item).getGuid());
                if (users.size() == 0) return;
            
                ChatStarter.startGroupChatWithGuid(adapter.fragment.getActivity(), users, ((IdentityInfo) item).getGuid());
            } else {
                // A count of 4 selects startSingleChat; any other count uses startChatWithInfos
                // with an empty message array.
                if (conversation.getCount() != 4) {
                    ChatStarter.startChatWithInfos(adapter.fragment.getActivity(), conversation.getRecipient(), new EmoaSimpleMsgInfo[0]);
                } else {
                    ChatStarter.startSingleChat(adapter.fragment.getActivity(), conversation.getRecipient());
                }
            }
        } else if (item instanceof LoginInfo) {
            ChatStarter.startSingleChat(adapter.fragment.getActivity(), ((LoginInfo) item).getUsername());
            
        } else if (item instanceof ServiceEntry) {
            ServiceEntry serviceEntry = (ServiceEntry) item;
            // An empty URL starts a chat by guid; otherwise WebActivity opens with the URL under
            // the "url" extra.
            if (WordMasker.isEmpty(serviceEntry.getUrl())) {
                ChatStarter.startChatWith(adapter.fragment.getActivity(), serviceEntry.getGuid());
            } else {
                Intent intent = new Intent(adapter.fragment.getActivity(), WebActivity.class);
                intent.putExtra("url", serviceEntry.getUrl());
                adapter.fragment.startActivity(intent);
            }
        }
    }
    
}
