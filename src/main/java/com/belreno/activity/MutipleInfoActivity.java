/*
 * Member and option screen for a shared conversation: onCreate reads the two guids from the intent
 * and wires the views, and each onResume starts MutipleInfoLoadTask, on whose background thread
 * loadExtraInfo runs. refreshViews derives the add mode from infoType and sets the favourite
 * button's tag and label from favorite, and the options listener reads that tag. Member additions
 * return through onActivityResult under request 1.
 */
package com.belreno.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Info of a group, discussion or contact group: its name, its members, and the options chat (tag 0),
 * add to favourites under a name (1), remove from favourites (2) and delete the conversation (3).
 * Extras in: groupGuid, conversationGuid.
 */
public class MutipleInfoActivity extends BaseActivity {
	public static final String EXTRA_RECEIVERS = "receivers";
	/**
	 * Add modes chosen from infoType in refreshViews: a discussion gets team add, a group single
	 * add.
	 */
	static final int MODE_TEAM_ADD = 1;
	static final int MODE_SINGLE_ADD = 2;
	/**
	 * Kinds of conversation shown; infoType starts as a group until set otherwise.
	 */
	static final int TYPE_CONTACT = 0;
	static final int TYPE_DISCUSSION = 1;
	static final int TYPE_GROUP = 2;

	String groupGuid = "";
	String conversationGuid = "";
	String groupName = "";
	int infoType = TYPE_GROUP;
	/**
	 * Stays 0 for a contact group, since refreshViews only sets it for discussions and groups.
	 */
	int operationMode = 0;
	boolean favorite = false;

	List<Conversation> members = new ArrayList<Conversation>();
	List<String> memberGuids = new ArrayList<String>();

	MutipleInfoAdapter adapter;
	ListView memberListView;
	View focusView;
	TextView groupNameView;
	Button favoriteButton;

	DialogInterface.OnClickListener deleteConfirmListener = new DeleteConfirmListener(this);
	DialogInterface.OnClickListener deleteCancelListener = new MutipleInfoCancelListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mutiple_info);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_group_info);

		groupGuid = getIntent().getStringExtra("groupGuid");
		// getStringExtra returns null for a missing extra, so a caller that omits either guid
		// replaces the empty default with null.
		conversationGuid = getIntent().getStringExtra("conversationGuid");

		groupNameView = (TextView) findViewById(R.id.group_name);
		focusView = groupNameView;
		groupNameView.setOnClickListener(new TeamNameClickListener(this));
		memberListView = (ListView) findViewById(R.id.member_list);
		adapter = new MutipleInfoAdapter(this);
		memberListView.setAdapter(adapter);
		findViewById(R.id.add_member).setOnClickListener(new AddReceiverClickListener(this));

		View.OnClickListener options = new MutipleInfoOptionsListener(this);
		findViewById(R.id.new_chat).setOnClickListener(options);
		findViewById(R.id.delete_conversation).setOnClickListener(options);
		favoriteButton = (Button) findViewById(R.id.favorite);
		favoriteButton.setOnClickListener(options);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return, so a name saved by AlertTeamNameActivity shows.
		new MutipleInfoLoadTask(this).execute();
	}

	/** Runs on the load task's background thread. */
	final void loadExtraInfo() {
		// favorite is written here on a background thread and read by refreshViews.
		favorite = ChatDatabase.getInstance().hasFavorite(groupGuid);
	}

	final void refreshViews() {
		// A null name shows the label alone rather than the word null.
		groupNameView.setText(getString(R.string.str_group_name) + (groupName == null ? "" : groupName));
		if (infoType == TYPE_DISCUSSION) {
			operationMode = MODE_TEAM_ADD;
		} else if (infoType == TYPE_GROUP) {
			operationMode = MODE_SINGLE_ADD;
		}
		favoriteButton.setEnabled(true);
		// The tag matches the option numbers, 1 to add and 2 to remove, so a group already in
		// favourites offers removal.
		favoriteButton.setTag(favorite ? "2" : "1");
		favoriteButton.setText(getString(favorite ? R.string.str_del_from_contancts : R.string.str_add_to_contancts));
	}

	final AlertDialog.Builder buildGroupNameDialog(ShareMessage conv) {
		EditText nameInput = new EditText(this);
		// The box starts with the current name; CreateGroupListener gets both the box and conv to
		// act on the confirmed text.
		nameInput.setText(groupName);
		return new AlertDialog.Builder(this).setTitle(R.string.str_group_name).setView(nameInput)
				.setPositiveButton(R.string.str_alert_yes, new CreateGroupListener(this, conv, nameInput))
				.setNegativeButton(R.string.str_alert_no, new MutipleInfoDismissListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Members added through SelChatReceiversActivity; a single chat may have become a new group.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			// Guids are replaced only when a groupGuid came back; a result without one keeps the
			// current conversation, and the onResume that follows reloads either way.
			if (data.getStringExtra("groupGuid") != null) {
				groupGuid = data.getStringExtra("groupGuid");
				conversationGuid = data.getStringExtra("conversationGuid");
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
