/*
 * A fragment that shows favourite contacts in an expandable list of four groups, which
 * ContactListAdapter reads from this fragment's lists. The lists are recreated empty with each
 * view, and LoadContactsTask is started on every onResume. A job listener is registered in
 * onCreate and removed in onDestroy. A long press on a Conversation or IdentityInfo child opens a
 * context menu with delete and view. The options menu starts the screens for adding a contact
 * person or group.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.ExpandableListContextMenuInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.activity.ContactsPopupWindow;
import com.belreno.activity.MutipleInfoActivity;
import com.belreno.activity.RecentSelectorActivity;
import com.belreno.activity.SelChatReceiversActivity;
import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;
import com.belreno.model.LoginInfo;
import com.belreno.model.ServiceEntry;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.Job;
import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactFragment extends Fragment {
	/**
	 * Indices of the expandable list's groups; onCreateContextMenu uses groupLogins to give login
	 * rows no menu.
	 */
	private final int groupConversations = 0;
	private final int groupIdentities = 1;
	private final int groupLogins = 2;
	private final int groupServices = 3;

	private final int childConversation = 0;
	private final int childIdentity = 1;

	private TextView titleView = null;
	ExpandableListView listView = null;
	ContactListAdapter adapter = null;
	final Logger logger = LoggerFactory.getLogger("ACTIV");

	// menu popup begin
	ContactsPopupWindow popupWindow;
	View anchorView;
	// menu popup end

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The layout's root is also kept in anchorView for the popup window.
		View contacts = inflater.inflate(R.layout.recent, null);
		anchorView = contacts;

		// Each view creation starts from fresh empty lists, and the delete handler edits them in
		// place.
		contactList = new ArrayList<Conversation>();
		deptList = new ArrayList<IdentityInfo>();
		groupList = new ArrayList<LoginInfo>();
		robotList = new ArrayList<ServiceEntry>();

		adapter = new ContactListAdapter(this);
		listView = (ExpandableListView) contacts
				.findViewById(R.id.expandableListView);
		// A null indicator hides the default expand arrow on group rows.
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		// A long press then calls onCreateContextMenu, and picking an entry calls
		// onContextItemSelected.
		registerForContextMenu(listView);
		return contacts;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// A separate inflater built from the activity adds the add_contacts items to the shared
		// options menu.
		MenuInflater mi = new MenuInflater(getActivity());
		mi.inflate(R.menu.add_contacts, menu);
		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both handled items break out instead of returning true, so every item returns the
		// superclass result.
		switch (item.getItemId()) {
		case R.id.menu_add_contact_user:
			Intent intent = new Intent(getActivity(),
					SelChatReceiversActivity.class);
			intent.putExtra("OP", "OP_ADD_CONTACT_USER");
			startActivity(intent);
			break;
		case R.id.menu_add_contact_group:
			Intent intent2 = new Intent(getActivity(),
					RecentSelectorActivity.class);
			intent2.putExtra("position", 1);
			startActivity(intent2);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Contacts are reloaded whenever the fragment becomes active again, so changes made while
		// it was paused show up.
		loadContacts();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	List<Conversation> contactList = null;
	List<IdentityInfo> deptList = null;
	List<LoginInfo> groupList = null;
	List<ServiceEntry> robotList = null;

	/**
	 * The same instance is added in onCreate and removed in onDestroy, so the executor can find it
	 * when removing.
	 */
	private Job changeListener = new RefreshHandler(this);

	private View.OnClickListener showPopupListener = new ShowPopupClickListener(this);
	View.OnClickListener popupItemClickListener = new PopupItemClickListener(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this flag, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);

		ServiceManager serviceManager = ServiceManager.getInstance();
		// Registering here rather than in onResume keeps the listener attached while the fragment
		// is paused, until onDestroy.
		serviceManager.getJobExecutor().addListener(changeListener);
	}

	public boolean onContextItemSelected(MenuItem item) {
		// Context menu choices are offered to each fragment in the activity, so a fragment that is
		// not visible returns false and leaves the choice to the others.
		if (!getUserVisibleHint()) {
			return false;
		}
		ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) item
				.getMenuInfo();

		// The packed position of the long-pressed row splits into group and child indices; the
		// child index is -1 for a group header.
		int groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
		int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);

		final Object obj = adapter.getChild(groupPos, childPos);

		switch (item.getItemId()) {
		// Id 0 is the delete entry added in onCreateContextMenu.
		case 0: {
			if (obj instanceof Conversation) {
				Conversation conv = (Conversation) obj;
				String key = conv.getKey();
				// The favourite is removed from the database first, and then the matching list
				// entry is dropped so the screen updates without a reload.
				ChatDatabase.getInstance().removeFavorite(key);

				Iterator<Conversation> iterator = contactList.iterator();
				while (iterator.hasNext()) {
					conv = iterator.next();
					if (conv.getKey().equals(key)) {
						// The break right after removing through the list ends the loop before the
						// iterator is used again; continuing would throw
						// ConcurrentModificationException.
						contactList.remove(conv);
						{
							break;
						}
					}
				}
			} else if (obj instanceof IdentityInfo) {
				IdentityInfo identity = (IdentityInfo) obj;
				String groupKey = identity.getGuid();
				ChatDatabase.getInstance().removeFavoriteGroup(groupKey);

				Iterator<IdentityInfo> iterator = deptList.iterator();
				while (iterator.hasNext()) {
					IdentityInfo temp = iterator.next();
					if (temp.getGuid().equals(groupKey)) {
						deptList.remove(temp);
						break;
					}
				}
			}

			// One refresh and one confirmation toast follow whichever branch ran.
			adapter.notifyDataSetChanged();

			String message = getString(R.string.str_del_succ);
			Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
			toast.show();
		}
			return true;
		// Id 1 is the view entry: a conversation opens as a person (type 0) and an identity as a
		// group (type 4).
		case 1: {
			if (obj instanceof Conversation) {
				Conversation conv = (Conversation) obj;
				String conversationGuid = conv.getKey();
				openDetail(0, conversationGuid);
			} else if (obj instanceof IdentityInfo) {
				IdentityInfo identity = (IdentityInfo) obj;
				openDetail(4, identity.getGuid());
			}
		}
			return true;
		}

		// Ids other than 0 and 1 go to the superclass.
		return super.onContextItemSelected(item);
	}

	/**
	 * Type 0 opens the person info screen with the guid as userGuid; any other type opens the
	 * group screen, where the guid is both groupGuid and conversationGuid.
	 */
	final void openDetail(int type, String guid) {
		String key;
		Intent intent = null;
		if (type == 0) {
			key = "userGuid";
			intent = new Intent(getActivity(), ContactInfoActivity.class);
		} else {
			key = "groupGuid";
			intent = new Intent(getActivity(), MutipleInfoActivity.class);
			intent.putExtra("groupGuid", guid);
			intent.putExtra("conversationGuid", guid);
		}
		// For groups this writes the groupGuid extra a second time with the same value.
		intent.putExtra(key, guid);
		startActivity(intent);
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {

		ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) menuInfo;

		int groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
		// Rows in the login group get no context menu.
		if (groupPos == groupLogins) {
			return;
		}

		int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);

		final Object obj = adapter.getChild(groupPos, childPos);
		String name = null;
		if (obj instanceof Conversation) {
			Conversation conv = (Conversation) obj;
			name = conv.getRawName();
		} else if (obj instanceof IdentityInfo) {
			IdentityInfo identity = (IdentityInfo) obj;
			name = identity.getName();
		}

		// Group headers have child index -1 and get no menu; for a child, name stays null if the
		// item is neither a Conversation nor an IdentityInfo.
		if (childPos >= 0) {
			menu.setHeaderTitle(name);
			// Ids 0 and 1 are the ones onContextItemSelected handles.
			menu.add(0, 0, 0, getString(R.string.str_del));
			menu.add(0, 1, 0, getString(R.string.str_view));
		}
	}

	/**
	 * A new task is built on each call because an AsyncTask instance can be executed only once.
	 */
	public void loadContacts() {
		LoadContactsTask task = new LoadContactsTask(this);
		task.execute(new Void[] { null, null, null });
	}

	public void onDestroy() {
		super.onDestroy();
		// This pairs with the registration in onCreate, so the executor stops calling a destroyed
		// fragment.
		ServiceManager.getInstance().getJobExecutor()
				.removeListener(changeListener);
	}
}
