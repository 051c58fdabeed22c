/*
 * Renders group search results as a single list row: a titled header with a click listener,
 * followed by up to three group entries. getCount reports one row whenever a data list is set,
 * including an empty one, and zero when none is set. getView inflates or reuses the module layout,
 * colours and labels the header, hides all three entry slots, then binds each non-null group
 * directly to its slot and shows it, up to three. The group info object itself is handed to each
 * entry, with no inner detail unwrapped. When the list is null or empty, getView returns null
 * instead of the row.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchGroupInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchGroupResultItem;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class GroupResultAdapter extends SafeAdapter
{
    private UIModule uiModule = null;
    private String moduleId = "";
    private int totalCount = 0;

    /**
     * Holds the three entry views of the row last bound; each getView call reassigns all three
     * from the current view.
     */
    private SearchGroupResultItem[] resultItems = new SearchGroupResultItem[3];

    /**
     * Assigned only when the module's activity is a TActivity; otherwise null is what every
     * entry's bindData receives.
     */
    TActivity activity;
    SearchTitleObservable titleObservable = new SearchTitleObservable();

    public GroupResultAdapter(UIModule uiModule, String moduleId)
    {
        this.uiModule = uiModule;
        this.moduleId = moduleId;

        if (uiModule != null && uiModule.getActivity() != null
                && uiModule.getActivity() instanceof TActivity)
        {
            this.activity = (TActivity) uiModule.getActivity();
        }

    }

    @Override
    public int getCount()
    {
        ArrayList<TSearchGroupInfo> itemList = (ArrayList<TSearchGroupInfo>) getDatas();

        // the whole module is shown as a single row
        if (itemList != null)
        {
            return 1;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates only without a recycled view; a reused view already has this layout, so the
        // same children are found below.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater
                    .from(DLApp.getAppContext());
            convertView = inflater.inflate(
                    R.layout.module_search_result_group, null);
        }

        View header = convertView.findViewById(R.id.searchresult_group_nav);
        // A new listener built from this adapter replaces the old one on each bind.
        header.setOnClickListener(new GroupResultClickListener(this));

        View leftView = convertView.findViewById(R.id.showcase_nav_left_view);
        TextView titleView = (TextView) convertView
                .findViewById(R.id.showcase_nav_title);
        // One colour resource drives both the side bar and the title text.
        int color = DLApp.getAppContext().getResources()
                .getColor(R.color.all_search_result_module_title);
        leftView.setBackgroundColor(color);
        titleView.setTextColor(color);

        titleView.setText(R.string.all_search_restlt_group);

        SearchGroupResultItem resultItem = null;
        resultItem = (SearchGroupResultItem) convertView
                .findViewById(R.id.group_result_1);
        // Every slot starts hidden, so a shorter list leaves no stale entries from an earlier
        // bind.
        resultItem.setVisibility(View.GONE);
        resultItems[0] = resultItem;

        resultItem = (SearchGroupResultItem) convertView
                .findViewById(R.id.group_result_2);
        resultItem.setVisibility(View.GONE);
        resultItems[1] = resultItem;

        resultItem = (SearchGroupResultItem) convertView
                .findViewById(R.id.group_result_3);
        resultItem.setVisibility(View.GONE);
        resultItems[2] = resultItem;

        ArrayList<TSearchGroupInfo> itemList = (ArrayList<TSearchGroupInfo>) getDatas();

        int displayCount = 0;
        if (itemList != null && itemList.size() > 0)
        {
            // Caps the count at three: four groups give 3, one group gives 1.
            if (itemList.size() > 3)
                displayCount = 3;
            else
                displayCount = itemList.size();

            for (int i = 0; i < displayCount; i++)
            {
                TSearchGroupInfo groupInfo = itemList.get(i);
                resultItem = resultItems[i];

                // A null group keeps its slot hidden but still uses its position; with [a, null,
                // c], slots 1 and 3 are shown.
                if (groupInfo == null)
                    continue;

                if (groupInfo == null)
                {
                    continue;
                }

                // The second argument is true only for the last counted entry; the fourth is the
                // 1-based position 1, 2 or 3.
                resultItem.bindData(groupInfo, i == (displayCount - 1),
                        moduleId, i + 1, this.activity);
                resultItem.setVisibility(View.VISIBLE);

            }
        }
        else
        {
            // Missing or empty data yields no view instead of a header alone.
            convertView = null;
        }

        return convertView;
    }

    /**
     * Receives the total from the UI module, or -1 when results are cleared.
     */
    public void setTotalCount(int total)
    {
        totalCount = total;
    }
}
