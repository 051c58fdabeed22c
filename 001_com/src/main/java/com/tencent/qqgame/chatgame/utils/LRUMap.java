/*
 * Declares only empty nested types and holds no map state or logic.
 */
package com.tencent.qqgame.chatgame.utils;

public class LRUMap
{

    public interface OnClearListener
    {
    }

    public interface PreRemoveCallback
    {
    }

    public class TimeVal
    {
    }
}
