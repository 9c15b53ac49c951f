/*
 * Background task that loads the thumbnail for a message attachment's path and saves it to the
 * gallery under the attachment's name and path.
 */
package com.belreno.activity;

import android.graphics.Bitmap;

import com.belreno.model.Message2;
import com.belreno.service.BackgroundTask;

class ImageDownloadTask extends BackgroundTask {
		final ChatActivity activity;
		final Message2 message;
		ImageDownloadTask(ChatActivity activity, String taskName, Message2 message) {
			// taskName is passed straight to BackgroundTask.
			super(taskName);
			this.activity = activity;
			this.message = message;
		}
		
        @Override
        public void performTask() {
            Bitmap bitmap = activity.loadThumbnail(message.getAttachment().getPath());
            activity.saveImageToGallery(bitmap, message.getAttachment().getName(),
                    message.getAttachment().getPath());
        }   }
