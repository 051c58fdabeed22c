/*
 * Declares an empty listener interface for container visibility changes and an empty adapter that
 * implements it.
 */
package com.tencent.gamemgc.activity.topic;

public class PubTrendsFragmentHelper {
    public interface OnContainerVisibilityChangedListener {
    }

    public static class OnContainerVisibilityChangedListenerAdapter implements OnContainerVisibilityChangedListener {
    }
}
