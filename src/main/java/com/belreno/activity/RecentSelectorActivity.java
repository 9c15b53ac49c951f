/*
 * Lets the user pick either contacts or group conversations from a list, with the mode taken from
 * the "position" extra of the starting intent. onCreate fixes the mode, creates only the matching
 * list, and wires the list view to a RecentSelectorAdapter and the confirm button to
 * RecentSelectorRemoveListener. onResume starts RecentSelectorLoadTask each time the screen
 * returns to the front, so the rows are refilled after every visit to a detail screen. A long
 * press builds a context menu titled from the row object, and openDetail opens the contact or
 * group detail screen for a row.
 */
package com.belreno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ShareMessage;
import com.belreno.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecentSelectorActivity extends BaseActivity
{
  private ListView   listView=null;
  final Logger logger=LoggerFactory.getLogger("ACTIV");
  
  /**
   * Compared against selectMode and against openDetail's type argument; any value other than
   * USER_TYPE is handled as a group.
   */
  private final int USER_TYPE        =0;
  private final int GROUP_TYPE       =1;
  RecentSelectorAdapter adapter=null;
  /**
   * After onCreate only one of users and conversations is non-null, depending on selectMode; the
   * other stays null.
   */
  List<Conversation> users=null;
  List<ShareMessage> conversations=null;
  int selectMode=0;

  Map<String,Conversation> selectedUsers=new HashMap<String,Conversation>();
  Map<String,ShareMessage> selectedConversations=new HashMap<String,ShareMessage>();
  Button confirmButton=null;
  
  //按钮监听
  private View.OnClickListener confirmListener=new RecentSelectorRemoveListener(this);
  private View.OnClickListener viewListener   =new RecentSelectorCloseListener(this);
  
  @Override
  protected void onResume()
  {
    super.onResume();
    
    // Runs on every resume, not only the first, so the list is reloaded whenever the user comes
    // back from another screen.
    loadData();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.recent_selector);
    Bundle bundle=getIntent().getExtras();
    
    // getInt returns 0 when the key is absent, so a start without "position" falls into user mode.
    selectMode = bundle.getInt("position");

    String title="";
    if(selectMode == USER_TYPE)
    {
      users=new ArrayList<Conversation>();
      title=getString(R.string.str_main_contacts_select_user);
    }
    else
    {
      conversations=new ArrayList<ShareMessage>();
      title=getString(R.string.str_main_contacts_select_group);
    }

    AppUtils.setActionBarTitle(getSupportActionBar(), title);
    
    adapter=new RecentSelectorAdapter(this);

    listView=(ListView)findViewById(R.id.listView);
    listView.setAdapter(adapter);
    listView.setDivider(null);
    confirmButton=(Button)findViewById(R.id.btn_confirm);
    confirmButton.setOnClickListener(confirmListener);
    confirmButton.setText(R.string.str_alert_yes);
  }
  final void openDetail(int type,String id,String guid)
  {
    // The extra key defaults to "userGuid" and becomes "groupGuid" for groups; "conversationGuid"
    // is sent in both cases.
    String name_="userGuid";
    Intent intent=null;
    if(type==USER_TYPE)
    {
      intent=new Intent(RecentSelectorActivity.this,ContactInfoActivity.class);
    }
    else // group
    {
      intent=new Intent(RecentSelectorActivity.this,MutipleInfoActivity.class);
      name_="groupGuid";
    }
    intent.putExtra(name_,id);
    intent.putExtra("conversationGuid",guid);
    this.startActivity(intent);    
  }
  
  //long click menu
  @Override
  public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo) {
    AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)menuInfo;
    // A row object is either a Conversation (user) or a ShareMessage (group); for any other type
    // the title stays null.
    Object obj=adapter.getItem(info.position);
    
    String title=null;
    if(obj instanceof Conversation)
    {//user
      Conversation u=(Conversation)obj;
      title=u.getRawName();
    }
    else if(obj instanceof ShareMessage)
    {//group
      ShareMessage g=(ShareMessage)obj;
      // A ShareMessage whose getCount() is 4 takes its title from getExtra().getPassword(); any
      // other count shows the generic discussion-group string.
      title=(g.getCount()==4)?g.getExtra().getPassword() : this.getString(R.string.str_discussion_group);
    }
    
    
    menu.setHeaderTitle(title);
    // Item ids 0 (add) and 1 (view) are the values getItemId returns when a choice from this menu
    // is handled.
    menu.add(0,0,0,getString(R.string.str_add));
    menu.add(0,1,0,getString(R.string.str_view));
  }
  
  private void loadData()
  {
    // Passing three nulls gives the task a varargs array of three null elements.
    new RecentSelectorLoadTask(this).execute(null,null,null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:
      finish();
      break;
    }
    // super is still called after finish(), so the base activity sees every menu item too.
    return super.onOptionsItemSelected(item);
  }
}
