/*
 * Android DownloadListener under a package-local name; adds no methods.
 */
package com.tencent.gamejoy.webview.ui;

import android.webkit.DownloadListener;

public interface WebViewDownloadListener extends DownloadListener {
}
