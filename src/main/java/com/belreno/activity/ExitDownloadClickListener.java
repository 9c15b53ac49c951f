/*
 * Dialog button handler that starts the update download. It closes the dialog, shows an
 * indeterminate progress dialog, and runs a new ApkDownloadTask2.
 */
package com.belreno.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.belreno.mobile.R;

class ExitDownloadClickListener implements DialogInterface.OnClickListener {

    final UpdateActivity owner;

    ExitDownloadClickListener(UpdateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        // 启动后台任务下载最新安装包
        String title = owner.getString(R.string.str_waiting);
        String message = owner.getString(R.string.str_is_downloading);
        // Stored on the owner rather than kept locally, because ApkDownloadTask2.onDone dismisses
        // it from owner.progressDialog.
        owner.progressDialog = ProgressDialog.show(owner, title, message,
                true);
        new ApkDownloadTask2(owner).execute(null,null,null);
    }

}
