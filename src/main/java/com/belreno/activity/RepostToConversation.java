/*
 * Lets the user choose a recent conversation to forward a message into, with the message read from
 * the "repost_msginfo_key" parcel. onCreate builds the list with ConversationListAdapter and
 * starts LoadConversationsTask to fill it. Tapping a row hands the row's recipient and the message
 * to ChatStarter; the activity closes at once if the returned opener is already finished, and
 * otherwise relies on RepostFinishCallback. The options menu can switch to the contacts path,
 * which forwards the same message through ActivityNavigator.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belreno.mobile.R;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;

public class RepostToConversation extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ListView conversationList;
	LayoutInflater inflater;
	ConversationListAdapter adapter;
	EmoaSimpleMsgInfo msgInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repost_to_conversation);
		conversationList = (ListView) this.findViewById(R.id.conversationList);
		// The activity is passed both as context and as click listener, so clicks on views inside
		// the rows arrive in onClick below.
		adapter = new ConversationListAdapter(this, this);
		conversationList.setAdapter(adapter);
		conversationList.setDivider(null);
		conversationList.setOnItemClickListener(this);
		AppUtils.setActionBarTitle(this.getSupportActionBar(),
				R.string.str_repost_to_conversation);

		// May be null when the extra is absent; it is passed on unchanged to ChatStarter and
		// ActivityNavigator.
		msgInfo = getIntent().getParcelableExtra("repost_msginfo_key");

		LoadConversationsTask task = new LoadConversationsTask(this);
		task.executeTask(new Void[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChatOpener opener = ChatStarter.startChatWithInfos(this,
				adapter.getConversation(position).getRecipient(), msgInfo);
		// The callback is attached before isFinished is checked; when the opener has already
		// finished, this screen closes here.
		opener.setCallback(new RepostFinishCallback(this));
		if (opener.isFinished()) {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case (R.id.holder):
			// The holder view's tag carries the recipient string; the conversation is deleted
			// through ServiceManager first, then removed from the list by a runnable on the UI
			// thread.
			String recipient = (String) view.getTag();
			ServiceManager.getInstance().deleteConversation(recipient);
			this.runOnUiThread(new RemoveConversationRunnable(this, recipient));
			break;
		case (R.id.btn_goback):
			finish();
			break;
		}
	}

	public void repost() {
		ActivityNavigator.repostToConversation(this, msgInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = new MenuInflater(this);
		mi.inflate(R.menu.menu_switch_to_contacts, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_switch_to_contacts:
			// finish() does not end this method, so repost() still runs and opens the contacts
			// path with the same msgInfo.
			finish();
			repost();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
