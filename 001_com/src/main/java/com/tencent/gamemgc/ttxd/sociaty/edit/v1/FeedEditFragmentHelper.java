/*
 * Declares an empty listener interface and a no-op adapter implementing it; neither has members.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v1;

public class FeedEditFragmentHelper {
    public static interface OnContainerVisibilityChangedListener {
    }

    public static class OnContainerVisibilityChangedListenerAdapter implements OnContainerVisibilityChangedListener {

    }

}
