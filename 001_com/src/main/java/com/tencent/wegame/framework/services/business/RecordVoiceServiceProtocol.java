/*
 * Declares voice recording. getRecorder returns a Recoder that starts recording from an Activity
 * and exposes its output file; uploadVoice sends a VoiceData and returns a VoiceParam of volume
 * and duration; playVoice plays a VoiceData while reporting start, end or failure through
 * PlayCallback.
 */
package com.tencent.wegame.framework.services.business;

import android.app.Activity;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.io.File;

public interface RecordVoiceServiceProtocol extends WGServiceProtocol {

    interface Recoder {

        /**
         * 开始录音
         */
        void startRecord(Activity activity);

        boolean isRecording();

        /**
         * @return 获取语音文件
         */
        File getOutputFile();
    }

    /**
     * The no-argument constructor leaves all fields null; the String constructor sets only url, so
     * fileId and localPath stay null.
     */
    class VoiceData {
        public String fileId;
        public String localPath;
        public String url;

        public VoiceData() {

        }

        public VoiceData(String url) {
            this.url = url;
        }
    }

    /**
     * Has no methods; uploadVoice reports through ResultCallback instead.
     */
    interface UploadCallback {

    }

    class VoiceParam {
        public float volume;
        public long duration;
    }

    interface PlayCallback {
        void onStartPlay();

        void onEndPlay();

        void onFail();
    }

    interface ResultCallback<T> {
        void onResult(T result);

        void onFail(String errorString);
    }

    /**
     * 获取录音器
     */
    Recoder getRecorder();

    /**
     * 上传录音
     */
    void uploadVoice(VoiceData voiceData, ResultCallback<VoiceParam> callback);

    /**
     * 播放录音
     */
    void playVoice(VoiceData voiceData, PlayCallback callback);

    /**
     * 取消录音
     */
    void cancelRecord();


    void release();

}
