package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.SearchGroupLayout;

/**
 * Drop-down menu of the group pages with two entries: join a group (search) and create a group.
 * source is the page type (1001 group chart, 1002 game chart, 1003 group home, 1004 my groups),
 * intent carries the page ids for the reports.
 */
public class MenuPopWindow extends BetterPopupWindow {
    final int source;
    final Intent intent;

    public MenuPopWindow(View anchor, boolean dismiss, int source, Intent intent) {
        super(anchor, dismiss);
        this.source = source;
        this.intent = intent;
        View menuLayout = LayoutInflater.from(anchor.getContext()).inflate(R.layout.chatplug_group_list_menu, null);
        menuLayout.findViewById(R.id.chatplug_menu_add_group).setOnClickListener(new MenuReportClickListener(this));
        menuLayout.findViewById(R.id.chatplug_menu_create_group).setOnClickListener(new MenuCreateGroupClickListener(this));
        setContentView(menuLayout);
    }

    /** Opens the group search page. */
    void startAddGroup(Context context, String gameSource) {
        new SearchGroupLayout(context, gameSource, "").show();
    }

    void dismissMenu() {
        dismiss();
    }
}
