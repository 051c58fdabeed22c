/*
 * Passes each scroll event on to the list's own listener, then keeps the pinned header in step. It
 * finds the first section header on screen and, from that header's top, creates, replaces or drops
 * the pinned view. It also sets pinnedOffset so the pinned header slides up as the next header
 * arrives.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.widget.AbsListView;

class PinnedSectionListScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionListScrollListener(PinnedSectionListView parentView) {
        this.listView = parentView;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int offset;
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The adapter must implement PinnedSectionListAdapter for this cast. With no adapter or no
        // visible rows, nothing changes.
        PinnedSectionListView.PinnedSectionListAdapter adapter = (PinnedSectionListView.PinnedSectionListAdapter) view.getAdapter();
        if (adapter != null && visibleItemCount != 0) {
            int nextPosition = this.listView.findFirstVisibleSection(firstVisibleItem, visibleItemCount);
            // No header is on screen, so the section holding the first visible row is pinned. An
            // existing pin of that same section is kept with its offset reset to 0.
            if (nextPosition == -1) {
                int sectionPosition = this.listView.findSectionPosition(firstVisibleItem);
                if (sectionPosition != -1) {
                    if (this.listView.pinnedSection != null) {
                        if (this.listView.pinnedSection.position == sectionPosition) {
                            this.listView.pinnedOffset = 0;
                            return;
                        }
                        this.listView.destroyPinnedSection();
                    }
                    this.listView.createPinnedSection(sectionPosition);
                    return;
                }
                return;
            }
            // y is the top of the first on-screen header, whose child index is relative to
            // firstVisibleItem. The list's top padding is the line a pinned header sits on.
            int y = view.getChildAt(nextPosition - firstVisibleItem).getTop();
            int pinnedListViewTop = this.listView.getListPaddingTop();
            if (this.listView.pinnedSection == null) {
                // With nothing pinned yet, a header is pinned only once it scrolls above the
                // padding line.
                if (y < pinnedListViewTop) {
                    this.listView.createPinnedSection(nextPosition);
                }
            } else if (nextPosition == this.listView.pinnedSection.position) {
                // While the visible header is the pinned one and sits at or above the line, it is
                // kept. Once it comes back below the line, the previous section is pinned instead.
                if (y <= pinnedListViewTop) {
                    return;
                }
                this.listView.destroyPinnedSection();
                int sectionPosition2 = this.listView.findSectionPosition(nextPosition - 1);
                if (sectionPosition2 > -1) {
                    this.listView.createPinnedSection(sectionPosition2);
                    // Overlap of the re-pinned previous header with the returning one, capped at
                    // 0. With padding 10 and height 60: y 110 gives 40, so 0; y 40 gives -30,
                    // shifting it up 30.
                    int offset2 = (y - pinnedListViewTop) - this.listView.pinnedSection.view.getHeight();
                    PinnedSectionListView pinnedSectionListView = this.listView;
                    if (offset2 > 0) {
                        offset = 0;
                    } else {
                        offset = offset2;
                    }
                    pinnedSectionListView.pinnedOffset = offset;
                }
            } else {
                // A different section is pinned. While the next header's top is inside the pinned
                // view, the pin shifts up by the overlap; padding 10, height 60 and y 50 give -20.
                // Above the padding line, the next header takes over.
                int sectionBottom = this.listView.pinnedSection.view.getHeight() + pinnedListViewTop;
                if (y < sectionBottom) {
                    if (y < pinnedListViewTop) {
                        this.listView.destroyPinnedSection();
                        this.listView.createPinnedSection(nextPosition);
                    } else {
                        this.listView.pinnedOffset = y - sectionBottom;
                    }
                } else {
                    // The next header is fully below the pinned one, so the pin is drawn
                    // unshifted.
                    this.listView.pinnedOffset = 0;
                }
            }
        }
    }
}
