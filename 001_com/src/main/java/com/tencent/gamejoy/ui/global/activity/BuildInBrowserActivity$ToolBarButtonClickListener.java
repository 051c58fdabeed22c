/*
 * Declares the callback interface for the built-in browser's optional title-bar right button,
 * which receives the page's WebView.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.webkit.WebView;

public abstract interface BuildInBrowserActivity$ToolBarButtonClickListener
{
  /**
   * 工具栏上按钮点击事件
   *
   * @param webView 参数webView
   */
  public abstract void onToolbarButtonClick(WebView webView);
}
