/*
 * Loads a native library by name through System.loadLibrary and returns true once that call
 * returns without throwing.
 */
package com.tencent.updata.jni;

public class TSystemLoad {

    private static int firstSlot = 2;
    private static int secondSlot = 18;
    private static int thirdSlot = 3;
    private static int fourthSlot = 9;

    public static boolean loadNativeLibrary(String name) {
        System.loadLibrary(name);
        return true;
    }

}
