/*
 * Declares an empty listener interface for container visibility changes, plus a no-op adapter.
 */
package com.tencent.gamemgc.topic.edit.v1;

/**
 * 辅助类
 */
public class TopicEditFragmentHelper {
    public interface OnContainerVisibilityChangedListener {
    }

    public static class OnContainerVisibilityChangedListenerAdapter implements OnContainerVisibilityChangedListener {
    }
}
