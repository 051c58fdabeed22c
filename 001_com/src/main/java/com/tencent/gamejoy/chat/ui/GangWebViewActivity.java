/*
 * Shows a WebViewPanel for the url extra and passes the saved state along; with no intent it
 * returns a null panel.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.WebViewPanel;

public class GangWebViewActivity extends BaseChatActivity{

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		WebViewPanel webViewPanel = null;
		if(getIntent() != null){
			// A missing url extra gives null.
			String url = getIntent().getStringExtra("url");
			webViewPanel = new WebViewPanel(this, url,savedInstanceState);
		}
		return webViewPanel;
	}

}
