/*
 * Binds video search results to SearchVideoResultItem rows, creating a new item view only when
 * none is recycled. Each bind passes the item, whether the row is the last one, the searchFrom
 * value, the one-based position (row 0 gives 1) and the activity. A row whose item is null keeps
 * whatever it showed before.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchVideoInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchVideoResultItem;

public class SearchGameVideoAdapter extends SafeAdapter<TSearchVideoInfo> {

    private UIModule<ListAdapter> uiModule = null;
    private TActivity activity;
    private String searchFrom = "";

    public SearchGameVideoAdapter(Context context, String searchFrom) {
        // activity stays null when the context is not a TActivity, and item views are then created
        // with null.
        if (context instanceof TActivity) {
            activity = (TActivity) context;
        }
        this.searchFrom = searchFrom;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
        	view = new SearchVideoResultItem(activity);
        }
        
        SearchVideoResultItem videoInfoView = (SearchVideoResultItem) view;
        TSearchVideoInfo item = getItem(position);
        
        if (item != null && videoInfoView != null) {
        	videoInfoView.bindData(item, position == getCount() - 1, searchFrom,(position+1), activity);
        }

        return view;
    }
}
