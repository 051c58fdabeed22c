// Stand-in for the WGX audio kernel (voice SDK), plain: it keeps the settings it is given and the users whose
// packets it received, records and plays no audio, so it sends no packets and every volume reads 0.
package com.tencent.wegame.opensdk.audio.kernel;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class AudioKernel {

    private NetworkSink networkSink;
    private ISpeechNotify speechNotify;
    private String userId;
    private boolean micEnabled;
    private boolean paused;
    private int speakerVolume = 100;
    private int micVolume = 100;
    private final Set<String> userIds = new LinkedHashSet<String>();

    public void start(Context context, int arg1, int arg2) {
        paused = false;
    }

    public void setNetworkSink(NetworkSink sink) {
        networkSink = sink;
    }

    public void setSpeechNotify(ISpeechNotify notify) {
        speechNotify = notify;
    }

    public void setJitterDelay(int initDelay, int minDelay, int maxDelay) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void configureFormat(int sampleRate, int channels) {
    }

    public void enableMic(boolean enable) {
        micEnabled = enable;
    }

    public void enableAec(boolean enable) {
    }

    public void enableNs(boolean enable) {
    }

    public void enableVad(boolean enable) {
    }

    public void enableAgc(boolean enable) {
    }

    public void startBgm(String path, boolean loop) {
    }

    public void stopBgm() {
    }

    public void pauseBgm() {
    }

    public void resumeBgm() {
    }

    /** Extra modes (1015 background music volume, 1018 mic volume); the result array is left as given. */
    public int invoke(int mode, int arg1, int arg2, int[] result) {
        if (mode == 1018) {
            micVolume = arg1;
        }
        return 0;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public void setSpeakerVolume(int volume) {
        speakerVolume = volume;
    }

    public int getSpeakerVolume() {
        return speakerVolume;
    }

    public synchronized String[] getUserIds() {
        return userIds.toArray(new String[userIds.size()]);
    }

    public int getUserVolumeDb(String userId) {
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public synchronized void restart() {
        paused = false;
        userIds.clear();
    }

    public synchronized void receiveNetPacket(byte[] data, int len, String userId, short serviceType, int flags) {
        userIds.add(userId);
    }

    public synchronized void receiveEos(String userId, short serviceType) {
        userIds.remove(userId);
    }
}
