/*
 * Acts on a login result on the UI thread. Result number 0 opens the next screen and finishes the
 * login activity; the other listed numbers either show a five-second failure toast or start the
 * update flow. The progress dialog is dismissed whatever the outcome. LoginResultListener calls
 * setResult before posting this runnable, so run always sees the latest result.
 */
package com.belreno.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.model.UpdateHelper;
import com.belreno.model.UserAccount;
import com.belreno.utils.LaunchConfig;

import java.util.List;

/**
 * 描述：　　　登陆结果处理
 */
class LoginStatusRunnable implements Runnable {
    final LoginActivity activity;
    // 结果码
    private LoginResult result;

    /**
     * 构造函数
     */
    public LoginStatusRunnable(LoginActivity activity) {
        this.activity = activity;
        // This default is used only if run is reached before any setResult call.
        result = LoginResult.PASSWD_ERROR;
    }

    public void setResult(LoginResult result) {
        this.result = result;
    }

    @Override
    public void run() {
        switch (result.getNumber()) {
            case 0:
                Log.d("LoginActivity", "LOGIN_SUCCESS_VALUE");

                // With a positive autoReturnTime, LaunchConfig's target is launched that many
                // seconds later (for example, 3 gives a 3000 ms delay), after this activity has
                // already finished.
                if (LaunchConfig.autoReturnTime > 0) {
                    activity.launchPackage = LaunchConfig.packageName;
                    activity.launchClass = LaunchConfig.className;
                    activity.delaySeconds = LaunchConfig.autoReturnTime;
                    new Handler().postDelayed(new LaunchMainRunnable(activity), activity.delaySeconds * 1000);
                }

                UserAccount dataContext = UserAccount.getInstance();
                List<String> names = dataContext.getContactNames();
                // Pending contact names start a group chat and are then cleared so the next login
                // does not reuse them; otherwise MainActivity2 opens.
                if (names != null && names.size() > 0) {
                    ChatStarter.startGroupChat(activity, names);
                    dataContext.clearContactNames();
                } else {
                    Intent intent = new Intent(activity, MainActivity2.class);
                    activity.startActivity(intent);
                }

                activity.finish();
                break;
            case 1:
            case 3:
            case 4:
                activity.showToast(activity.getString(R.string.str_login_failed), 5 * 1000);
                break;
            case 2:
                activity.showToast(activity.getString(R.string.str_login_without_userright), 5 * 1000);
                break;
            case 5:
            case 6:
                activity.showToast(activity.getString(R.string.str_login_connecting_failed), 5 * 1000);
                break;
            case 7:
                UpdateHelper.setYouDoUpdateShared(true);
                UpdateHelper.openUpdateToYouDo(activity.context);
                break;
            // Unlisted numbers only dismiss the progress dialog.
            default:
                break;
        }
        activity.dismissProgress();
    }
}
