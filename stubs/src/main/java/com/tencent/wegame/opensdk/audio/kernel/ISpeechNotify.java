// Stand-in for the WGX audio kernel (voice SDK): the kernel's speech notifications.
package com.tencent.wegame.opensdk.audio.kernel;

public interface ISpeechNotify {

    int SpeechNotify(int arg1, int arg2, int arg3);
}
