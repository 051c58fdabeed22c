package com.handmark.pulltorefresh.floating_header;

/**
 * implemented by pages (fragments) that hold a {@link FloatingHeaderScrollView}
 */
public interface FloatingHeaderScrollViewHost {

    FloatingHeaderScrollView getFloatingHeaderScrollView();

}
