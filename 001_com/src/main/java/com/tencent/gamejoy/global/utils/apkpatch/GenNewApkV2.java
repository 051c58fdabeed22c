/*
 * Holds one private 4096-byte array per instance and declares nothing else.
 */
package com.tencent.gamejoy.global.utils.apkpatch;

public class GenNewApkV2 {
    private final byte[] buffer = new byte[0x1000];
}
