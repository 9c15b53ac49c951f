/*
 * Opens a collected file in another app when its row is clicked. It builds an ACTION_VIEW intent
 * from the file URI and the MIME type looked up from the file name.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belreno.mobile.App;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;

import java.io.File;

class FileOpenClickListener implements View.OnClickListener {

    final CollectListItemView parent;

    private String path;

    FileOpenClickListener(CollectListItemView parent, String path) {
        this.parent = parent;
        this.path = path;
    }

	@Override
	public void onClick(View v) {
	    File file = new File(path);
	    String type = AppUtils.getMimeType(file.getName());
	    Intent intent2 = new Intent(Intent.ACTION_VIEW);
        intent2.setDataAndType(Uri.fromFile(file), type);
        // Resolving first avoids starting an intent no app can handle; in that case the row shows
        // an alert instead.
        if (CollectListItemView.canHandleIntent(App.appContext, intent2)) {
            parent.getContext().startActivity(intent2);
        } else {
            parent.showMessage("打开失败，系统不支持此类型文件！");
        }
	}
}
