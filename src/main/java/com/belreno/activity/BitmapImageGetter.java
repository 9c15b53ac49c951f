/*
 * Supplies drawables for image tags in chat HTML by loading a thumbnail for the tag's source and
 * sizing it to the conversation image dimensions.
 */
package com.belreno.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belreno.mobile.R;

class BitmapImageGetter implements Html.ImageGetter {
		final ChatActivity activity;
		BitmapImageGetter(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public Drawable getDrawable(String source) {
            BitmapDrawable bd = null;
            try {
                
                Bitmap bitmap = activity.loadThumbnail(source);
                bd = new BitmapDrawable(bitmap);
                    int size = activity.getResources().getDimensionPixelSize(R.dimen.conv_img_size);
                // A bitmap smaller than conv_img_size on both sides keeps its own size. For
                // example, with size 100 an 80x60 bitmap stays 80x60, while a 200x300 one goes to
                // the fixed box.
                if(bitmap.getHeight() < size && bitmap.getWidth() < size) {
                    bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                }
                else {
                    int w = activity.getResources().getDimensionPixelSize(R.dimen.conv_img_width);
                    int h = activity.getResources().getDimensionPixelSize(R.dimen.conv_img_height);
                    // A taller-than-wide bitmap takes the height dimension as its width and the
                    // width dimension as its height.
                    if(bitmap.getHeight() > bitmap.getWidth()) {
                        bd.setBounds(0, 0, h, w);
                    }
                    else {
                        bd.setBounds(0, 0, w, h);
                    }
                }
            }
            catch(Exception e) {
                // Any failure is only logged. The result may then be a drawable without bounds, or
                // null if it was never created.
                e.printStackTrace();
            }
            return bd;
        }   };
