/*
 * Turns an image tag whose source is a decimal drawable resource id into a drawable with square
 * bounds of content_down_image_size pixels. A non-numeric source makes parseInt throw.
 */
package com.belreno.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belreno.mobile.R;

class ContentDownImageGetter implements Html.ImageGetter {
		final ChatActivity activity;
		ContentDownImageGetter(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public Drawable getDrawable(String source) {
            int resId=Integer.parseInt(source);
                    
            Drawable drawable=activity.getResources().getDrawable(resId);
            int bounds = activity.getResources().getDimensionPixelSize(R.dimen.content_down_image_size);
            drawable.setBounds(0,0,bounds,bounds);
            return drawable;
        }   };
