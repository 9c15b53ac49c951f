/*
 * Shows one department's rows (users, sub-departments and group headers) in a ListView, with the
 * department id taken from the launching intent. onCreate starts a DeptLoadTask to fill the list.
 * A long-press menu can add a user to favorites, open their contact page, or reload a department's
 * rows directly or non-directly through SessionLoadTask and GroupLoadTask. getRowView builds and
 * recycles each row's view. When head images finish loading, the list is redrawn and its selection
 * is put back.
 */
package com.belreno.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IdGenerator;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.WordMasker;

import java.util.HashMap;
import java.util.Map;

public class DeptActivity extends BaseActivity implements OnHeadImagesLoadedListener {
	/**
	 * Decoded from drawables in onCreate. Package-visible, so other classes in this package can
	 * read them.
	 */
	Bitmap iconUnfoldGo, iconUnfold, iconFolder, iconFolderGo;

	ListView deptList;

	/**
	 * These ids are compile-time constants, which lets onContextItemSelected use them as case
	 * labels. All four values (0, 1, 3, 4) must stay distinct or two menu actions would merge.
	 */
	private final int menuAdd = 0, menuView = 1;

	private final int menuDirectUser = 3, menuNonDirectUser = 4;

	DeptListAdapter deptAdapter = null;

	/**
	 * Stays 0 when the launching intent has no "deptId" extra.
	 */
	int deptId = 0;

	/**
	 * Drawn once per activity instance, when the field is initialised.
	 */
	final int stateRequestId = IdGenerator.nextMessageId();

	/**
	 * Written both when the menu is built and when an entry is picked.
	 */
	private int selectedPosition = 0;

	private final int requestCode = 79;

	Map<String, OnlineStatus> userStates = new HashMap<String, OnlineStatus>();

	RefreshRunnable2 refreshRunnable = new RefreshRunnable2(this);

