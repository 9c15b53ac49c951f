/*
 * Opens the system package installer for a downloaded package when a dialog button is pressed: it
 * cancels the dialog, builds an ACTION_VIEW intent for getFilePath() plus apkFileName typed as an
 * Android package archive, and starts it from the activity held by the owning ApkDownloadTask's
 * listener.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class ApkInstallClickListener implements DialogInterface.OnClickListener {

    final ApkDownloadTask owner;

    ApkInstallClickListener(ApkDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(owner.getFilePath(), owner.apkFileName);
        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        owner.listener.activity.startActivity(intent);
    }

}
