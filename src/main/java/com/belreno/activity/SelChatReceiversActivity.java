/*
 * Picks chat recipients from contact lists, with a search box, a Gallery strip of the chosen users
 * and a confirm button. Intent extras pick the mode: FN_SEL_FOR_NEWSESSION (default true) together
 * with a repost message sets the title, and the "OP" extra picks adding team or single users or
 * contacts, and which loader runs. The loaders, listeners and comparators all receive this
 * activity and work on its package-visible fields such as selectedContacts, profiles, allContacts,
 * favoriteContacts and nameCache. refresh() copies the selected keys into selectedIds and redraws
 * both adapters and the button count; ContactLoadTask.reload(true) runs at the end of every
 * onCreate.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ListView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.ProfileFields;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundThread;
import com.belreno.utils.AppUtils;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SelChatReceiversActivity extends BaseActivity
{
  private static SelChatReceiversActivity instance=new SelChatReceiversActivity();
  ListView      listView;
  EmoaSimpleMsgInfo msgInfo;
  
  /**
   * Adapters, listeners and comparators are built in field initializers, during construction and
   * before onCreate has set the content view.
   */
  ReceiverListAdapter receiverAdapter=new ReceiverListAdapter(this);
  ReceiverList        receiverList   =new ReceiverList(this);
  
  boolean isGroupMode=true;
  String  groupGuid="";
  
  //已选中用户
  LinkedHashMap<String,Conversation> selectedContacts=new LinkedHashMap<String,Conversation>();
  /**
   * ConcurrentHashMap allows writes from several threads but rejects null keys and null values.
   */
  Map<Conversation,ProfileFields> profiles=new ConcurrentHashMap<Conversation,ProfileFields>();
  
  private Gallery userGallery;
  private Button selectButton;
  private SelChatAdapter gridAdapter=new SelChatAdapter(this);
  
  List<String> selectedIds=new ArrayList<String>();
  List<String> existingMembers= new ArrayList<String>();
  
  //搜索字段
  EditText searchBar     =null;
  Button   clearButton   =null;
  private Button actionButton= null;
  
  //区分不同种类的选人
  String   operation     ="";
  HashMap<String,String> nameCache=new HashMap<String, String>();
  
  private View.OnClickListener clickListener=new NoOpClickListener(this);
  
  private View.OnClickListener selectClickListener=new ConfirmClickListener(this);
  
  Map<String,Conversation> allContacts=new HashMap<String,Conversation>();
  Map<String,Conversation> favoriteContacts=new HashMap<String,Conversation>();
  Comparator<Conversation> nameComparator=new ReceiverComparator(this);
  ContactComparator contactComparator=new ContactComparator(this);
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    msgInfo = getIntent().getParcelableExtra("repost_msginfo_key");
    setContentView(R.layout.sel_receivers);
    
    Intent intent=getIntent();

    isGroupMode=intent.getBooleanExtra("FN_SEL_FOR_NEWSESSION",true);
    groupGuid  =intent.getStringExtra("FN_CONV_GUID");
    // Replacing a missing extra with an empty string lets later code use groupGuid without a null
    // check.
    if(groupGuid==null)groupGuid="";//防空
    
    selectButton=(Button)findViewById(R.id.select_button);
    selectButton.setOnClickListener(selectClickListener);
    
    if(isGroupMode)
    {
      // With a repost message only the title changes; without one ConversationLoadTask2 also
      // starts loading.
      if(msgInfo != null){
    	  AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_repost_to_contacts);
      }else{
    	  AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_sel_receivers);
        new ConversationLoadTask2(this).execute(null, null, null);
      }
      selectButton.setText(getString(R.string.str_convsation));
    }
    
    operation=intent.getStringExtra("OP");
    // This block runs after the group-mode block, so when "OP" is set its title and button text
    // replace those set above.
    if(!WordMasker.isEmpty(operation))
    {
      if(operation.equals("OP_ADD_TEAM_USER") || operation.equals("OP_SINGLE_ADD_USER"))
      {//添加团队/单聊 人
    	  AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_add_team_user);
        (new ConversationLoadTask2(this)).execute(null,null,null);
      }
      else if(operation.equals("OP_ADD_CONTACT_USER"))
      {//添加联系人
    	  AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_add_contacts_user);
        // Contact mode loads through BackgroundThread with the "getFreUser" argument instead of
        // ConversationLoadTask2.
        BackgroundThread.runTask(new ReceiversLoadTask(this,"getFreUser"));
      }
      selectButton.setText(getString(R.string.str_uploadFile_yes));
    }
    
    listView=(ListView)findViewById(R.id.listView1);
    listView.setAdapter(receiverAdapter);
    listView.setDivider(null);
    listView.setItemsCanFocus(false);
    listView.setOnScrollListener(new ReceiverScrollListener(this));
    
    searchBar   =(EditText)findViewById(R.id.search_bar_et);
    clearButton =(Button)  findViewById(R.id.search_clear_bt);
    
    //gallery section
    userGallery=(Gallery)findViewById(R.id.user_grid);
    userGallery.setAdapter(gridAdapter);
    // Centres the strip on its middle item: with 5 items getCount()/2 is 2; with none it is 0.
    userGallery.setSelection(userGallery.getCount()/2);
    
    ImageButton delete=(ImageButton)findViewById(R.id.del_user);
    delete.setOnClickListener(new ClearSelectionClickListener(this));
    
    searchBar.addTextChangedListener(new SearchTextWatcher2(this));
    clearButton.setOnClickListener(new ClearSearchClickListener2(this));
    
    new ContactLoadTask(this).reload(true);
  }
  final void hideKeyboard()
  {
    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
  }
  final void showContacts(List<Conversation> list)
  {
    if(list!=null)
    {
      ChatDatabase cdb=ChatDatabase.getInstance();
      for(Conversation item:list)
      {
        // Only empty notes are filled in, from ChatDatabase keyed by getKey(); items that already
        // have a note keep it.
        if(WordMasker.isEmpty(item.getNote()))
        { //取备注名
          item.setNote(cdb.getUserInfoString(item.getKey()));
        }
        
      }
    }
  }
  public void refresh()
  {
    // selectedIds is rebuilt from scratch each time, and since selectedContacts is a LinkedHashMap
    // it keeps the order in which users were picked.
    selectedIds.clear();
    selectedIds.addAll(selectedContacts.keySet());
    receiverAdapter.notifyDataSetChanged();
    gridAdapter.notifyDataSetChanged();
    
    // The count suffix is shown only with no operation or OP_ADD_TEAM_USER: with 3 picked the
    // button reads the str_uploadFile_yes text followed by "(3)". Other operations keep their
    // current button text.
    if(WordMasker.isEmpty(operation) || (operation.equals("OP_ADD_TEAM_USER")))
    { //添加群聊成员
    	if(!selectedIds.isEmpty()){
        	selectButton.setText(getString(R.string.str_uploadFile_yes)+"("+selectedIds.size()+")");
        }else{
        	selectButton.setText(getString(R.string.str_uploadFile_yes));
        }
    }
    // Re-centred because the number of gallery items may have changed.
    userGallery.setSelection(userGallery.getCount()/2);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:
      finish();
      break;
    }
    return super.onOptionsItemSelected(item);
  }
}
