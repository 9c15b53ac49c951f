/*
 * Inserts a tapped emoticon into the message field. The grid that was tapped selects one of four
 * pairs of icon and code arrays, and the code text is appended with its icon drawn over it as an
 * ImageSpan.
 */
package com.belreno.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

class EmoticonClickListener implements AdapterView.OnItemClickListener{
		final ChatActivity activity;
		EmoticonClickListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
                long id) {
            Integer []emotions = null;
            String []codes = null;
            
            if(parent == activity.emotionGrid0) {
                emotions = activity.emotionIcons0;
                codes = activity.emotionNames0;
            } 
            else if(parent == activity.emotionGrid1) {
                emotions = activity.emotionIcons1;
                codes = activity.emotionNames1;
            }
            else if(parent == activity.emotionGrid2) {
                emotions = activity.emotionIcons2;
                codes = activity.emotionNames2;
            }
            else if(parent == activity.emotionGrid3) {
                emotions = activity.emotionIcons3;
                codes = activity.emotionNames3;
            }
            
            // Icons are chosen by position modulo the icon array's length, while codes use the raw
            // position. For example, with 20 icons, position 21 shows icon 1 next to code 21.
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(),
                            emotions[position % emotions.length]);
            ImageSpan span = new ImageSpan(activity, bm);
            // the whole code, brackets included, is shown as the image and sent as the code
            SpannableString ss = new SpannableString(codes[position]);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the emoticon out of
            // its image span.
            ss.setSpan(span, 0, codes[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.messageEdit.append(ss);
        }
    };
