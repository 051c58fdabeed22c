/*
 * Supplies panel texts from a GroupMemberGameChartLayout: the title is the layout's title and the
 * subtitle is its report id.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

class GroupMemberPanelImpl implements GroupMemberGameChartLayout.GroupMemberPanelInterface {

    final GroupMemberGameChartLayout layout;

    GroupMemberPanelImpl(GroupMemberGameChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public String getPanelTitle() {
        return layout.title;
    }

    @Override
    public String getPanelSubtitle() {
        return layout.getReportId();
    }

}
