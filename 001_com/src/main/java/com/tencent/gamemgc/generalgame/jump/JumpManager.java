/*
 * Holds only an empty nested JumpExtra class.
 */
package com.tencent.gamemgc.generalgame.jump;

/**
 * 跳转管理器。
 */

public class JumpManager {

    public static class JumpExtra {
    }

}
