/*
 * Operations a host screen offers to page logic: opening pages and activities, setting the title,
 * closing itself, and toggling a loading indicator.
 */
package com.tencent.gamejoy.webview.ui;

import android.content.Context;
import android.content.Intent;

public interface WebViewContainer {

	void startPage(Context context, String url);

	void setPageTitle(String title);

	void finishPage();

	void startActivity(Intent intent);

	void startActivityForResult(Intent intent, int requestCode);

	void hideLoading();

	void showLoading();
}
