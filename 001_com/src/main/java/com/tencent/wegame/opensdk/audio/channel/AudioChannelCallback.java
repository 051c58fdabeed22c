package com.tencent.wegame.opensdk.audio.channel;

/**
 * 音频通道回调：通道建立、收到音频数据、收到结束发送、通道关闭
 */
public interface AudioChannelCallback {

    void onChannelStarted(long roomId);

    void onDataReceived(byte[] data, long userId, int serviceType);

    void onEosReceived(long userId, int serviceType);

    void onChannelStop(ErrorCode errorCode, long roomId);
}
