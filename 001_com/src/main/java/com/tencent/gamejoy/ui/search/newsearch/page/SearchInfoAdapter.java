/*
 * Turns a list of article search results into SearchInfoResultItem rows, reusing recycled views
 * and binding each row with its article, whether it is the last row, the source tag, its 1-based
 * rank and the activity.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchArticleInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchInfoResultItem;

/**
 * 
 * <UL>
 * 继承SafeAdapter,实现资讯搜索结果列表的适配器
 * </UL>
 */
public class SearchInfoAdapter extends SafeAdapter {

    /**
     * Stays null when the context passed in is not a TActivity; rows are then created and bound
     * with a null activity.
     */
    private TActivity activity = null;
    private UIModule<ListAdapter> extraModule = null;
    private String sourceId = "";

    /**
     * 
     * 功能：构造函数
     * 
     * @param context 所在的Activity
     * @param sourceId 来源标识
     */
    public SearchInfoAdapter(Context context, String sourceId) {
        super();
        if (context instanceof TActivity) {
            this.activity = (TActivity) context;

        }
        this.sourceId = sourceId;
    }

    /**
     * Casts the stored item, so the data list must hold only TSearchArticleInfo or this throws.
     */
    public TSearchArticleInfo getArticle(int position) {
        TSearchArticleInfo item = (TSearchArticleInfo) super.getItem(position);
        return item;
    }

    @Override
    public Object getItem(int position) {
        return this.getArticle(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled view is reused as is, which assumes the recycled views this adapter gets are
        // always SearchInfoResultItem.
        if (convertView == null) {
            v = new SearchInfoResultItem(this.activity);
        }

        SearchInfoResultItem newsItem = (SearchInfoResultItem) v;

        TSearchArticleInfo newsInfo = this.getArticle(position);
        if (newsInfo != null && newsItem != null) {
            // True only for the final row; with 5 items, position 4 is last.
            boolean isLast = (position == getCount() - 1);
            // position + 1 turns the index into a 1-based rank, so the top row binds as 1.
            newsItem.bind(newsInfo, isLast, this.sourceId, position + 1, this.activity);
        }
        return v;
    }

}
