/*
 * Opens a floating panel for matching in one game. start puts the package name into the
 * "matchGamePkg" extra, and createPanel reads it back to build the panel, returning null when the
 * activity has no intent.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.MatchGameLayout;

/**
 * 匹配弹出面板
 */
public class MatchGameActivity extends BaseChatActivity{

	@Override
	protected BaseFloatPanel createPanel(Context context,Bundle savedInstanceState) {
		MatchGameLayout panel = null;
		if(getIntent() != null){
			String pkgName = getIntent().getStringExtra("matchGamePkg");
			panel = new MatchGameLayout(this, pkgName);
		}
		return panel;
	}
	public static void start(Context context,String pkgName){
		Intent intent = new Intent(context, MatchGameActivity.class);
		intent.putExtra("matchGamePkg", pkgName);
		context.startActivity(intent);
	}
}
