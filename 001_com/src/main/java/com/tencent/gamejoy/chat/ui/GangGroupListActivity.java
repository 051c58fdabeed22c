/*
 * Opens a chat activity listing gang groups for a sender uid, which start stores in the intent and
 * createPanel reads back into a GroupListLayout.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;

public class GangGroupListActivity extends BaseChatActivity {

    public static void start(Context context, long sendUid) {
        Intent intent = new Intent(context, GangGroupListActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("sendUid", sendUid);
        context.startActivity(intent);
    }

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        // Stays 0 when there is no intent or no sendUid extra.
        long sendUid = 0;
        if (getIntent() != null) {
            sendUid = getIntent().getLongExtra("sendUid", 0);
        }
        return new GroupListLayout(this, sendUid);
    }
}
