// Stand-in for the WGX audio kernel (voice SDK): where the kernel hands its encoded packets for the network.
package com.tencent.wegame.opensdk.audio.kernel;

public interface NetworkSink {

    int SendNetPacket(byte[] data, int serviceType, int len, int userId);

    int SendEOS(int serviceType);
}
