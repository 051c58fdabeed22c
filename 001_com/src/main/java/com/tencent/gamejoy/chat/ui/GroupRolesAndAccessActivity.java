/*
 * Opens a chat activity showing role and access settings for one group, whose id travels in the
 * groupId extra.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupRoleAndAccessistLayout;

public class GroupRolesAndAccessActivity extends BaseChatActivity {
    public static void start(Context context, long groupId)
    {
        Intent intent = new Intent(context, GroupRolesAndAccessActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
       // Unlike the other activities here, this passes the context argument instead of this, and a
       // missing groupId becomes 0.
       return new GroupRoleAndAccessistLayout(context,getIntent().getLongExtra("groupId", 0));
    }
}
