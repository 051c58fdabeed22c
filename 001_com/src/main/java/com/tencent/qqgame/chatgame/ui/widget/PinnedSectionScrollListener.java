/*
 * Drives the pinned section header while the list scrolls. It first forwards both callbacks to the
 * list's own scrollListener. It then finds a section among the visible rows or before them, pins
 * or replaces pinnedSection, and sets translateY so that the next section pushes the header up.
 * All of this state lives in PinnedSectionListView.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.widget.AbsListView;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        // The adapter must implement PinnedSectionListAdapter, or the cast throws; with no adapter
        // or no visible rows, nothing changes.
        if (((PinnedSectionListView.PinnedSectionListAdapter) view.getAdapter()) != null && visibleItemCount != 0) {
            int sectionToRecreate = this.listView.findSectionInRange(firstVisibleItem, visibleItemCount);
            // No section is on screen: pin the nearest one above it, or keep a matching pinned one
            // and reset translateY to 0.
            if (sectionToRecreate == -1) {
                sectionToRecreate = this.listView.findSectionBefore(firstVisibleItem);
                if (sectionToRecreate == -1) {
                    return;
                }
                if (this.listView.pinnedSection != null) {
                    if (this.listView.pinnedSection.position == sectionToRecreate) {
                        this.listView.translateY = 0;
                        return;
                    }
                    this.listView.clearPinnedSection();
                }
                this.listView.pinSection(sectionToRecreate);
                return;
            }
            // This converts the adapter position to a child index, because getChildAt counts only
            // the visible rows.
            int position = sectionToRecreate - firstVisibleItem;
            int offset = view.getChildAt(position).getTop();
            int paddingTop = this.listView.getListPaddingTop();
            if (this.listView.pinnedSection == null) {
                if (offset < paddingTop) {
                    this.listView.pinSection(sectionToRecreate);
                }
            } else if (sectionToRecreate == this.listView.pinnedSection.position) {
                // The visible section is the pinned one. If it has moved below the padding, the
                // previous section is pinned and shifted up by the overlap, capped at 0. For
                // example, offset 50, padding 0 and height 80 give -30.
                if (offset <= paddingTop) {
                    return;
                }
                this.listView.clearPinnedSection();
                sectionToRecreate = this.listView.findSectionBefore(sectionToRecreate - 1);
                if (sectionToRecreate > -1) {
                    this.listView.pinSection(sectionToRecreate);
                    int position2 = (offset - paddingTop) - this.listView.pinnedSection.view.getHeight();
                    if (position2 > 0) {
                        position2 = 0;
                    }
                    this.listView.translateY = position2;
                }
            } else if (offset < this.listView.pinnedSection.view.getHeight() + paddingTop) {
                if (offset < paddingTop) {
                    this.listView.clearPinnedSection();
                    this.listView.pinSection(sectionToRecreate);
                    return;
                }
                this.listView.translateY = offset - (this.listView.pinnedSection.view.getHeight() + paddingTop);
            } else {
                this.listView.translateY = 0;
            }
        }
    }
}
