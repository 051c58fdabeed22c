/*
 * Opens a chat activity that edits one gang group, passing its id under the GangId key and
 * building an EditGangGroupLayout for that id.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.EditGangGroupLayout;

public class EditGangGroupInfoActivity extends BaseChatActivity {
    public static void start(Context context,long gangId) {
        Intent intent = new Intent(context, EditGangGroupInfoActivity.class);
        intent.putExtra("GangId", gangId);
        context.startActivity(intent);
    }
    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        long gangId;
        Bundle bundle;
        // Saved state is used only when it holds GangId; otherwise the launch intent's extras
        // supply the id.
        if(savedInstanceState!=null && savedInstanceState.containsKey("GangId")){
            bundle = savedInstanceState;
        }else {
            bundle = getIntent().getExtras();
        }
        // If GangId is absent from the chosen bundle, getLong returns 0.
        gangId = bundle.getLong("GangId");
        return new EditGangGroupLayout(this, gangId);
    }
}
