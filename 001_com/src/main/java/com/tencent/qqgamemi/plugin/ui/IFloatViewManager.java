package com.tencent.qqgamemi.plugin.ui;

/**
 * What QMi asks of a plugin's float view manager.
 */
public interface IFloatViewManager {

    /** The panels of the plugin, shown or hidden. */
    int getFloatViewSize();

    void finishAllFloatViews();
}
