package com.tencent.gamejoy.ui.someone;

/**
 * A page of the main screen's pager that is told when it is shown and hidden.
 */
public interface IViewPageShow
{
    /**
     * 页面切到前台
     */
    void onPageShown();

    /**
     * 页面切到后台
     */
    void onPageHidden();

    /**
     * An event for the page: whether it is to be shown, whether its sub tabs hide, and its
     * parameters.
     */
    void onPageEvent(boolean showPage, boolean hideSubTabs, String params);
}
