/*
 * Sizes a collected image so it can be drawn inline in a row's text view through Html.fromHtml.
 * getDrawable loads the bitmap through the parent row's loadBitmap, then sets its bounds from
 * three dimension resources.
 */
package com.belreno.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belreno.mobile.R;

class BitmapImageGetter2 implements Html.ImageGetter {

    final CollectListItemView parent;

    BitmapImageGetter2(CollectListItemView parent) {
        this.parent = parent;
    }

    /**
     * Images smaller than cole_img_size on both sides keep their intrinsic size; larger ones get a
     * fixed box. With a size of 100, an 80x60 bitmap stays 80x60, a 300x200 one gets width by
     * height, and a 200x300 portrait one gets the two swapped. Any exception is printed and the
     * drawable built so far is returned, which may be null.
     */
    public Drawable getDrawable(String source) {
        BitmapDrawable bp = null;
        try {
            Bitmap bmp = parent.loadBitmap(source);
        	bp = new BitmapDrawable(bmp);
        	int sh = bmp.getHeight();
        	int sw = bmp.getWidth();
        	
        	int def = parent.getResources().getDimensionPixelSize(R.dimen.cole_img_size);
        	int width = parent.getResources().getDimensionPixelSize(R.dimen.cole_img_width);
        	int height = parent.getResources().getDimensionPixelSize(R.dimen.cole_img_height);
        	if (sh < def && sw < def) {
				bp.setBounds(0, 0, bp.getIntrinsicWidth(), bp.getIntrinsicHeight());
			} else {
				if (sh > sw) {
					bp.setBounds(0, 0, height, width);
				} else {
					bp.setBounds(0, 0, width, height);
				}
			}

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bp;

    }
}
