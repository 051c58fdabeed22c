/*
 * A compound view that shows a recorded voice clip's name and a seconds label, and plays the clip
 * through a RecordVoiceServiceProtocol. initParams has to run before play or enableRecordIfNeeded.
 * It builds the VoiceData, decides whether playback is allowed, sets visibility and click
 * handling, and asks the service for the clip parameter that fills the seconds label. play starts
 * and stops the label's drawable animation from the service's callbacks, and stopAudioPlay stops
 * it and releases the service. When playback is off, enableRecordIfNeeded can turn a click into
 * starting a voice recording for the owning user.
 */
package com.tencent.wegame.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.VoiceRoomServiceProtocol;
import com.tencent.wegame.module_common.R;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import org.greenrobot.eventbus.EventBus;

public class RecordVoicePlayView extends RelativeLayout {
    /**
     * Written by the uploadVoice callback, including a null result, and read by getPlayDuration.
     */
    private RecordVoiceServiceProtocol.VoiceParam voiceParam;
    private RecordVoiceServiceProtocol mRecordVoiceService;
    private RecordVoiceServiceProtocol.VoiceData mVoiceData;
    /**
     * Computed in initParams; while true, enableRecordIfNeeded returns at once so the play click
     * listener stays in place.
     */
    private boolean isEnablePlay;
    private TextView secondTextView;
    private TextView tvVoicePlay;

    public RecordVoicePlayView(Context context) {
        super(context);
        initView(context);
    }

