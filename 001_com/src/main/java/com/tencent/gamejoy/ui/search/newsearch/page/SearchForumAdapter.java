/*
 * Binds forum post search results to SearchForumResultItem rows, creating a new item view only
 * when none is recycled. Each bind passes the post, whether the row is the last one, the
 * searchFrom value and the activity. It also passes a one-based position plus two, so row 0 gets
 * 3.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.PostInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchForumResultItem;

public class SearchForumAdapter extends SafeAdapter<PostInfo> {

    private UIModule<ListAdapter> uiModule = null;
    private TActivity activity;
    private String searchFrom = "";

    public SearchForumAdapter(Context context, String searchFrom) {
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
        	view = new SearchForumResultItem(activity);
        }
        SearchForumResultItem postInfoView = (SearchForumResultItem) view;
        PostInfo item = getItem(position);
        if (item != null) {
        	if (postInfoView!=null) {
        		postInfoView.bind(item, position == getCount() - 1, searchFrom,(position+1) + 2, activity);
        	}
        }

        return view;
    }
}
