/*
 * Handles a pick in the picture-source dialog built by AttachmentMenuListener: item 0 starts the
 * camera, item 1 opens the image picker, and any other index does nothing.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class AttachmentChoiceListener implements DialogInterface.OnClickListener {		
		final AttachmentMenuListener host;
		AttachmentChoiceListener(AttachmentMenuListener host) {
			this.host = host;
		}
		
        public void onClick(DialogInterface dialog, int which) {
        	if(which == 0 ) host.activity.takePhoto();
			else if(which == 1) host.activity.openImagePicker();
        }
	}
