/*
 * Opens the main panel of one group, identified by a nonzero group id, together with an origin
 * code, an optional group object and a nested bundle. start puts these into intent extras.
 * createPanel reads them back from the passed state if it holds the group id key, and otherwise
 * from the launch extras.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMainLayout;

public class GroupMainActivity extends BaseChatActivity {
    private static final String TAG2 = GroupMainActivity.class.getSimpleName();

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        setSoftInputAdjust(false);
        long groupId = 0;
        int fromWhere = -1;
        GangGroup group = null;
        Bundle bundle2 = null;

        Bundle args = savedInstanceState;
        // A passed state without "GangGroupId" is ignored entirely, so all four values then come
        // from the intent, not a mix of both sources.
        if (args == null || !args.containsKey("GangGroupId")) {
            args = getIntent().getExtras();
        }

        if (args != null) {
            groupId = args.getLong("GangGroupId");
            fromWhere = args.getInt("fromwhere");
            group = (GangGroup) args.getParcelable("ganggroup");
            bundle2 = args.getBundle("bundle");
        }

        GroupMainLayout groupMainLayout = null;
        // An id of 0 means none was found. The panel is then null and only a debug line is logged.
        if (groupId != 0) {
            groupMainLayout = new GroupMainLayout(this, groupId, fromWhere, group, bundle2);
        } else {
            LogUtil.d(TAG2, "can not get groupId");
        }

        return groupMainLayout;
    }

    public static void start(Context context, long groupId, int fromWhere, GangGroup group, Bundle bundle2) {
        Intent intent = new Intent(context, GroupMainActivity.class);
        intent.putExtra("GangGroupId", groupId);
        intent.putExtra("fromwhere", fromWhere);
        intent.putExtra("ganggroup", group);
        intent.putExtra("bundle", bundle2);
        // Only an activity context can start an activity without a new task, so other contexts get
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