    public RecordVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RecordVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates into this view itself. The seconds label starts INVISIBLE, keeping its space, until
     * setTimeText or the upload callback shows it.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_record_view_play, this);
        secondTextView = view.findViewById(R.id.secondTextView);
        secondTextView.setVisibility(View.INVISIBLE);
        tvVoicePlay = view.findViewById(R.id.tv_voice_play);
    }

    public TextView getSecondTextView() {
        return secondTextView;
    }

    /**
     * getDimension returns a value already converted to pixels, so it is applied with
     * COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    public void setTimeStyle(@ColorRes int colorRes,@DimenRes int dimenRes){
        secondTextView.setTextColor(getResources().getColor(colorRes));
        secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(dimenRes));
    }

    public void setTimeText(String text){
        secondTextView.setVisibility(VISIBLE);
        secondTextView.setText(text);
    }

    public void initParams(RecordVoiceServiceProtocol recordVoiceService, AudioBean audioBean) {
        initParams(recordVoiceService,audioBean,null);
    }

    /**
     * Returns 0 until the uploadVoice callback has stored a non-null parameter; after that it
     * returns that parameter's volume field.
     */
    public float getPlayDuration(){
        return voiceParam == null?0:voiceParam.volume;
    }

    public void initParams(RecordVoiceServiceProtocol recordVoiceService, AudioBean audioBean,String voiceUrl) {
        // 初始化录音播放器
        initParams(recordVoiceService,audioBean,voiceUrl,false,false);
    }

    /**
     * With showAudioName, playback needs either a non-empty voiceUrl or a voice_id. Otherwise it
     * needs a voice_id and status 1. Example: a bean with status 0, a voice_id and showAudioName
     * false gives isEnablePlay false and hides the name. The whole view then goes GONE unless
     * showEmptyTip is set.
     */
    public void initParams(RecordVoiceServiceProtocol recordVoiceService, AudioBean audioBean,String voiceUrl,boolean showAudioName,boolean showEmptyTip) {
        // 初始化录音播放器
        mVoiceData = new RecordVoiceServiceProtocol.VoiceData();
        mVoiceData.fileId = audioBean != null ? audioBean.voice_id : null; // 远程audioId
        mVoiceData.url = voiceUrl; // 本地URL
        mVoiceData.localPath = audioBean != null ? audioBean.voice_url : null; // 远程URL

        mRecordVoiceService = recordVoiceService;
        // Reset to enabled first; the next check disables it only when a bean exists with a status
        // other than 1, so a null bean leaves it enabled.
        tvVoicePlay.setEnabled(true);
        if (showAudioName){
            isEnablePlay = !TextUtils.isEmpty(voiceUrl) || (audioBean != null && !TextUtils.isEmpty(audioBean.voice_id));
        }else {
            isEnablePlay = audioBean != null && audioBean.status == 1 && !TextUtils.isEmpty(audioBean.voice_id);
        }
        boolean isDisable = audioBean != null && audioBean.status != 1;
        tvVoicePlay.setEnabled(!isDisable);
        if ((audioBean != null && audioBean.status == 1)||showAudioName) {
            // With showAudioName and a null bean, the label is still shown, with empty text.
            String name = audioBean != null?audioBean.getAudioName():"";
            tvVoicePlay.setText(name);
            tvVoicePlay.setVisibility(View.VISIBLE);
        } else {
            tvVoicePlay.setVisibility(View.GONE);
        }
        if (!isEnablePlay) { // 未设置语音
            // Clearing the listener drops a play handler left by an earlier initParams call on the
            // same view.
            setOnClickListener(null);
            if (showEmptyTip) {
                tvVoicePlay.setText("未录制欢迎语");
                tvVoicePlay.setVisibility(VISIBLE);
                tvVoicePlay.setEnabled(false);
                setVisibility(VISIBLE);
            }else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                    StatisticUtils.report(600, 23497);
                }
            });
            // The Runnable is invoked directly, so uploadVoice is called synchronously on the
            // current thread. When onResult arrives depends on the service.
            new Runnable() {
                @Override
                public void run() {
                    mRecordVoiceService.uploadVoice(mVoiceData, new RecordVoiceServiceProtocol.ResultCallback<RecordVoiceServiceProtocol.VoiceParam>() {
                        @Override
                        public void onResult(RecordVoiceServiceProtocol.VoiceParam voiceParam) {
                            RecordVoicePlayView.this.voiceParam = voiceParam;
                            // A null result has already overwritten the stored parameter at this
                            // point, so getPlayDuration falls back to 0.
                            if(voiceParam==null) return;
                            secondTextView.setVisibility(VISIBLE);
                            // Example: a volume of 12.34 is shown as 12.3 followed by a
                            // double-quote mark.
                            secondTextView.setText(String.format("%.1f\"", voiceParam.volume));
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
                }
            }.run();
        }
    }

    public void play() {
        // Both fields are set only by initParams, so play does nothing before it has run.
        if (mRecordVoiceService == null || mVoiceData == null) {
            return;
        }
        mRecordVoiceService.playVoice(mVoiceData, new RecordVoiceServiceProtocol.PlayCallback() {
            public void onDownloading() {

            }

            @Override
            public void onStartPlay() {
                setPlayIngAnimation(true);
            }

            @Override
            public void onEndPlay() {
                setPlayIngAnimation(false);
            }

            @Override
            public void onFail() {
                WGToast.showToast(getContext(), "播放失败!");
            }
        });
    }

    private void setPlayIngAnimation(boolean isPlay) {
        // Index 0 is the left (start) compound drawable. Only an AnimationDrawable there is
        // started or stopped; any other drawable, or none, is ignored.
        Drawable drawable = tvVoicePlay.getCompoundDrawables()[0];
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (isPlay) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
    }

    public void stopAudioPlay() {
        // Stops the animation directly rather than waiting for onEndPlay, then releases the
        // service. With no service, only the animation stops.
        setPlayIngAnimation(false);
        if (mRecordVoiceService != null) {
            mRecordVoiceService.release();
        }
    }

    public void enableRecordIfNeeded(boolean isHideChange, String puid, final long roomId, final Callback callback) {
        // Acts only when playback is off and the view is visible, which is the empty-tip state
        // that initParams leaves with showEmptyTip.
        if(isEnablePlay) return;
        if(!(getVisibility() == View.VISIBLE)) return;
        // Only when isHideChange is true and puid matches the current user id does a click start
        // recording; every other case removes the click listener.
        if (isHideChange && TextUtils.equals(puid, GamejoyUtils.getCurrentUserId())) {// 空时可以编辑
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Context context = getContext();
                    VoiceRoomServiceProtocol service = WGServiceManager.getService(VoiceRoomServiceProtocol.class);
                    // Inside a voice room, the request is posted as an event carrying the context
                    // and 0 instead of opening the recorder from here.
                    if (service != null && service.isInVoiceRoom()) {
                        EventBus.getDefault().post(new CommonEvent.VoiceRecordEvent(context, 0));
                    } else {
                        // 开启录制状态
                        WGRoomServerInstance.getInstance().startVoiceRecord();
                        // 等待显示录音界面
                        final Dialog dialog = WGProgressDialog.show(getContext(), "请稍后");
                        // Recording is started first. After 2000 ms the progress dialog is
                        // dismissed and the record screen is opened for roomId. The empty catch
                        // keeps a failing dismiss from blocking the screen from opening.
                        MainLooper.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {

                                }
                                ActivityOpenHelper.openVoiceRecord(context, roomId, 0);
                            }
                        }, 2000);
                    }
                    // Runs in both branches, with null, right after the click and before the
                    // delayed screen opens.
                    if (callback != null) {
                        callback.callback(null);
                    }
                }
            });
        }else {
            setOnClickListener(null);
        }
    }
}
