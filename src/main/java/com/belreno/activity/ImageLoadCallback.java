/*
 * Displays a bitmap loaded for a picture row, then enlarges small ones. A wide image (height below
 * width) shorter than 40dp is scaled until its height is 40dp and cut to 150dp wide. Any other
 * image narrower than 40dp is scaled until its width is 40dp and cut to 150dp tall. Larger images
 * are shown as loaded, and a failed load leaves the view untouched.
 */
package com.belreno.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageLoadCallback extends BitmapLoadCallBack<ImageView> {

    final ChatMessageAdapter adapter;

    ImageLoadCallback(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadCompleted(ImageView iv, String loc, Bitmap bitmap, BitmapDisplayConfig from, BitmapLoadFrom callback) {
        // set loaded bitmap directly
        iv.setImageBitmap(bitmap);

        int minWidth = adapter.activity.dpToPx(adapter.activity, 40);
        int minHeight = adapter.activity.dpToPx(adapter.activity, 40);

        int maxWidth = adapter.activity.dpToPx(adapter.activity, 150);
        int maxHeight = adapter.activity.dpToPx(adapter.activity, 150);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Uses integer division: 300 wide by 100 high gives 0 and takes the wide branch, while a
        // square 200 by 200 gives 1 and takes the other branch.
        int d = h / w;
        if (d < 1) {
            if (h < minHeight) {
                // Example with minHeight of 120 px: a 400 by 60 bitmap scales by 2 to 800 by 120,
                // then keeps only its leftmost maxWidth pixels if it is wider than that.
                double ratio = (double) minHeight / h;
                double ratiof = 1 * ratio;
                Matrix matrix = new Matrix();
                matrix.postScale((float) ratiof, (float) ratiof);

                Bitmap nbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                if (nbmp.getWidth() > maxWidth) {
                    nbmp = Bitmap.createBitmap(nbmp, 0, 0, maxWidth, nbmp.getHeight());
                }
                bitmap = nbmp;
            }
        } else {
            if (w < minWidth) {
                double ratio = (double) minWidth / w;
                double ratiof = 1 * ratio;
                Matrix matrix = new Matrix();
                matrix.postScale((float) ratiof, (float) ratiof);
                Bitmap nbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

                if (nbmp.getHeight() > maxHeight) {
                    nbmp = Bitmap.createBitmap(nbmp, 0, 0, nbmp.getWidth(), maxHeight);
                }

                bitmap = nbmp;
            }
        }
        iv.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(ImageView view, String loc, Drawable drawable) {

    }
}
