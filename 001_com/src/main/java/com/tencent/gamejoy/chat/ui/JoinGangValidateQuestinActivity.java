/*
 * Opens a JoinGangValidateQuestion panel for one gang, whose id start passes as the "gangid"
 * extra. createPanel reads only the launch intent, defaults the id to 0, and returns null if there
 * is no intent.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.JoinGangValidateQuestion;

public class JoinGangValidateQuestinActivity extends BaseChatActivity {

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle bundle) {
		JoinGangValidateQuestion joinGangValidateQuestion = null;
		if (getIntent() != null) {
			long gangId = getIntent().getLongExtra("gangid", 0);
			joinGangValidateQuestion = new JoinGangValidateQuestion(this,
					gangId);
		}

		return joinGangValidateQuestion;
	}

	public static void start(Context context, long gangId) {
		Intent intent = new Intent(context, JoinGangValidateQuestinActivity.class);
		intent.putExtra("gangid", gangId);
		context.startActivity(intent);
	}

}
