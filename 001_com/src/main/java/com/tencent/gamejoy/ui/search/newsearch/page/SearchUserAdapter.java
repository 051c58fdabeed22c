/*
 * Builds SearchUserResultItem rows for user search results. A row is created only when no recycled
 * view is offered, and each TSearchUserInfo is bound with a last-row flag, the keyword and a
 * one-based rank.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchUserInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchUserResultItem;

public class SearchUserAdapter extends SafeAdapter {
    private UIModule module = null;
    private TActivity activity;
    private String keyword = "";

    public SearchUserAdapter(Context mContext, String keyword) {
        super();
        // The activity is kept only when the context is a TActivity; any other context leaves it
        // null, and rows are then created and bound with null.
        if (mContext instanceof TActivity) {
            this.activity = (TActivity) mContext;
        }
        this.keyword = keyword;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup paret) {
        View v = convertView;
        if (v == null) {
            v = new SearchUserResultItem(activity);
        }

        SearchUserResultItem uiItem = (SearchUserResultItem) v;
        TSearchUserInfo data = (TSearchUserInfo) getItem(position);
        if (null != data && uiItem != null) {
            // With 5 items, position 4 is bound as the last row with rank 5; a null item leaves
            // the view unbound.
            uiItem.bindData(data, position == getCount()-1, keyword, position+1, activity);
        }
        return v;
    }
}
