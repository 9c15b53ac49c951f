/*
 * Adapter that flattens a map of search results into one row list. rebuild sorts the category
 * keys, skips null or empty lists and puts a Header before each remaining list. Every change to
 * the results, whether a replace, a clear or a single removal, goes through rebuild, which swaps
 * in a new row list and notifies the ListView. getItemViewType picks a row kind from the item's
 * class, and getView builds or reuses the matching item view with the fragment's current search
 * keyword.
 */
package com.belreno.activity.main_frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belreno.model.store.ChatState;
import com.belreno.model.store.Flaggable;
import com.belreno.model.store.GroupState;
import com.belreno.model.store.MessageState;
import com.belreno.model.store.NodeState;
import com.belreno.model.store.ServerState;
import com.belreno.view.items.ConversationItem;
import com.belreno.view.items.DeptSearchItem;
import com.belreno.view.items.FileSearchItem;
import com.belreno.view.items.OrgUserItem;
import com.belreno.view.items.SearchHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Search results of HomeFragment. Each non-empty category, in key order ("01.result_contacts" ...
 * "05.result_files"), is shown under a header titled by the string resource named after the key.
 * A header row is an active Flaggable, so taps on it are ignored.
 */
class SearchResultAdapter extends BaseAdapter {
	final HomeFragment fragment;
	/**
	 * setResults keeps the caller's map as given, so removeItem also edits the caller's lists.
	 */
	private HashMap<String, List<Flaggable>> results = new HashMap<String, List<Flaggable>>();
	private List<Flaggable> rows = new ArrayList<Flaggable>();

	SearchResultAdapter(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/** A category title row. */
	static class Header implements Flaggable {
		final String key;

		Header(String key) {
			this.key = key;
		}

		@Override
		public boolean isActive() {
			return true;
		}
	}

	public void setResults(HashMap<String, List<Flaggable>> results) {
		this.results = results;
		rebuild();
	}

	public void clearResults() {
		results = new HashMap<String, List<Flaggable>>();
		rebuild();
	}

	public Flaggable getItemAt(int position) {
		return rows.get(position);
	}

	/**
	 * Removes the item from every category that holds it; a category left empty loses its header
	 * on rebuild.
	 */
	public void removeItem(Flaggable item) {
		for (List<Flaggable> list : results.values()) {
			if (list != null)
				list.remove(item);
		}
		rebuild();
	}

	private void rebuild() {
		rows = new ArrayList<Flaggable>();
		List<String> keys = new ArrayList<String>(results.keySet());
		// Plain string order, so the numeric prefixes fix the category order: "01." sorts before
		// "05.".
		Collections.sort(keys);
		for (String key : keys) {
			List<Flaggable> list = results.get(key);
			if (list == null || list.isEmpty())
				continue;
			rows.add(new Header(key));
			rows.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than the highest type getItemViewType returns, here 5.
		return 6;
	}

	@Override
	public int getItemViewType(int position) {
		Flaggable item = rows.get(position);
		// The first matching check wins, so an item that implements several of these types gets
		// the earliest one's row.
		if (item instanceof ServerState)
			return 1;
		if (item instanceof GroupState)
			return 2;
		if (item instanceof MessageState)
			return 3;
		if (item instanceof NodeState)
			return 4;
		if (item instanceof ChatState)
			return 5;
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		Flaggable item = rows.get(position);
		// A null keyword is bound as empty text.
		String keyword = fragment.searchKeyword == null ? "" : fragment.searchKeyword;
		switch (getItemViewType(position)) {
		case 1: {
			// The cast relies on the ListView passing back only a view that was created for the
			// same view type.
			OrgUserItem row = convertView != null ? (OrgUserItem) convertView : new OrgUserItem(context);
			row.bindUser(((ServerState) item).getServer(), keyword);
			return row;
		}
		case 2: {
			DeptSearchItem row = convertView != null ? (DeptSearchItem) convertView : new DeptSearchItem(context);
			row.bind(keyword, (GroupState) item);
			return row;
		}
		case 3: {
			ConversationItem row = convertView != null ? (ConversationItem) convertView : new ConversationItem(context);
			row.bindConversation(keyword, (MessageState) item);
			return row;
		}
		case 4: {
			ConversationItem row = convertView != null ? (ConversationItem) convertView : new ConversationItem(context);
			row.bindSearchResult(keyword, (NodeState) item);
			return row;
		}
		case 5: {
			FileSearchItem row = convertView != null ? (FileSearchItem) convertView : new FileSearchItem(context);
			row.bind(keyword, (ChatState) item);
			return row;
		}
		default: {
			SearchHeader row = convertView != null ? (SearchHeader) convertView : new SearchHeader(context);
			// Example: key "01.result_contacts" gives "result_contacts", which must name a string
			// resource, because it is looked up by name at run time.
			String name = ((Header) item).key.substring(((Header) item).key.indexOf('.') + 1);
			row.setTitle(context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName())));
			return row;
		}
		}
	}
}
