/*
 * Press-to-talk recording driven by touch events on the voice button. Pressing starts a recording,
 * moving in and out switches between the cancel and send hints, and releasing calls
 * finishVoiceRecord or cancelVoiceRecord depending on where the finger was lifted. Recording state
 * is kept on ChatView fields such as isRecording, voiceFilePath, voiceStartTime and mode.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.chatgame.audio.AudioRecordManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.utils.Util;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final ChatView chatView;

    VoiceRecordTouchListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN. A press that Util.isRapidRepeat flags returns true at once and starts
            // nothing. Otherwise the current STREAM_MUSIC volume is saved in mode, the stream is
            // muted and recording starts with amplitude callbacks.
            case 0:
                if (!Util.isRapidRepeat()) {
                    LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_CHAT_VOICE");
                    ReportAgent.init(1096, chatView.getContext());
                    this.chatView.mode = this.chatView.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    this.chatView.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    this.chatView.voiceFinished = false;
                    this.chatView.voiceFilePath = AudioRecordManager.getInstance().startRecord(
                            this.chatView.amplitudeCallback);
                    this.chatView.voiceStartTime = System.currentTimeMillis();
                    this.chatView.uiHandler.sendEmptyMessage(2);
                    // Stops any playing clip so that playback does not overlap the new recording.
                    if (this.chatView.chatAdapter != null) {
                        this.chatView.chatAdapter.stopPlaying();
                    }
                    // isRecording is set only after recording has started; the up and move
                    // branches do nothing while it is false.
                    chatView.isRecording = true;
                    this.chatView.uiHandler.postDelayed(this.chatView.hideTipRunnable, 1000);
                    ReportAgent.reportAction(chatView.chatDialog.title, chatView.chatDialog.reportId, 0, "", "1205", new String[]{"05"});
                    break;
                }
                return true;
            // ACTION_UP compares the raw screen point with the button's global visible rectangle,
            // since both are in screen coordinates. For example, a release 50 px above the
            // button's top edge falls outside and cancels.
            case 1:
                if (chatView.isRecording) {
                    chatView.isRecording = false;
                    LogUtil.d(ChatView.TAG, "MotionEvent.ACTION_UP");
                    Rect outRect = new Rect();
                    view.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        this.chatView.cancelVoiceRecord();
                    } else {
                        this.chatView.finishVoiceRecord();
                    }
                    this.chatView.hideVoiceText();
                    break;
                }
                break;
            // ACTION_MOVE only changes the hint while recording: outside the button it shows the
            // cancel style, and back inside it shows the send text.
            case 2:
                if (chatView.isRecording) {
                    Rect outRect2 = new Rect();
                    view.getGlobalVisibleRect(outRect2);
                    if (!outRect2.contains((int) event.getRawX(), (int) event.getRawY())) {
                        this.chatView.showCancelStyle();
                        break;
                    }
                    this.chatView.showSendText();
                    break;
                }
                break;
            // ACTION_CANCEL discards the recording whether or not isRecording is set.
            case 3:
                LogUtil.d(ChatView.TAG, "MotionEvent.ACTION_CANCEL");
                this.chatView.cancelVoiceRecord();
                this.chatView.hideVoiceText();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
