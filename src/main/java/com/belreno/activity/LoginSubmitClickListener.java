/*
 * Handles the login button. When a VPN manager is available but the server config is not enabled,
 * it sends the user to VPN settings. Otherwise it reads and validates the number, user name and
 * password fields, sends the login through ServiceManager, shows a progress dialog and arms a
 * one-minute timeout. The wait ends in LoginResultListener or in LoginTimeoutTask.
 */
package com.belreno.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.VpnConfigLoader;
import com.belreno.utils.WordMasker;

/**
 * 描述：登录
 */
class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    /**
     * 描述：检测到登录按钮被点击，则向后台发送登录请求
     * @param v    按钮视图
     */
    public void onClick(View v) {

        // canUse is true only when both conditions hold: a VPN manager constructor was found and
        // ServerConfig.enabled is false.
        boolean canUse = VpnConfigLoader.getVpnManagerConstructor()!=null&&!ServerConfig.enabled;
        if (canUse) {
            //需要登录vpn
            Toast.makeText(activity, "需要登录vpn",Toast.LENGTH_SHORT).show();
            ActivityNavigator.startVpnSetting(activity);
        }
        else
        {
            // 取用户名
            // Rtx号
            EditText editText = (EditText) activity.findViewById(R.id.EditText_Rtx);
            // All three fields are trimmed before the checks below.
            String rtx = editText.getText().toString().trim();

            // 用户名
            editText = (EditText) activity.findViewById(R.id.EditText_UserName);
            String name = editText.getText().toString().trim();

            // 密码
            editText = (EditText) activity.findViewById(R.id.EditText_PWD);
            String pwd = editText.getText().toString().trim();

            // 判断登录参数
            if (WordMasker.isEmpty(rtx)) {
                activity.showToast(activity.getString(R.string.str_please_input_rtxnumber), 2000);
                return;
            }
            if (WordMasker.isEmpty(name)) {
                activity.showToast(activity.getString(R.string.str_please_input_username), 2000);
                return;
            } else if (WordMasker.isEmpty(pwd)) {
                activity.showToast(activity.getString(R.string.str_please_input_password), 2000);
                return;
            }

            // An rtx that is not a decimal number within int range asks for the number again.
            int rtxNumber;
            try {
                // Integer.valueOf accepts an optional sign, so "-5" passes, while "12a" or
                // 2147483648 falls into the catch.
                rtxNumber = Integer.valueOf(rtx);
            } catch (NumberFormatException e) {
                activity.showToast(activity.getString(R.string.str_please_input_rtxnumber), 2000);
                return;
            }
            UserAccount result = new UserAccount();
            result.setRtxNumber(rtxNumber);
            result.setUserName(name);
            result.setPassword(pwd);

            // 发送登陆请求
            ServiceManager serviceManager = ServiceManager.getInstance();
            serviceManager.login(rtxNumber, name, pwd);

            // 显示等待对话框
            String title = activity.getString(R.string.str_waiting);
            String message = activity.getString(R.string.str_logging_in);
            activity.progressDialog = ProgressDialog.show(activity, title, message, true);

            // 一分钟后无反馈就直接取消
            activity.timeoutTask.setEnabled(true);
            activity.handler.postDelayed(activity.timeoutTask, 1 * 60L * 1000L);
        }
    }
}
