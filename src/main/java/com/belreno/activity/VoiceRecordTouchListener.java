/*
 * Drives hold-to-record voice messages from touches on the voice button. Pressing starts recording
 * with a 60-second timeout; releasing stops it and sends or discards the clip; dragging above the
 * button turns the dialog into a cancel prompt. recordingFlag decides whether a record task runs
 * on release or cancel.
 */
package com.belreno.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.belreno.mobile.R;

class VoiceRecordTouchListener implements View.OnTouchListener {
		final ChatActivity activity;
		VoiceRecordTouchListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Button btn = (Button)v;
            int action = event.getAction();
            switch(action) {
            case MotionEvent.ACTION_DOWN:
                activity.voiceHandleButton.setText(R.string.strKeyUp);
                activity.showRecordingDialog(R.drawable.chat_recording_anim,
                        R.string.str_recording);
                new VoiceRecordStartTask(activity).start();
                // 1000 * 60 ms is 60 seconds; recordTimeoutRunnable fires then unless a release or
                // cancel removes it.
                activity.handler.postDelayed(activity.recordTimeoutRunnable, 1000 * 60);
                break;
            case MotionEvent.ACTION_UP:
                // buttonLoc is getY, relative to the button, compared with getTop. For example,
                // with getTop 500, a release at y 450 discards the clip and one at y 520 sends it.
                int buttonLoc = (int)event.getY();
                boolean send = true;
                activity.voiceHandleButton.setText(R.string.strKeyDown);
                activity.stopRecording();
                if(buttonLoc < btn.getTop()) {
                    if(activity.recordFile.exists()) {
                        activity.recordFile.delete();
                    }
                    activity.recordFilePath = null;
                    activity.recordFileName = null;
                    send = false;
                }
                // recordingFlag is cleared right after the task starts, so each recording gets one
                // record task.
                if(activity.recordingFlag) {
                    new VoiceRecordTask(activity, send).start();
                    activity.recordingFlag = false;
                }
                activity.handler.removeCallbacks(activity.recordTimeoutRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.voiceHandleButton.setText(R.string.strKeyDown);
                activity.stopRecording();
                if(activity.recordingFlag) {
                    if(activity.recordFile != null && activity.recordFile.exists()) {
                        activity.recordFile.delete();
                    }
                    activity.recordFilePath = null;
                    activity.recordFileName = null;
                    // On cancel the clip is always discarded, and the task runs with send false.
                    new VoiceRecordTask(activity, false).start();
                    activity.recordingFlag = false;
                }
                activity.handler.removeCallbacks(activity.recordTimeoutRunnable);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_MOVE:
                if(activity.recordingFlag){
                    // buttonLoc reuses the variable declared in the ACTION_UP case, because all
                    // cases share the switch block's scope.
                    buttonLoc = (int)event.getY();
                    if(buttonLoc < btn.getTop()) {
                        activity.showRecordingDialog(R.drawable.voicespeaker_abandon,
                                R.string.str_cancel_voice_send);
                    }
                    else {
                        activity.showRecordingDialog(R.drawable.chat_recording_anim,
                                R.string.str_recording);
                    }
                }
                break;
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }   };
