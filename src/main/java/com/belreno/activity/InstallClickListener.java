/*
 * Install button handler shown by ApkDownloadTask2. It closes the dialog, opens the downloaded
 * file with an ACTION_VIEW intent typed as an Android package archive, and finishes
 * UpdateActivity.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class InstallClickListener implements DialogInterface.OnClickListener {

    final ApkDownloadTask2 owner;

    InstallClickListener(ApkDownloadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Built from the same getDownloadDir and apkFileName the task wrote to, so the two must
        // stay in step.
        File apkFile = new File(owner.getDownloadDir(), owner.owner.apkFileName);
        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        owner.owner.startActivity(intent);
        // The update screen is closed right after the installer is started.
        owner.owner.finish();
    }

}
