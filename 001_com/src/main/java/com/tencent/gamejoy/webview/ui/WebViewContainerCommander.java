/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.tencent.gamejoy.webview.ui;

public interface WebViewContainerCommander {
}