	private IntCallback changeListener = new DeptDataCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.left_in, 0);
		setContentView(R.layout.org_dept);

		iconUnfoldGo = BitmapFactory.decodeResource(getResources(), R.drawable.listone_leftunfold_go);
		iconUnfold = BitmapFactory.decodeResource(getResources(), R.drawable.listone_leftunfold);
		iconFolder = BitmapFactory.decodeResource(getResources(), R.drawable.listfoldertub);
		iconFolderGo = BitmapFactory.decodeResource(getResources(), R.drawable.listfoldertub_go);

		deptAdapter = new DeptListAdapter(this);
		deptList = (ListView) findViewById(R.id.org_list);
		deptList.setDivider(null);
		deptList.setAdapter(deptAdapter);

		deptId = getIntent().getIntExtra("deptId", 0);

		// Registered here and removed in onDestroy; the two calls must stay paired. Registered before the load
		// starts, as in OrgFragment: the load sends the presence query, whose answer can come before onCreate ends.
		ServiceManager.getInstance().getUserCache().addListener(changeListener);

		new DeptLoadTask(this).start();

		registerForContextMenu(deptList);

	}

	@Override
	protected void onPause() {
		super.onPause();

		overridePendingTransition(0, R.anim.right_out);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		// The cast relies on the only registered view being deptList (see registerForContextMenu
		// below), whose adapter view supplies AdapterContextMenuInfo.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		selectedPosition = info.position;
		Object item = deptAdapter.getItem(selectedPosition);

		// Only these four row types get entries; any other row type adds nothing to the menu.
		if (item instanceof UserItem) {
			UserItem ui = (UserItem) item;
			menu.setHeaderTitle(ui.getUser().getKey());
			menu.add(0, menuAdd, 0, getString(R.string.str_add));
			menu.add(0, menuView, 0, getString(R.string.str_view));
		} else if (item instanceof SubDeptItem) {
			SubDeptItem di = (SubDeptItem) item;
			menu.setHeaderTitle(di.getDept().getLabel());
			menu.add(0, menuDirectUser, 0, getString(R.string.str_directly_user));
			menu.add(0, menuNonDirectUser, 0, getString(R.string.str_non_directly_user));
		} else if (item instanceof DeptGroupHeaderItem) {
			DeptGroupHeaderItem di = (DeptGroupHeaderItem) item;
			menu.setHeaderTitle(di.getDept().getLabel());
			menu.add(0, menuDirectUser, 0, getString(R.string.str_directly_user));
			menu.add(0, menuNonDirectUser, 0, getString(R.string.str_non_directly_user));
		} else if (item instanceof SubGroupHeaderItem) {
			SubGroupHeaderItem di = (SubGroupHeaderItem) item;
			menu.setHeaderTitle(di.getDept().getLabel());
			menu.add(0, menuDirectUser, 0, getString(R.string.str_directly_user));
			menu.add(0, menuNonDirectUser, 0, getString(R.string.str_non_directly_user));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		if (item == null) {
			return false;
		}

		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		if (menuInfo == null) {
			return false;
		}

		// Position is read again from the chosen entry's own menu info rather than from the value
		// kept when the menu was built.
		selectedPosition = menuInfo.position;

		Object adptItem = deptAdapter.getItem(selectedPosition);

		// Each case acts only when the row has the matching type, yet still returns true, so the
		// selection counts as handled.
		switch (item.getItemId()) {
		case menuAdd:
			if (adptItem instanceof UserItem) {
				UserItem ui = (UserItem) adptItem;

				String guid = ui.getUser().getKey();
				// The current user is never added to their own contacts
				if (!WordMasker.isEmpty(guid) && !WordMasker.equalsIgnoreCase(ChatDatabase.getInstance().getCurrentUser().getKey(), guid)) {
					ChatDatabase.getInstance().addFavorite(guid);
				}

				Toast.makeText(DeptActivity.this, getString(R.string.str_adding_succ), Toast.LENGTH_SHORT).show();
			}
			break;
		case menuView:
			if (adptItem instanceof UserItem) {
				UserItem ui = (UserItem) adptItem;
				String guid = ui.getUser().getKey();
				// No contact page opens for a blank key.
				if (!WordMasker.isEmpty(guid)) {
					Intent intent = new Intent(DeptActivity.this, ContactInfoActivity.class);
					intent.putExtra("userGuid", guid);
					startActivity(intent);
				}
			}
			break;
		case menuDirectUser:
			if (adptItem instanceof DeptGroupHeaderItem) {
				DeptGroupHeaderItem ui = (DeptGroupHeaderItem) adptItem;
				// The department's getProgress() value is the id handed to the load task.
				expandDept(ui.getDept().getProgress());
			} else if (adptItem instanceof SubDeptItem) {
				SubDeptItem ui = (SubDeptItem) adptItem;
				expandDept(ui.getDept().getProgress());
			} else if (adptItem instanceof SubGroupHeaderItem) {
				SubGroupHeaderItem ui = (SubGroupHeaderItem) adptItem;
				expandDept(ui.getDept().getProgress());
			}

			break;
		case menuNonDirectUser:
			if (adptItem instanceof DeptGroupHeaderItem) {
				DeptGroupHeaderItem ui = (DeptGroupHeaderItem) adptItem;
				collapseDept(ui.getDept().getProgress());
			} else if (adptItem instanceof SubDeptItem) {
				SubDeptItem ui = (SubDeptItem) adptItem;
				collapseDept(ui.getDept().getProgress());
			} else if (adptItem instanceof SubGroupHeaderItem) {
				SubGroupHeaderItem ui = (SubGroupHeaderItem) adptItem;
				collapseDept(ui.getDept().getProgress());
			}
			break;
		default:
			// Ids outside the four menu constants fall through to the default handling.
			return super.onContextItemSelected(item);
		}

		return true;
	}

	/**
	 * Each call starts a fresh task, and nothing here stops two loads from overlapping.
	 */
	public void expandDept(int deptId) {
		new SessionLoadTask(this, deptId).start();
	}

	public void collapseDept(int deptId) {
		new GroupLoadTask(this, deptId).start();
	}

	@Override
	public void onHeadImagesLoaded(HashMap<String, String> bitmaps) {

		// The selection is captured before notifyDataSetChanged rebinds the rows.
		// ListSelectRunnable gets it back 100 ms later, after the list has laid out again. The
		// image map itself is not read here.
		int pos = deptList.getSelectedItemPosition();

		deptAdapter.notifyDataSetChanged();

		deptList.postDelayed(new ListSelectRunnable(this, pos), 100);
	}

	/**
	 * Reuses convertView only if its ViewHolder has the same view type as the item. For example, a
	 * recycled type-1 row asked to show a type-2 item gets a newly inflated layout and holder.
	 */
	final View getRowView(final LayoutInflater inflater, View convertView, final RowItem item) {

		ViewHolder holder = null;

		if (convertView == null) { // 生成新LayoutView

			convertView = inflater.inflate(item.getLayoutId(), null);

		} else { // 复用前一次LayoutView

			// Safe to cast because every view this method returns is tagged with a ViewHolder
			// below.
			holder = (ViewHolder) convertView.getTag();

			if (holder.viewType != item.getViewType()) {
				convertView = inflater.inflate(item.getLayoutId(), null);
				holder = new ViewHolder(this);
				convertView.setTag(holder);
			}
		}

		if (holder == null) {
			holder = new ViewHolder(this);
		}

		item.bindView(convertView, holder);
		// The type is recorded after binding, so the next reuse check compares against what this
		// view now shows.
		holder.viewType = item.getViewType();
		convertView.setTag(holder);

		return convertView;

	}

	@Override
	protected void onDestroy() {
		// Pairs with the addListener call in onCreate, so the cache stops calling back into a
		// destroyed activity.
		ServiceManager.getInstance().getUserCache().removeListener(changeListener);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home finishes the activity, and the item is still passed on to the superclass.
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
