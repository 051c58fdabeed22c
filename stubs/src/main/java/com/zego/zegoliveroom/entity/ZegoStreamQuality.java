// Stand-in for the Zego audio room SDK: the quality of a stream.
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
    /** 0 good, 1 middle, 2 poor. */
    public int quality;
    /** Round trip, ms. */
    public int rtt;
    /** Packets lost, %. */
    public int pktLostRate;
    /** kbps. */
    public double audioBitrate;
    public double audioBreakRate;
}
