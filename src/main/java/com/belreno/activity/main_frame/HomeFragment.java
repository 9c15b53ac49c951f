/*
 * Hosts the conversation list and its search. The ListView swaps between conversationAdapter and
 * searchAdapter, and inSearchMode tells the click and context-menu handlers which one is showing.
 * User, message and conversation-status listeners are added to ServiceManager in onCreate and
 * removed in onDestroy. The group listener lives only between onResume and onPause. New messages
 * run MergeConversationsTask, and status changes run LoadConversationsTask. Search text goes to
 * ChatDatabase.loadAllData, whose results return through onResult, and sectionPositions indexes
 * the list for scrollToNextSection.
 */
package com.belreno.activity.main_frame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belreno.activity.ListViewCompat;
import com.belreno.activity.SelChatReceiversActivity;
import com.belreno.activity.SlideListener;
import com.belreno.activity.SlideView;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.store.Flaggable;
import com.belreno.mobile.R;
import com.belreno.service.ActionListener;
import com.belreno.service.BooleanListener;
import com.belreno.service.ReloadListener;
import com.belreno.service.ServiceManager;
import com.belreno.service.VoidListener;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.WordMasker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeFragment extends Fragment implements View.OnClickListener, SlideListener, ResultCallback, ActionListener, ReloadListener, OnHeadImagesLoadedListener {
		
	/**
	 * True while the search action view is expanded. SearchExpandListener sets and clears it, and
	 * ConvItemClickListener and onContextItemSelected read it to decide which list a position
	 * refers to.
	 */
	boolean inSearchMode = false;
	SearchResultAdapter searchAdapter = new SearchResultAdapter(this);
	SearchView searchView;
	SupportMenuItem searchMenuItem;
	AutoCompleteTextView searchText;
	/**
	 * Latest text from SearchQueryListener, kept as typed; onResult compares against it to drop
	 * answers to older queries.
	 */
	String searchKeyword;
	ChatDatabase messageManager;

	final Logger logger = LoggerFactory.getLogger("ACTIV");

	List<ShareMessage> conversations = null;
	ConversationAdapter conversationAdapter = null;

	
	/**
	 * The one SlideView tracked as having its menu open, so that a slide on another row can close
	 * it.
	 */
	private SlideView selectedHolder;
	

	@Override
	public void onResult(String keyword, HashMap<String, List<Flaggable>> result) {
		// The stored keyword keeps its typed case while searchConversations sends lower case, so
		// the comparison must ignore case. Typing "Ab" stores "Ab" and loads "ab", and that result
		// is applied; a late result for "a" is dropped.
		if (WordMasker.equalsIgnoreCase(searchKeyword, keyword))
			searchAdapter.setResults(result);
	}

	ListViewCompat listView = null;
	LinearLayout loginOutLayout = null;

	public HomeFragment() {

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menu.clear();
		menuInflater.inflate(R.menu.search_title_menu, menu);
		searchMenuItem = (SupportMenuItem) menu.findItem(R.id.action_search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
		searchText = (AutoCompleteTextView) searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
		searchText.setTextColor(Color.WHITE);
		// Reflection on a private TextView field; any exception is swallowed and only leaves the
		// default cursor in place.
		try {
			Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);
			mCursorDrawableRes.set(searchText, 0); // This sets the cursor resource ID to 0 or @null
		} catch (Exception e) {
		}
		searchText.setOnFocusChangeListener(new SearchFocusListener(this));
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		MenuItemCompat.setOnActionExpandListener(searchMenuItem, new SearchExpandListener(this));
		super.onCreateOptionsMenu(menu, menuInflater);
	}
	
	

	@Override
    public boolean onContextItemSelected(android.view.MenuItem item) {

        // Android offers a context item to each fragment until one returns true. A fragment not
        // currently visible to the user therefore declines and leaves the item to the others.
        if (!getUserVisibleHint())
            return false;
        if (item == null)
            return false;
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info == null)
            return false;
        final int position = info.position;
        // In search mode the position indexes searchAdapter, not conversations, so no deletion
        // happens.
        if (inSearchMode)
            return false;
        final ShareMessage message = conversations.get(position);
        if (message == null)
            return false;

        switch (item.getItemId()) {
        case 1:
            ServiceManager.getInstance().deleteConversation(message.getRecipient());
            // The local list is trimmed on the UI thread after the delete request is issued, and
            // RemoveItemRunnable also rebuilds the section index.
            getActivity().runOnUiThread(new RemoveItemRunnable(this, position));
            return true;
        default:
            return super.onContextItemSelected(item);
        }
    }
	
	void searchConversations(String filter) {
		// Switches the list to search results and starts a load whose answer arrives through
		// onResult.
		listView.setAdapter(searchAdapter);
		ChatDatabase.getInstance().loadAllData(filter, this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		
		ServiceManager serviceManager = ServiceManager.getInstance();
		serviceManager.getUserManager().addListener(this);
		// messageListener and statusListener are field initializers, so they already exist when
		// onCreate registers them even though they are declared further down.
		serviceManager.getMessageManager().addListener(messageListener);
		serviceManager.getConversationManager().addListener(statusListener);
		refreshConversationStatus();
	}


	private BooleanListener messageListener = new SyncListener(this);
	private View.OnClickListener clickListener = new WirelessSettingsClickListener(this);

	private VoidListener statusListener = new DataChangeListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.conv_list, null);
		// A fresh empty list each time the view is created, so the buildSectionIndex call below
		// yields just [0].
		conversations = new ArrayList<ShareMessage>();
		conversationAdapter = new ConversationAdapter(this, getActivity());

		loginOutLayout = (LinearLayout) view.findViewById(R.id.login_out);
		loginOutLayout.setOnClickListener(clickListener);
		listView = (ListViewCompat) view.findViewById(R.id.listView1);
		if (listView != null) {
			listView.setDivider(null);
			listView.setAdapter(conversationAdapter);
			listView.setScrollingCacheEnabled(true);
			listView.setAlwaysDrawnWithCacheEnabled(true);
			listView.setOnItemClickListener(itemClickListener);
			registerForContextMenu(listView); // 長按Menu
		}
		// 若搜尋功能啟動，點其他地方要將鍵盤收起並取消focus
		FrameLayout layout = (FrameLayout) view.findViewById(R.id.touchInterceptor);
		layout.setOnTouchListener(new SearchTouchListener(this));
		// 產生會話排序
		buildSectionIndex();
		return view;
	}

	private AdapterView.OnItemClickListener itemClickListener = new ConvItemClickListener(this);

	@Override
	public void onResume() {
		refreshConversationStatus();
		// CacheRefreshRunnable runs on a new background thread, so onResume does not wait for it.
		new Thread(new CacheRefreshRunnable(this)).start();
		ServiceManager.getInstance().getGroupManager().addListener(this);
		ServiceManager.getInstance().sendGetUnReadMsgReq();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		ServiceManager.getInstance().getGroupManager().removeListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager serviceManager = ServiceManager.getInstance();
		serviceManager.getUserManager().removeListener(this);
		serviceManager.getConversationManager().removeListener(statusListener);
		serviceManager.getMessageManager().removeListener(messageListener);
		serviceManager.getGroupManager().removeListener(this);
	}

	final void showErrorDialog(String message) {
		new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("确定", new DismissDialogListener(this)).show();
	}

	private void reloadConversations() {
		new MergeConversationsTask(this).execute((Void) null, (Void) null, (Void) null);
	}

	private void refreshConversationStatus() {
		new LoadConversationsTask(this).execute((Void) null, (Void) null, (Void) null);
	}

	@Override
	public void onReload() {
		// new message received
		logger.debug("new message received");
		// The registries fire on the network and task threads; the merge snapshots the list on the UI thread.
		if (getActivity() != null)
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					reloadConversations();
				}
			});
	}

	@Override
	public void onAction() {
		// message status was changed
		logger.debug("message status was changed");
		refreshConversationStatus();
	}

	@Override
	public void onSlideStateChanged(View v, int state) {
		// other menu should be closed
		if (selectedHolder != null && selectedHolder != v) {
			selectedHolder.closeMenu();
		}
		// put selected view into holder
		if (state == 2) {
			selectedHolder = (SlideView) v;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.holder) {
			// The holder view's tag carries the conversation's recipient key, which both the
			// server delete and RemoveConvRunnable match against.
			String tag = (String) v.getTag();
			ServiceManager.getInstance().deleteConversation(tag);
			getActivity().runOnUiThread(new RemoveConvRunnable(this, tag));
		}
	}

	// 將鍵盤收起方法
	void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_new_conv:
			Intent intent = new Intent(getActivity(), SelChatReceiversActivity.class);
			intent.putExtra("FN_SEL_FOR_NEWSESSION", true);
			startActivity(intent);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void refreshList() {
		// Setting the adapter again makes the list rebuild its rows from conversationAdapter,
		// which also takes it off any search results.
		if (listView != null)
			listView.setAdapter(conversationAdapter);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The id 1 given here is the case that onContextItemSelected treats as delete.
		menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.str_del));
	}

	/**
	 * Section starts are row 0 plus every later row whose status is not 0. Statuses [1, 0, 2, 3,
	 * 0] give [0, 2, 3]. Row 0 is skipped by the pos != 0 check because 0 is already in the list,
	 * and rows 2 and 3 are added.
	 */
	final void buildSectionIndex() {
		sectionPositions.clear();
		sectionPositions.add(0);
		int pos = 0;
		for (ShareMessage message : conversations) {
			if (message.getStatus() != 0) {
				if (pos != 0)
					sectionPositions.add(pos);
			}
			pos++;
		}
	}

	private ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
	private int currentSection = 0;

	/**
	 * Jumps to the first section start beyond the top visible row, wrapping to row 0. With
	 * sections [0, 2, 3] and row 0 on top, i becomes 1 and the list jumps to row 2. With row 2 on
	 * top, i becomes 2, which equals size - 1, so it wraps to row 0. If no start lies beyond the
	 * top row, currentSection keeps its previous value.
	 */
	public void scrollToNextSection() {
		if (listView != null) {
			final int maxPos = listView.getFirstVisiblePosition();
			int size = sectionPositions.size();
			for (int i = 0; i < size; i++) {
				if (sectionPositions.get(i) > maxPos) {
					currentSection = i;
					break;
				}
			}
			// Also wraps when the last row is already on screen, since there is nowhere further
			// down to go.
			if (currentSection >= size - 1 || listView.getLastVisiblePosition() == listView.getCount() - 1) { // check tail
				currentSection = 0;
			}
			listView.setSelection(sectionPositions.get(currentSection));
		}
	}

	@Override
	public void onHeadImagesLoaded(HashMap<String, String> paths) {
		notifyAndScroll();
	}

	private void notifyAndScroll() {
		// The selected position is read before notifyDataSetChanged and restored in a runnable
		// posted to the list, so it runs after this call returns rather than during the data
		// change.
		final int selection = listView.getSelectedItemPosition();
		conversationAdapter.notifyDataSetChanged();
		listView.post(new SelectPositionRunnable(this, selection));
	}
}
