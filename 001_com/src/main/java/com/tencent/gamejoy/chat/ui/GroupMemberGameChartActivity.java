/*
 * Shows a chart panel for a group's members, driven by a group id, chart id, model id, a
 * parcelable mode list and a game package name. start writes these as extras. createPanel disables
 * soft-input adjustment and reads the values from the passed state when it contains "groupid",
 * otherwise from the launch extras.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMemberGameChartLayout;

import java.util.ArrayList;

public class GroupMemberGameChartActivity extends BaseChatActivity {

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle bundle) {
        setSoftInputAdjust(false);
        long groupid = 0;
        int chartid = 0;
        int modelid = 0;
        ArrayList modes = null;
        // These defaults survive only when no bundle is found at all. A found bundle that lacks a
        // key yields 0 for the numbers and null for the list and the package name, so the package
        // name can reach the layout as null.
        String gamePkgName = "";

        Bundle bundle2 = bundle;
        if (bundle2 == null || !bundle2.containsKey("groupid")) {
            bundle2 = getIntent().getExtras();
        }

        if (bundle2 != null) {
            groupid = bundle2.getLong("groupid");
            chartid = bundle2.getInt("chartid");
            modelid = bundle2.getInt("modelid");
            modes = bundle2.getParcelableArrayList("modes");
            gamePkgName = bundle2.getString("gamepkgname");
        }

        GroupMemberGameChartLayout layout = new GroupMemberGameChartLayout(context, groupid, chartid, modelid, modes, gamePkgName);
        return layout;
    }

    public static void start(Context context, long groupid, int chartid, int modelid, ArrayList modes,
        String gamePkgName) {
        Intent intent = new Intent(context, GroupMemberGameChartActivity.class);
        intent.putExtra("groupid", groupid);
        intent.putExtra("chartid", chartid);
        intent.putExtra("modelid", modelid);
        intent.putParcelableArrayListExtra("modes", modes);
        intent.putExtra("gamepkgname", gamePkgName);
        context.startActivity(intent);

    }
}
