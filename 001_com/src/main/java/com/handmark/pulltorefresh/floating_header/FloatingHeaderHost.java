package com.handmark.pulltorefresh.floating_header;

/**
 * wrapper for host that contains a {@link FloatingHeader}.
 */
public interface FloatingHeaderHost {

    /**
     * refreshView is passed as a plain Object, so implementations must check its type themselves.
     */
    FloatingHeader createFloatingHeader(FloatingHeaderScrollView container, Object refreshView);

}
