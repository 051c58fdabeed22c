/*
 * Adapts a list of sections, each holding string items, to the SectionListAdapter callbacks. Its
 * range checks return zero or null instead of throwing. Item views and header views are passed
 * back unchanged after a debug log.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupSectionItem;

import java.util.List;

public class GroupPinnedListAdapter extends SectionListAdapter {

    public static String TAG = GroupPinnedListAdapter.class.getSimpleName();
    private List<GroupSectionItem<String>> sections;

    @Override
    protected int getSectionCount() {
        return sections == null ? 0 : sections.size();
    }

    /**
     * Returns zero when there are no sections, when the index is past the end, or when the section
     * has no item list.
     */
    @Override
    protected int getRowCount(int section) {
        return sections == null || sections.size() <= section
                || sections.get(section).getItems() == null
                ? 0
                : sections.get(section).getItems().size();
    }

    /**
     * Returns null when there is no section list, when either index is past its end, or when the
     * section is null.
     */
    @Override
    public Object getSectionItem(int section, int position) {
        return sections == null || section >= sections.size()
                || sections.get(section) == null
                || sections.get(section).getItems().size() <= position
                ? null
                : sections.get(section).getItems().get(position);
    }

    /**
     * Only view type 0 counts as pinned.
     */
    public boolean isItemViewTypePinned(int viewType) {
        Log.d(TAG, "isItemViewTypePinned viewType=" + viewType);
        return viewType == 0;
    }

    @Override
    protected View getItemView(int section, int position, View convertView, ViewGroup pparent) {
        Log.d(TAG, "getContentViewInSection position=" + position + ",section=" + section);

        return convertView;
    }

    @Override
    protected View getHeaderView(int section, View convertView, ViewGroup parent) {
        Log.d(TAG, "getSectionHeaderView section=" + section);

        return convertView;
    }
}
