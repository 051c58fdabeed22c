// Stand-in for the Zego audio room SDK: audio mixed into the published stream.
package com.zego.zegoaudioroom;

public class ZegoAuxData {
}
