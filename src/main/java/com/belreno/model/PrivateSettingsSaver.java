/*
 * Runs one background write of an account's three send-permission flags into
 * "com.belreno.private", under the keys UserAccount.getInstance reads back. The flags are read
 * from the account when run executes, not when the thread is created. Without a context nothing is
 * written.
 */
package com.belreno.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belreno.mobile.App;

/**
 * 保存用户的【发送文件】【发送语音】【拍照上传】设置值
 *
 */
class PrivateSettingsSaver extends Thread {
    final UserAccount account;

    PrivateSettingsSaver(UserAccount userAccount) {
        super();
        this.account = userAccount;
    }

    @Override
    public void run() {
        if (App.appContext != null) {
            SharedPreferences settings = App.appContext
                    .getSharedPreferences("com.belreno.private",
                            Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            editor.putBoolean("sendfile", account.sendFile);
            editor.putBoolean("sendaudio", account.sendAudio);
            editor.putBoolean("sendimage", account.sendImage);
            editor.commit();
        }
    }
}
