// Stand-in for the Zego audio room SDK: its sound level monitor. With no audio there are no levels
// to report, so the callback is kept and never called.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor instance = new ZegoSoundLevelMonitor();

    private IZegoSoundLevelCallback callback;

    public static ZegoSoundLevelMonitor getInstance() {
        return instance;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public void setCycle(int ms) {
    }

    public void start() {
    }

    public void stop() {
    }
}
