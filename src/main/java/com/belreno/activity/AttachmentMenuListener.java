/*
 * Opens a titled list dialog that offers to take a photo or to pick one from albums. The order of
 * the two items fixes the indices that AttachmentChoiceListener checks, so reordering them means
 * changing both classes.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.view.View;

import com.belreno.mobile.R;

class AttachmentMenuListener implements View.OnClickListener {
		final ChatActivity activity;
		AttachmentMenuListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(activity).
                setTitle(activity.getString(R.string.str_send_image)).
                setItems(new String [] {
                        activity.getString(R.string.str_take_photo),
                        activity.getString(R.string.str_pick_photo_from_albums)
                        }, new AttachmentChoiceListener(this)).show();
            
        }   };
