/*
 * Plays a message's attachment file as voice when its view is tapped, passing the attachment's
 * path and the ImageView to playVoice.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ImageView;

import com.belreno.model.Message2;

class ImageClickListener implements View.OnClickListener {
		final ChatActivity activity;
		final Message2 message;
		final ImageView imageView;
		
		ImageClickListener(ChatActivity activity, final Message2 message, final ImageView imageView) {
			this.activity = activity;
			this.message = message;
			this.imageView = imageView;
		}
		@Override
		public void onClick(View v) {
            activity.playVoice(message.getAttachment().getPath(),
                    imageView);
		}
}
