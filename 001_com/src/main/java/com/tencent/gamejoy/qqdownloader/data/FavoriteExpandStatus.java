/*
 * Expand state for a named group. It starts collapsed, with an empty group name and
 * expandedPosition set to -1.
 */
package com.tencent.gamejoy.qqdownloader.data;

public class FavoriteExpandStatus {
    public boolean expanded;
    public int expandedPosition;
    public String groupName;

    public FavoriteExpandStatus() {
        this.groupName = "";
        this.expandedPosition = -1;
        this.expanded = false;
    }
}
