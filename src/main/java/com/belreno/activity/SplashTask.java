/*
 * Decides where the app goes after the splash screen. run takes any receiver names handed to
 * SplashActivity, then branches on the stored UserAccount. With no valid account it goes to the
 * guide or login screen. When the incoming user name differs from the account, it logs out and
 * goes to login. Otherwise it opens a chat with the named receivers, the chat for owner.groupId,
 * or MainActivity2. Every branch finishes SplashActivity, directly or, for the named-receiver
 * chat, possibly later through SplashTaskCallback.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.R;
import com.belreno.mobile.ShutdownRegistry;
import com.belreno.model.LoginInfo;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.LaunchConfig;
import com.belreno.utils.WordMasker;

import java.util.List;

/**
 * 初始化任务，根据登录信息、正文内容或分享内容进行相应的跳转处理。
 *
 */
class SplashTask implements Runnable {

    final SplashActivity owner;
    


    SplashTask(SplashActivity owner) {
        this.owner = owner;
    }



    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // 如果内容中明确指定了联系人，则记录联系人列表
        List<String> nameList = null;
        // nameList stays null when there are no pending receivers, and the later branches treat
        // that as none.
        if (owner.pendingReceivers != null && owner.pendingReceivers.size() > 0) {
            ChatDatabase.getInstance();
            nameList = owner.pendingReceivers;
        }

        // 登录的情况有三种：
        // 无账号信息，已账号信息但不是当前用户，有账号信息且是当前用户。
        UserAccount account = UserAccount.getInstance();
        // nameList, possibly null, is stored on the account before leaving for login.
        if (!account.isValid()) {
            // 无账号信息，转登录
            account.setContactNames(nameList);

            SharedPreferences mPerferences = owner.getSharedPreferences(
                    "first_pref", Context.MODE_PRIVATE);
            // 第一次进入且应用类型为0时进入引导页面，否则进入登录页面
            boolean flags1 = mPerferences.getBoolean("isFirstIn", true);
            Intent loginIntent;
            // The guide opens only when isFirstIn is unset or true and the app_type resource is 0;
            // this code reads the flag but never writes it.
            if (flags1 && owner.getResources().getInteger(R.integer.app_type) == 0) {
                loginIntent = new Intent(owner, GuideActivity.class);
            } else {
                loginIntent = new Intent(owner, LoginActivity.class);
            }
            owner.logger.error("SplashTask--goto LoginActivity");
            owner.startActivity(loginIntent);
            owner.finish();
        } else if (!WordMasker.isEmpty(owner.userName) 
                && !owner.userName.equalsIgnoreCase(account.getUserName())) {
            // 已有账号信息但不是当前用户，注销后重新登录
            ServiceManager serviceManager = ServiceManager.getInstance();
            // Reached only when the incoming userName is non-empty and differs from the account
            // name ignoring case; "Bob" against "bob" stays signed in.
            serviceManager.sendLogout();

            ShutdownRegistry shutdownRegistry = 
                    ShutdownRegistry.getInstance(); 
            shutdownRegistry.runAndClear();
            
            Intent loginIntent = new Intent(owner, LoginActivity.class);
            owner.logger.error("SplashTask--goto LoginActivity");
            owner.startActivity(loginIntent);
            owner.finish();
        } else {
            LaunchConfig.packageName = "";
            LaunchConfig.className = "";
            
            // 有账号信息且是当前用户
            if (nameList != null && nameList.size() > 0) {
                // 内容中明确指定了联系人，则直接进入与联系人的会话对话
                ChatOpener opener = ChatStarter.startGroupChatWithNames(owner, 
                        nameList, owner.targetPackage, owner.targetClass);
                // SplashTaskCallback finishes the activity when the opener reports a result; if
                // the opener is already finished on return, the activity finishes here instead.
                opener.setCallback(new SplashTaskCallback(this));
                if (opener.isFinished()) {
                    owner.finish();
                }
            } else if (!WordMasker.isEmpty(owner.groupId)) {
                // 外部直接指定了要打开的会话，如果存在则打开会话对话，否则显示提示信息。
                ChatDatabase database = ChatDatabase.getInstance();
                LoginInfo contact = database.getContact(owner.groupId);
                // For an unknown group the caller's target activity is started again only when
                // both package and class are given; CLEAR_TOP with SINGLE_TOP brings back an
                // existing instance. If either is missing, only the splash closes.
                if (contact == null) {
                    Toast.makeText(owner, R.string.str_group_notexist, 
                            Toast.LENGTH_SHORT).show();
                    owner.logger.error("SplashActivity str_group_notexist groupId:" + owner.groupId);
                    if (!WordMasker.isEmpty(owner.targetPackage) 
                            && !WordMasker.isEmpty(owner.targetClass)) {
                        Intent intent = new Intent();
                        intent.setClassName(
                                owner.targetPackage, owner.targetClass);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        owner.startActivity(intent);
                    }
                    owner.finish();
                } else {
                    // finish is asked for before the chat starts; it takes effect only after run
                    // returns, so owner stays usable as a Context for the call.
                    owner.finish();
                    ChatStarter.startChatWithTarget(owner, owner.groupId, 
                            owner.targetPackage, owner.targetClass);
                }
            } else {
                // 无特殊情况，正常生成主页面界面
                Intent intent = new Intent(owner, MainActivity2.class);
                owner.startActivity(intent);
                owner.finish();
            }
        }
    }
    
}
