/*
 * Uploads a recorded audio file to a channel as three chained asynchronous steps: it requests an
 * upload sign for the user and channel, uploads the file with an audio uploader built from that
 * sign, then registers the resulting voice id and duration with the channel. Each step starts only
 * from the previous step's success callback. Every failure path reports to the caller's onFail
 * with null data. Only a successful registration reports onSuccess, carrying the returned voice
 * info.
 */
package com.tencent.wegame.channel;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.channel.protocol.ChannelGetAudioSignProtocol;
import com.tencent.wegame.channel.protocol.ChannelUploadAudioProtocol;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegamex.uploader.UploaderFactory;
import com.tencent.wegamex.uploader.base.FileUploader;

public class UploadChannelVideo {
    /**
     * The method returns nothing; the outcome arrives through callback. The parameters are
     * captured by the nested anonymous callbacks, and duration is passed through unchanged as
     * voice_duration in the final registration request.
     */
    public void uploadAudio(final String userId, final long channelId, final String filePath, final int duration, final ProtocolCallback<AudioBean> callback) {
        TLog.i("UploadChannelVideo", "start upload. userId = " + userId + " channelId = " + channelId);

        ChannelGetAudioSignProtocol channelGetAudioSignProtocol = new ChannelGetAudioSignProtocol();
        channelGetAudioSignProtocol.postReq(new ChannelGetAudioSignProtocol.Param(userId, channelId), new ProtocolCallback<ChannelGetAudioSignProtocol.Result>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelGetAudioSignProtocol.Result data) {
                TLog.e("UploadChannelVideo", "uplaod fail:" + errorCode + ", msg:" + errMsg);
                // The sign request's own error code and message are forwarded unchanged to the
                // caller.
                callback.onFail(errorCode, errMsg, null);
            }

            @Override
            public void onSuccess(ChannelGetAudioSignProtocol.Result data) {

                // A null or empty sign stops the chain before any upload starts and is reported as
                // error -1.
                if (!TextUtils.isEmpty(data.sign)) {

                    TLog.i("UploadChannelVideo", "upload sign received");
                    UploaderFactory.createAudioUploader(ContextHolder.getApplicationContext(), data.sign)//上传录音
                            .upload(filePath, new FileUploader.Callback() {
                                @Override
                                public void onStart(FileUploader uploader) {
                                }

                                @Override
                                public void onProgress(FileUploader uploader, int uploadedSize, int totalSize) {
                                }

                                @Override
                                public void onError(FileUploader uploader, int uploadStatus, String voice_id) {
                                    TLog.i("UploadChannelVideo", "onUploadEnd : " + uploadStatus + ", aid = " + voice_id);
                                    if (uploadStatus == 0) {
                                        ChannelUploadAudioProtocol protocol = new ChannelUploadAudioProtocol();
                                        ChannelUploadAudioProtocol.Param param = new ChannelUploadAudioProtocol.Param();
                                        param.channel_id = channelId;
                                        param.user_id = userId;
                                        param.voice_id = voice_id;
                                        param.voice_duration = duration;

                                        protocol.postReq(param, new ProtocolCallback<ChannelUploadAudioProtocol.Result>() {
                                            @Override
                                            public void onFail(int errorCode, String errMsg, @Nullable ChannelUploadAudioProtocol.Result data) {
                                                TLog.e("UploadChannelVideo", "onUploadEnd onFail " + errorCode + ", errMsg = " + errMsg);
                                                callback.onFail(errorCode, errMsg, null);
                                            }

                                            @Override
                                            public void onSuccess(ChannelUploadAudioProtocol.Result data) {
                                                TLog.i("UploadChannelVideo", "onUploadEnd onSuccess ");
                                                callback.onSuccess(data.voice_info);
                                            }
                                        });
                                    } else {
                                        // The uploader's nonzero status is not forwarded; the
                                        // caller always sees -1 with a fixed message.
                                        callback.onFail(-1, "上传文件失败", null);
                                    }
                                }
                            });
                } else {
                    TLog.e("UploadChannelVideo", "sign为空");
                    callback.onFail(-1, "sign为空", null);
                }
            }
        });
    }
}
