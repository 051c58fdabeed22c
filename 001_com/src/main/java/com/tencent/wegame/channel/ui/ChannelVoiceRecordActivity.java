/*
 * Lets a user record a short voice clip for a channel by holding a button, then replay, redo or
 * upload it. onCreate needs a channelId query parameter in the launching Uri. It starts the
 * service recorder, requests startup permissions, wires the views and shows the current user's
 * name and avatar. Pressing the button starts an animation and a ten-second auto-stop. Releasing
 * it, or the timer firing, stops once and hands the recorder's output file to the service, whose
 * callback decides whether to show the action controls. Upload sends the file with the user id and
 * channel id, then returns the resulting AudioBean and the file path as the activity result.
 */
package com.tencent.wegame.channel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.UploadChannelVideo;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.BlackThemeBaseActivity;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wegame.util.GenderUtils;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.io.File;

@NavigationBar(title = "录制个性语音", showShadow = false)
public class ChannelVoiceRecordActivity extends BlackThemeBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    private ImageView avatarView;
    private TextView usernameView;
    private RecordVoicePlayView voicePlayView;
    private View recordBtn;
    private View actionContainer;
    private View recordContainer;
    private View uploadBtn;
    private View redoBtn;
    private AnimationDrawable recordAnim;
    private String cachedText = null;
    /**
     * -1 means no channel. hasChannelId replaces it with the parsed query value, and onCreate
     * finishes the screen while it stays -1.
     */
    private long channelId = -1;
    /**
     * Absolute path of the latest recording. It is null while recording and after redo, and
     * uploadRecord and playRecord do nothing while it is empty.
     */
    private String recordFilePath = null;
    /**
     * Fetched once when the activity object is constructed. startRecording, stopRecording,
     * playRecord and onDestroy check it for null before use.
     */
    private RecordVoiceServiceProtocol recordService = WGServiceManager.getInstance().getService(RecordVoiceServiceProtocol.class);
    /**
     * Created on the first upload and reused for later ones.
     */
    private SmartProgress uploadProgress = null;

    private void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
        // Returning right after finish skips the recorder start, the permission request and view
        // binding for a launch without a usable channel id.
        if (!hasChannelId()) {
            finish();
            return;
        }

        // The recorder is started here, before any touch. startRecording only asks isRecording and
        // never starts it itself, so a failed start surfaces later as the failure toast on press.
        recordService.getRecorder().startRecord(this);

        PermissionUtils.requestStartupPermissions(this, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(Activity activity, int requestCode) {

            }

            @Override
            public void onPermissionRefused(Activity activity, int requestCode) {
                WGToast.showToast(getApplicationContext(), "获取录音权限失败！");
                finish();
            }

            @Override
            public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                return false;
            }
        });

        bindViews();
        loadUserInfo();
    }

    private void releaseRoom() {
        WGRoomServerInstance.getInstance().stopVoiceRecord();
    }

    @Override
    protected void onDestroy() {
        // Both the room server's voice record and the service recording are stopped before the
        // activity is torn down.
        releaseRoom();

        if (recordService != null) {
            recordService.cancelRecord();
        }
        super.onDestroy();
    }

    private boolean hasChannelId() {
        Uri uri = getIntent().getData();
        // Only the channelId query parameter is read. A missing or empty value keeps -1, and a
        // value of "-1" also parses to -1 and counts as absent. A non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        String cid = uri.getQueryParameter("channelId");
        if (!TextUtils.isEmpty(cid)) {
            channelId = Long.parseLong(cid);
        }

        return channelId != -1;
    }

    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.userHeaderView);
        usernameView = (TextView) findViewById(R.id.usernameTextView);
        voicePlayView = (RecordVoicePlayView) findViewById(R.id.recordVoicePlayView);
        recordBtn = findViewById(R.id.recordBtn);
        actionContainer = findViewById(R.id.actionContainer);
        recordContainer = findViewById(R.id.recordContainer);
        redoBtn = findViewById(R.id.redoRecrodBtn);
        uploadBtn = findViewById(R.id.uploadRecordBtn);

        ImageView imageView = (ImageView) findViewById(R.id.animRecordVoice);
        // The drawable comes from the image view's source, so the layout must give this view an
        // AnimationDrawable or the cast fails.
        recordAnim = (AnimationDrawable) imageView.getDrawable();
        ((ImageView) findViewById(R.id.nav_back_imageview)).setImageResource(R.drawable.icon_channel_record_close);

        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadRecord();
            }
        });

        // Redo stops any playback, swaps back to the record controls and clears the path. Clearing
        // the path through setRecordFile also hides the play view.
        redoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voicePlayView != null) {
                    voicePlayView.stopAudioPlay();
                }
                actionContainer.setVisibility(View.GONE);
                recordContainer.setVisibility(View.VISIBLE);

                setRecordFile(null);
            }
        });

        recordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press starts recording and release or cancel stops it, so holding the button is
                // the recording gesture. Returning true consumes the touch, so the later move and
                // up events keep arriving here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecording();
                }

                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecording();
                }
                return true;
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar replays the latest recording through the service.
                playRecord();
            }
        });
    }

    private void uploadRecord() {
        // Both a recording path and a logged-in user id are required. Without either, the click is
        // ignored with no feedback.
        if (TextUtils.isEmpty(recordFilePath)) {
            return;
        }

        String uuid = GamejoyUtils.getCurrentUserId();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        if (uploadProgress == null) {
            uploadProgress = new SmartProgress(this);
        }

        final long cid = channelId;
        final UploadChannelVideo uploadChannelVideo = new UploadChannelVideo();
        // The int cast applies to the getPlayDuration() value alone, and that result is then
        // multiplied by 100 before being sent as the duration.
        final int duration = (int) voicePlayView.getPlayDuration() * 100;
        uploadProgress.showNow("正在上传...");
        uploadChannelVideo.uploadAudio(uuid, cid, recordFilePath, duration, new ProtocolCallback<AudioBean>() {
            @Override
            public void onSuccess(AudioBean data) {
                // The caller receives the server's AudioBean under "audioBean" and the local file
                // under "recordFilePath", with RESULT_OK. A statistic is reported and the progress
                // dismissed after finish is requested.
                Intent intent = new Intent();
                intent.putExtra("audioBean", data);
                intent.putExtra("recordFilePath", recordFilePath);
                setResult(RESULT_OK, intent);
                finish();

                StatisticUtils.report(600, 23463);

                uploadProgress.dismissNow();
                WGToast.showToast("上传成功，请耐心等待审核");
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable AudioBean data) {
                TLog.e("ChannelVoiceRecordActivity", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                WGToast.showToast(getApplicationContext(), "上传录音文件失败");
                uploadProgress.dismissNow();
            }
        });
    }

    /**
     * A null or empty path hides the play view with INVISIBLE, which keeps its layout space. Any
     * other path shows it.
     */
    public void setRecordFile(String filePath) {
        recordFilePath = filePath;

        if (TextUtils.isEmpty(recordFilePath)) {
            voicePlayView.setVisibility(View.INVISIBLE);
        } else {
            voicePlayView.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserInfo() {
        UserServiceProtocol userService = WGServiceManager.getInstance().getService(UserServiceProtocol.class);
        // With no user live data, the name is blanked. With live data but no current value, the
        // views keep whatever the layout defines.
        if (userService.getUserLiveData() != null) {
            UserServiceProtocol.User user = userService.getUserLiveData().getValue();
            if (user != null) {
                WGImageLoader.displayImage(user.getAvatarUrl(), avatarView);
                usernameView.setText(user.getNickname());
                GenderUtils.setGenderDrawable(usernameView, user.getGender().toInteger());
            }
        } else {
            usernameView.setText("");
        }
    }

    private void playRecord() {
        // Plays the local file path as the voice url and passes no completion callback.
        if (!TextUtils.isEmpty(recordFilePath) && recordService != null) {
            RecordVoiceServiceProtocol.VoiceData param = new RecordVoiceServiceProtocol.VoiceData();
            param.url = recordFilePath;
            recordService.playVoice(param, null);
            WGToast.showToast(this, "播放录音");
        }
    }

    /**
     * Posted on the main looper as the ten-second limit. Both startRecording and stopRecording
     * remove it first, so at most one auto-stop is ever pending.
     */
    private Runnable stopRecordTask = new Runnable() {
        @Override
        public void run() {
            stopRecording();
        }
    };

    private void startRecording() {
        if (recordService == null) {
            return;
        }
        StatisticUtils.report(600, 23475);

        MainLooper.getInstance().removeCallbacks(stopRecordTask);

        // Clearing the path makes an upload or replay during recording do nothing.
        recordFilePath = null;
        // The auto-stop is armed only when the recorder reports it is recording. recordStopped is
        // reset here so the next stop is processed.
        if (recordService.getRecorder().isRecording()) {
            recordBtn.setBackgroundResource(R.drawable.voice_recored_press);
            recordAnim.start();

            recordStopped = false;
            // stop automatically after 10 seconds
            MainLooper.getInstance().postDelayed(stopRecordTask, 10 * 1000);
        } else {
            WGToast.showToast(this, "录音失败！");
        }

    }

    /**
     * Guards stopRecording, which both the touch release and the auto-stop timer can call. Once it
     * is true, later calls only reset the button and animation until startRecording clears it
     * again.
     */
    private boolean recordStopped = false;
    private void stopRecording() {
        MainLooper.getInstance().removeCallbacks(stopRecordTask);

        if (recordService == null) {
            return;
        }
        recordBtn.setBackgroundResource(R.drawable.voice_recored_btn);
        recordAnim.stop();

        if (!recordStopped) {
            recordStopped = true;
            // A null output file leaves recordFilePath null, so the actions stay hidden and upload
            // does nothing.
            File result = recordService.getRecorder().getOutputFile();
            if (result != null) {
                recordFilePath = result.getAbsolutePath();
                RecordVoiceServiceProtocol.VoiceData recordVoiceData =
                        new RecordVoiceServiceProtocol.VoiceData(recordFilePath);
                // The service callback decides whether the clip is kept. A failure only shows a
                // toast and leaves the record controls in place.
                recordService.uploadVoice(recordVoiceData, new RecordVoiceServiceProtocol.ResultCallback() {
                    @Override
                    public void onResult(Object voiceParam) {
                        onRecordResult((RecordVoiceServiceProtocol.VoiceParam) voiceParam);
                    }

                    public void onRecordResult(RecordVoiceServiceProtocol.VoiceParam voiceData) {
                        if (voicePlayView == null || voiceData == null) {
                            return;
                        }

                        // Values above 2.999999 hide the record controls and show the action
                        // container and a play view set up for this file. For example, a value of
                        // 2.5 keeps the record controls and shows a toast asking for more than
                        // three seconds. The path stays set either way.
                        if (voiceData.volume > 2.999999) {
                            actionContainer.setVisibility(View.VISIBLE);
                            recordContainer.setVisibility(View.GONE);
                            voicePlayView.initParams(recordService, null,
                                    recordFilePath, true, true);
                            voicePlayView.setTimeStyle(R.color.C0_GJ, R.dimen.T5_GJ);
                            voicePlayView.setVisibility(View.VISIBLE);
                        } else {
                            WGToast.showToast(getApplicationContext(), "录音时长要大于3秒\n请重新录制");
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        WGToast.showToast(getApplicationContext(), "录音失败！");
                    }
                });
            }
        }
    }

}
