/*
 * Lists the user's collected items with type filtering, search and row actions. A popup dropdown
 * sets filterType, marks the chosen entry with a check icon and names it in cancelText, and every
 * filter click or resume reruns SearchTask. Rows can be copied or deleted through a context menu,
 * a long-press dialog, or a holder view whose tag is the item id. Slide rows report their state so
 * that only one stays open, and row views carry their index into items as a tag.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SlideListener
{
	Drawable photoIcon;
	Drawable fileIcon;
	Drawable textIcon;
	Drawable voiceIcon;
	Drawable checkedIcon;
	TextView allText;
	TextView imgText;
	TextView fileText;
	TextView fontText;
	TextView voiceText;
	private View dropdownView;
	private PopupWindow dropdownWindow;
	private TextView cancelText;
	private LinearLayout searchLayout;
	EditText searchEdit;
	Button clearSearchButton;
	private SlideView openItem;
	CollectListAdapter adapter = null;
	ListView listView = null;
	/**
	 * Rows are looked up here by the index stored in each row view's tag, not by the adapter
	 * position passed to click callbacks.
	 */
	List<com.belreno.model.cache.CollectItem> items = new ArrayList<com.belreno.model.cache.CollectItem>();
	final Logger logger = LoggerFactory.getLogger("ACTIV");
	
	private MediaPlayer mediaPlayer = null;
	LinearLayout emptyView = null;
	
	/**
	 * -1 selects all types; 0 to 3 are text, image, file and voice, matching the cases in
	 * updateFilterUi and onClick.
	 */
	int filterType = -1;
	/**
	 * Paging state; this class never changes startIndex or pageSize itself.
	 */
	int startIndex = 0;
	int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_view);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_my_collect);
		
		searchLayout = (LinearLayout)findViewById(R.id.search_layout);
		emptyView = (LinearLayout)findViewById(R.id.nocontent);
		
		mediaPlayer = new MediaPlayer();
		
		adapter = new CollectListAdapter(this, this);
		listView = (ListView) findViewById(R.id.collectListView);
		listView.setAdapter(adapter);
		listView.setScrollingCacheEnabled(true);
		listView.setAlwaysDrawnWithCacheEnabled(true);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		registerForContextMenu(listView); // a long press on a row's words (ItemLongClickListener)
		
		// Found before initDropdown, because its updateFilterUi sets this view's label.
		cancelText = (TextView)findViewById(R.id.btn_cancel);
		cancelText.setOnClickListener(new ReloadClickListener(this));		
		
		searchEdit = (EditText)findViewById(R.id.search_bar_et);
		clearSearchButton = (Button)findViewById(R.id.search_clear_bt);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));	
		
		// loadDrawables must run before initDropdown: it inflates dropdownView and finds the
		// option views, and updateFilterUi then reads those views and the icons.
		loadDrawables();
		
		initDropdown();
	}	
	
	private void loadDrawables()
	{
		photoIcon = getResources().getDrawable(R.drawable.collectphotoico);
		// Bounds are set explicitly because setCompoundDrawables draws with the drawable's own
		// bounds; without them the icons would have zero size.
		photoIcon.setBounds(0, 0, photoIcon.getMinimumWidth(), photoIcon.getMinimumHeight());
		
		fileIcon = getResources().getDrawable(R.drawable.collectfileico);
		fileIcon.setBounds(0, 0, fileIcon.getMinimumWidth(), fileIcon.getMinimumHeight());
		
		textIcon = getResources().getDrawable(R.drawable.collecttextico);
		textIcon.setBounds(0, 0, textIcon.getMinimumWidth(), textIcon.getMinimumHeight());
		
		voiceIcon = getResources().getDrawable(R.drawable.collectvoiceico);
		voiceIcon.setBounds(0, 0, voiceIcon.getMinimumWidth(), voiceIcon.getMinimumHeight());
		
		checkedIcon = getResources().getDrawable(R.drawable.checked);
		checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
		
		dropdownView = LayoutInflater.from(this).inflate(R.layout.collect_dropdown_win, null);
		allText = (TextView)dropdownView.findViewById(R.id.btn_all);
		allText.setOnClickListener(this);
		imgText = (TextView)dropdownView.findViewById(R.id.btn_img);
		imgText.setOnClickListener(this);
		fileText = (TextView)dropdownView.findViewById(R.id.btn_file);
		fileText.setOnClickListener(this);
		fontText = (TextView)dropdownView.findViewById(R.id.btn_font);
		fontText.setOnClickListener(this);
		voiceText = (TextView)dropdownView.findViewById(R.id.btn_voice);
		voiceText.setOnClickListener(this);
	}	
	
	final void toggleDropdown()
	{
		// Shows the popup under the search bar when it is hidden and dismisses it otherwise, so
		// each call flips its state.
		if(!dropdownWindow.isShowing())
		{			
			dropdownWindow.showAsDropDown(searchLayout);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置弹出窗体的背景
			dropdownWindow.setBackgroundDrawable(dw);	
		}
		else
			dropdownWindow.dismiss();
	}
	
	private void initDropdown()
	{
		// Full width, with the popup's height taken from its content.
		dropdownWindow = new PopupWindow(dropdownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable with a background drawable set lets a touch
		// outside the popup dismiss it.
		dropdownWindow.setFocusable(true);
		dropdownWindow.setOutsideTouchable(true);		
        dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
        updateFilterUi();
	}
	
	private void updateFilterUi()
	{
		// Every option is first reset to its plain icon (none for all), then only the selected one
		// gets checkedIcon on its right; an unknown filterType leaves nothing checked and the
		// label unchanged.
		allText.setCompoundDrawables(null, null, null, null);
		fontText.setCompoundDrawables(textIcon, null, null, null);
		imgText.setCompoundDrawables(photoIcon, null, null, null);
		fileText.setCompoundDrawables(fileIcon, null, null, null);
		voiceText.setCompoundDrawables(voiceIcon, null, null, null);
		switch(filterType)
        {
        	case -1:
        		allText.setCompoundDrawables(null, null, checkedIcon, null);
        		cancelText.setText(this.getString(R.string.str_all));
        		break;
        	case 0:
        		fontText.setCompoundDrawables(textIcon, null, checkedIcon, null);
        		cancelText.setText(this.getString(R.string.str_text));
        		break;
        	case 1:
        		imgText.setCompoundDrawables(photoIcon, null, checkedIcon, null);
        		cancelText.setText(this.getString(R.string.str_image));
        		break;
        	case 2:
        		fileText.setCompoundDrawables(fileIcon, null, checkedIcon, null);
        		cancelText.setText(this.getString(R.string.str_file));
        		break;
        	case 3:
        		voiceText.setCompoundDrawables(voiceIcon, null, checkedIcon, null);
        		cancelText.setText(this.getString(R.string.str_voice));
        		break;
        }		
		// Redraws the popup, which may already be showing, with the new icons.
		dropdownWindow.update();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo ;
		int position = adapterMenuInfo.position;
		// Copy (item id 0) is offered only for type 0 items; delete (id 1) is always added.
		if(items.get(position).getCollectType() == 0)
			menu.add(0, 0, 0, this.getString(R.string.str_copy));
		menu.add(0, 1, 0, this.getString(R.string.str_del));
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Returns false on a missing menu item, menu info or row, so the selection is not reported
		// as handled.
		if(item == null)
		{
			return false;
		}
		AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		if(adapterMenuInfo == null)
		{
			return false;
		}
		int position = adapterMenuInfo.position;	
		com.belreno.model.cache.CollectItem collectItem = (com.belreno.model.cache.CollectItem)items.get(position);
		if(collectItem == null)
			return false;
		switch (item.getItemId())
		{
			// Copy puts the item's content on the clipboard.
			case 0:
				ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);  
		        clip.setText(collectItem.getContent());  
			break;  
			case 1:
				// Deletion calls insertCollectInfoById with the item's guid, then removes the row
				// at this position on the UI thread.
				ServiceManager.getInstance().insertCollectInfoById(collectItem.getGuid());
				runOnUiThread(new RemoveItemRunnable(this, position));
				break;
			default:
			    return super.onContextItemSelected(item);
		}
		return true;
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Closes any popup left open before reloading the list for the current filter.
		dropdownWindow.dismiss();
		new SearchTask(this).execute(new Void[] { null, null, null });
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int itemPosition, long id)
	{
		// The row index comes from the view tag, not from itemPosition.
		int position = Integer.parseInt(view.getTag().toString());
		com.belreno.model.cache.CollectItem collectItem = (com.belreno.model.cache.CollectItem)items.get(position);
		if(collectItem == null)
			return true;
		String tfTxt1 = this.getString(R.string.str_copy);
		String tfTxt2 = this.getString(R.string.str_del);
		String[] tfs = {tfTxt1, tfTxt2};
		String[] tfs2 = {tfTxt2};
		// Items whose type is not 0 get a one-entry dialog with only delete; ItemOptionsListener
		// receives the shown array together with both labels.
		if (collectItem.getCollectType() != 0) 
		{
			tfs = tfs2;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setItems(tfs, new ItemOptionsListener(this, tfs, tfTxt1, collectItem, tfTxt2, position));
	     builder.create().show();        
	     return true;	  
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			// The filter buttons only change filterType; the holder case deletes the item whose id
			// is the view's tag.
			case R.id.btn_all:
				this.filterType = -1;
				break;
			case R.id.btn_img:
				this.filterType = 1;
				break;
			case R.id.btn_file:
				this.filterType = 2;
				break;
			case R.id.btn_font:
				this.filterType = 0;
				break;
			case R.id.btn_voice:
				this.filterType = 3;
				break;
			case R.id.holder:
				String id = (String)v.getTag();
				ServiceManager.getInstance().insertCollectInfoById(id);
				runOnUiThread(new RemoveItemByIdRunnable(this, id));
				break;
		}
		// Runs after every click, including a holder deletion, so the filter UI is redrawn, the
		// popup is closed and the list is reloaded each time.
		updateFilterUi();
		dropdownWindow.dismiss();
		new SearchTask(this).execute(new Void[] { null, null, null });
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Opens the detail screen for the item at the tag index, passing its guid as collectGuid.
		int tag = Integer.parseInt(view.getTag().toString());
		com.belreno.model.cache.CollectItem collectItem = (com.belreno.model.cache.CollectItem)items.get(tag);
		Intent intent = new Intent(this, CollectDetailActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtra("collectGuid",collectItem.getGuid());
		startActivity(intent);		
	}	
	
	@Override
	public void onSlideStateChanged(View v, int state)
	{
		// close the previously opened item before another one slides open
		if (openItem != null && openItem != v)
		{
			openItem.closeMenu();
		}
		// Only state 2 records the view as the open item; other states leave openItem as it was.
		if(state == 2)
		{
			openItem = (SlideView)v;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				break;
				
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
