/*
 * Holds no members; the private constructor blocks instantiation from outside.
 */
package com.tencent.qqgame.chatgame.utils;

public class DebugUtil
{

    private DebugUtil()
    {
    }
}
