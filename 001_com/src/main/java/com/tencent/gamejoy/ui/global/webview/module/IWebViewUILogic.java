package com.tencent.gamejoy.ui.global.webview.module;

/**
 * Start, stop and refresh hooks for a web view UI logic, and the page started/finished/error callbacks.
 */
public interface IWebViewUILogic  {

    void onStart2();

    void onStop2();

    void onRefresh();

    void onPageStarted();

    void onPageFinished();

    void onPageError();

}
