/*
 * Reloads the four child lists of the contact screen: doInBackground reads them from ChatDatabase
 * and RobotConfigManager on a worker thread, and onPostExecute copies them into the fragment's
 * lists on the UI thread before telling the adapter to redraw. Because the fragment's lists change
 * only in onPostExecute, the adapter sees them change only on the thread that draws the rows.
 */
package com.belreno.activity.main_frame;

import android.os.AsyncTask;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;
import com.belreno.model.LoginInfo;
import com.belreno.model.ServiceEntry;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.RobotConfigManager;

import java.util.ArrayList;
import java.util.List;

class LoadContactsTask extends AsyncTask<Void, Void, Void> {

    final ContactFragment fragment;
    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute only after
     * doInBackground returns, so they are set by then.
     */
    private List<Conversation> contacts = null;
    private List<IdentityInfo> depts = null;
    private List<LoginInfo> groups = null;
    private List<ServiceEntry> robots = null;

    LoadContactsTask(ContactFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected Void doInBackground(Void... params) {
        
        contacts = ChatDatabase.getInstance().getFavoriteUsers();
        this.fragment.logger.debug("get " + contacts.size() + " contacts");
        
        depts = ChatDatabase.getInstance().getFavoriteEntries();
        this.fragment.logger.debug("get " + depts.size() + " groups");
        
        groups = ChatDatabase.getInstance().getContacts();
        this.fragment.logger.debug("get " + groups.size() + " groups");
        
        robots = RobotConfigManager.getInstance().getContactRobots();
        this.fragment.logger.debug("get " + robots.size() + " robots");
        
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        // A fragment that is no longer added is left untouched, since getString on a detached
        // fragment throws.
        if (!fragment.isAdded()) return;

        // Lists are created only when missing, then cleared and refilled in place, so the adapter,
        // which reads these fields on each call, sees the new contents.
        if (this.fragment.contactList == null) {
            this.fragment.contactList = new ArrayList<Conversation>();
        }
        if (this.fragment.deptList == null) {
            this.fragment.deptList = new ArrayList<IdentityInfo>();
        }
        if (this.fragment.groupList == null) {
            this.fragment.groupList = new ArrayList<LoginInfo>();
        }
        if (this.fragment.robotList == null) {
            this.fragment.robotList = new ArrayList<ServiceEntry>();
        }
        
        this.fragment.contactList.clear();
        this.fragment.deptList.clear();
        this.fragment.groupList.clear();
        this.fragment.robotList.clear();
        
        this.fragment.contactList.addAll(contacts);
        this.fragment.deptList.addAll(depts);
        this.fragment.groupList.addAll(groups);
        this.fragment.robotList.addAll(robots);
        
        // Adds the robot group title once, when robots are present
        if (this.fragment.robotList.size() > 0 && this.fragment.adapter.getGroupTitles() != null && 
                this.fragment.adapter.getGroupTitles().size() < 4) {
            
            // Example: a first load with two robots grows the titles from 3 to 4, and a later load
            // sees 4 and skips this. Titles are never removed here, so if robots later disappear
            // the header stays with zero children.
            this.fragment.adapter.getGroupTitles().add(this.fragment.getString(R.string.str_app_interface));
            
        }
        
        if (this.fragment.adapter != null) {
            // notifyDataSetChanged makes the list re-read the counts and rebuild the visible rows.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }


}
