/*
 * Shows a group home-page panel built from a list of parcelable chart entries. start puts the list
 * into the launch extras when it is non-null. createPanel turns off soft-input adjustment, then
 * reads the list from the saved state on recreation or from the extras otherwise.
 * onSaveInstanceState stores it again under the same key, so recreation restores it.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupHomePageLayout;

import java.util.ArrayList;

/**
 * 战团展示页面
 */
public class GroupHomePageActivity extends BaseChatActivity {

    private ArrayList groupChartData;

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        setSoftInputAdjust(false);

        if (savedInstanceState != null) {
            loadArgs(savedInstanceState);
        } else {
            loadArgs(getIntent().getExtras());
        }

        return new GroupHomePageLayout(context, groupChartData);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveArgs(outState);
    }

    private void loadArgs(Bundle bundle) {
        groupChartData = bundle.getParcelableArrayList("group_chart_data");
    }

    private void saveArgs(Bundle bundle) {
        // A null list is not written, so a later recreation finds no key and the panel receives
        // null.
        if (groupChartData != null) {
            if (groupChartData instanceof ArrayList) {
                bundle.putParcelableArrayList("group_chart_data", groupChartData);
            } else {
                bundle.putParcelableArrayList("group_chart_data", new ArrayList<>(groupChartData));
            }
        }
    }

    public static void start(Context context, ArrayList byteArr) {
        Intent intent = new Intent(context, GroupHomePageActivity.class);
        // With a null list the intent carries no chart extra at all.
        if (byteArr != null) {
            if (byteArr instanceof ArrayList) {
                intent.putParcelableArrayListExtra("group_chart_data", byteArr);
            } else {
                intent.putParcelableArrayListExtra("group_chart_data", new ArrayList<>(byteArr));
            }
        }
        context.startActivity(intent);
    }
}
