/*
 * Finishes a voice recording on the chat screen. doWork stops the recorder. onDone closes the
 * recording dialog and, when shouldSend is set, measures the file. Recordings under one second are
 * deleted with a short toast; longer ones are queued for upload as a one-item FileInfo array with
 * type 3 and STATUS_WAITING.
 */
package com.belreno.activity;

import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;
import com.belreno.model.cache.ChatConstants;

import java.util.ArrayList;
import java.util.List;

class VoiceRecordTask extends BackgroundTask {

    final ChatActivity activity;

    /**
     * When false, the recording is only stopped and the dialog closed; the file and its path
     * fields are left as they are.
     */
    private boolean shouldSend;

    public VoiceRecordTask(ChatActivity activity, boolean shouldSend) {
        this.activity = activity;
        this.shouldSend = shouldSend;
    }

    @Override
    protected void doWork() {
        activity.stopRecording();

    }

    @Override
    protected void onDone() {
        activity.dismissRecordingDialog();
        if (shouldSend) {
            // 不小于1秒
            long duration = (long) activity.getVoiceDuration(activity.recordFilePath);
            if (duration < 1000L) {
                Toast.makeText(activity, R.string.str_voice_too_short, Toast.LENGTH_SHORT).show();
                if (activity.recordFile.exists()) {
                    activity.recordFile.delete();
                }
                activity.recordFilePath = null;
                activity.recordFileName = null;
            } else {

                if (!WordMasker.isEmpty(activity.recordFilePath)) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setPath(activity.recordFilePath);
                    fileInfo.setName(activity.recordFileName);
                    fileInfo.setType(3);
                    fileInfo.setSessionId(activity.conversationGuid);
                    fileInfo.setRank(ChatConstants.STATUS_WAITING);
                    // A conversation count of 4 marks a group chat; any other value sends as a
                    // single chat.
                    if (activity.convInfo.getCount() == 4) {
                        fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
                    } else {
                        fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
                    }
                    List<FileInfo> ups = new ArrayList<FileInfo>();
                    ups.add(fileInfo);
                    ServiceManager.getInstance().uploadFiles(ups.toArray(new FileInfo[]{}));
                }
            }
        }
    }
}
