/*
 * Dispatches taps on the chat's app grid. The tapped position indexes appEntries, and that entry's
 * "ename" value picks either an in-chat action or a screen to open for a result.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class ChatMenuItemClickListener implements AdapterView.OnItemClickListener{
		final ChatActivity activity;
		final List appEntries;
		
		ChatMenuItemClickListener(ChatActivity activity, List appEntries) {
			this.activity = activity;
			this.appEntries = appEntries;
		}
		
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Only fileGrid0 reacts; taps on fileGrid1 and fileGrid2 fall into empty branches.
            if(parent == activity.fileGrid0) {
                // The grid's item order must match appEntries, since both use the same position
                // index.
                Map appEntry = (Map)appEntries.get(position);
                String ename = appEntry.get("ename").toString();
                if(ename.equals("emotion")){
                    activity.showEmotionPanel();
                }
                else if(ename.equals("image-by-file")) {
                    activity.openImagePicker();
                }
                else if(ename.equals("image-by-photo")) {
                    activity.takePhoto();
                }
                else if(ename.equals("file")){
                	// Results reach the activity's onActivityResult with request code 1003 for the
                	// file manager and 1004 for the web page.
                	Intent in = new Intent(activity, FileManageMainActivity.class);
					activity.startActivityForResult(in, 1003);
                }
                else {
                	// any other entry is the address of a web app
                	Intent in = new Intent(activity, WebActivity.class);
                	in.putExtra("url", ename);
                	activity.startActivityForResult(in, 1004);
                }
            }
            else if(parent == activity.fileGrid1) {
            }
            else if(parent == activity.fileGrid2) {
            }
        }
    };
