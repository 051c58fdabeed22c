/*
 * Main-thread handler that turns recommend-by-dimension search results into list rows for the
 * layout's adapter. Message what 1 appends a page of results to the rows already shown, and what 2
 * replaces the list. For both, arg1 0 means success and obj carries a SearchGroupBean whose groups
 * and reasons lists are paired by index. After a success the title bar is shown and the list is
 * moved to the bean's lastPage and offset. Any other arg1 hides the title bar.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupBriefInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

import java.util.ArrayList;
import java.util.List;

class RecommendGroupHandler extends Handler {
    final RecommendGroupByDimensionLayout layout;

    RecommendGroupHandler(
            RecommendGroupByDimensionLayout recommendGroupByDimensionLayout,
            Looper mainLooper) {
        // Binding to the given main looper makes handleMessage run on the UI thread, so it may
        // touch the adapter and views directly.
        super(mainLooper);
        layout = recommendGroupByDimensionLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Append: the new rows are added after the current data, so pull-up loading extends the
        // list.
        case 1:
            if (msg.arg1 == 0) {
                SearchGroupBean searchGroup = (SearchGroupBean) msg.obj;

                // A successful reply with no bean still shows the title bar but leaves the data
                // and position unchanged.
                if (searchGroup == null) {
                    layout.setTitleBarVisible(true);
                    break;
                }
                // Each row needs a reason at the same index, so the bean is used only when both
                // lists are present and equal in length; otherwise the data is left as is.
                if (searchGroup != null && searchGroup.groups != null
                        && searchGroup.groups.size() != 0
                        && searchGroup.reasons != null
                        && searchGroup.reasons.size() == searchGroup.groups
                                .size()) {

                    if (layout.adapter.getDatas() != null) {
                        layout.adapter.getDatas().size();
                    }
                    // Example: with 10 rows shown and a page of 5 groups, datas ends with the 10
                    // old rows followed by the 5 new ones, 15 in all.
                    int size = searchGroup.groups.size();
                    List<DimensionRecommendGroupBean> datas = new ArrayList<DimensionRecommendGroupBean>(
                            size);

                    // 重新组装
                    if (layout.adapter.getDatas() != null) {
                        datas.addAll(layout.adapter.getDatas());
                    }

                    // Each group is paired with the reason at the same index; the casts assume the
                    // lists hold TGroupBriefInfo and String.
                    for (int i = 0; i < searchGroup.groups.size(); i++) {
                        DimensionRecommendGroupBean recommend = new DimensionRecommendGroupBean(
                                (TGroupBriefInfo) searchGroup.groups.get(i),
                                (String) searchGroup.reasons.get(i));
                        datas.add(recommend);
                    }

                    // A new list is handed to the adapter rather than adding to its current list
                    // in place.
                    layout.adapter.setDatas(datas);
                }
                layout.setTitleBarVisible(true);
                // searchGroup is non-null here because the null case broke out above.
                layout.setListPosition(searchGroup.lastPage, searchGroup.offset);

            } else {
                layout.setTitleBarVisible(false);
            }

            break;
        // Replace: a valid page becomes the whole list and hides the empty view.
        case 2:
            if (msg.arg1 == 0) {
                SearchGroupBean searchGroup = (SearchGroupBean) msg.obj;

                if (searchGroup == null) {
                    layout.setTitleBarVisible(true);
                    break;
                }
                if (searchGroup != null && searchGroup.groups != null
                        && searchGroup.groups.size() > 0
                        && searchGroup.reasons != null
                        && searchGroup.reasons.size() == searchGroup.groups
                                .size()) {

                    List<DimensionRecommendGroupBean> datas = new ArrayList<DimensionRecommendGroupBean>(
                            searchGroup.groups.size());
                    for (int i = 0; i < searchGroup.groups.size(); i++) {
                        DimensionRecommendGroupBean recommend = new DimensionRecommendGroupBean(
                                (TGroupBriefInfo) searchGroup.groups.get(i),
                                (String) searchGroup.reasons.get(i));
                        datas.add(recommend);
                    }
                    layout.adapter.setDatas(datas);
                    layout.setEmptyVisible(false);

                } else {
                    layout.adapter.setDatas(null);
                    layout.setEmptyVisible(true);
                }

                layout.setTitleBarVisible(true);
                layout.setListPosition(searchGroup.lastPage, searchGroup.offset);
            } else {
                layout.setTitleBarVisible(false);
                layout.setEmptyVisible(true);
            }
            break;
        }
    }
}
