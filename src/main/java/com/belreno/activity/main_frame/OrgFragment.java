/*
 * Fragment that builds a pull-to-refresh list, registers three listeners with the service's cache
 * and managers, and starts an OrgLoadTask. Listeners are added in onCreateView and removed in
 * onDestroyView, so they live exactly as long as the view. Rows are built through getRowView,
 * which reuses a recycled view only when its holder records the same view type. Head images for
 * the users shown are loaded in bulk, and their arrival triggers a full redraw.
 */
package com.belreno.activity.main_frame;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belreno.service.IdGenerator;
import com.belreno.service.IntCallback;
import com.belreno.service.IntegerListener;
import com.belreno.service.ServiceManager;
import com.belreno.service.VoidListener;
import com.belreno.utils.HeadImageUtils;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Organisation tab: the department tree (OrgAdapter over OrgGroup/OrgDept rows), reloaded when the
 * organisation sync finishes, with each shown user's online state.
 */
public class OrgFragment extends Fragment implements OnHeadImagesLoadedListener {

	final ServiceManager service = ServiceManager.getInstance();
	// request id of this tab's user state queries (ContactDataListener)
	final int ownerId = IdGenerator.nextMessageId();
	// lower-cased user name -> state
	final Map<String, OnlineStatus> groups = new HashMap<String, OnlineStatus>();
	final Runnable statusListener = new OrgAdapterRefreshRunnable(this);

	/**
	 * Null until it is set; onHeadImagesLoaded checks for null before redrawing.
	 */
	OrgAdapter adapter;
	PullToRefreshListView listView;
	ProgressDialog progressDialog;
	boolean refreshed = false;
	/**
	 * Decoded afresh from resources on each onCreateView.
	 */
	Bitmap folderIcon, folderGoIcon, unfoldIcon, unfoldGoIcon;

	private final IntCallback stateListener = new ContactDataListener(this);
	private final VoidListener syncStartListener = new SyncStartListener(this);
	private final IntegerListener syncStatusListener = new SyncStatusListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		folderIcon = BitmapFactory.decodeResource(getResources(), R.drawable.listfoldertub);
		folderGoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.listfoldertub_go);
		unfoldIcon = BitmapFactory.decodeResource(getResources(), R.drawable.listone_leftunfold);
		unfoldGoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.listone_leftunfold_go);

		listView = new PullToRefreshListView(getActivity());
		// Passing null removes the dividers between rows of the inner ListView.
		listView.getRefreshableView().setDivider(null);

		// Each add here has a matching remove in onDestroyView; a new listener needs both.
		service.getUserCache().addListener(stateListener);
		service.getConversationManager().addListener(syncStartListener);
		service.getFileManager().addListener(syncStatusListener);

		// Loading starts once per view creation.
		new OrgLoadTask(this).start();
		return listView;
	}

	@Override
	public void onDestroyView() {
		service.getUserCache().removeListener(stateListener);
		service.getConversationManager().removeListener(syncStartListener);
		service.getFileManager().removeListener(syncStatusListener);
		super.onDestroyView();
	}

	/** Loads the head images of the users a group or department shows when it opens. */
	final void showUserList(List<String> guids) {
		HeadImageUtils.loadHeadImages(this, guids.toArray(new String[guids.size()]));
	}

	@Override
	public void onHeadImagesLoaded(HashMap<String, String> images) {
		// Images can arrive before the adapter exists, and the null check skips the redraw in that
		// case.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reuses convertView only when it was built for the same row type; the holder keeps that type
	 * in its position field.
	 */
	final View getRowView(LayoutInflater inflater, View convertView, OrgItem item) {
		// A missing convertView or tag gives a null holder, which forces a fresh inflate.
		OrgViewHolder holder = convertView == null ? null : (OrgViewHolder) convertView.getTag();
		// Example: a recycled view built for type 0 offered to a type 1 item is dropped and a new
		// one inflated, so bindView never gets the wrong layout.
		if (holder == null || holder.position != item.getViewType()) {
			convertView = inflater.inflate(item.getLayoutId(), null);
			holder = new OrgViewHolder(this);
			holder.position = item.getViewType();
			convertView.setTag(holder);
		}
		item.bindView(convertView, holder);
		return convertView;
	}
}
