/*
 * Turns post search results into list rows of SearchPostResultItem, reusing a recycled row when
 * one is given and binding the post, the keyword and the activity to it.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.PostInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchPostResultItem;

public class SearchPostAdapter extends SafeAdapter {
	private UIModule uiModule = null;
	private TActivity activity;
	private String keyword = "";

	/**
	 * activity is left null unless the context is a TActivity.
	 */
	public SearchPostAdapter(Context context, String keyword) {
		if (context instanceof TActivity)
			this.activity = (TActivity) context;
		this.keyword = keyword;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (null == convertView)
			view = new SearchPostResultItem(activity);
		else
			view = convertView;
		SearchPostResultItem pi = (SearchPostResultItem) view;
		PostInfo m = (PostInfo) getItem(position);
		if (m != null && pi != null) {
			// isLast marks only the final row; the rank passed is position + 3, so the first row
			// binds 3 and the fifth binds 7.
			boolean isLast = (position == this.getCount() - 1);
			pi.bindData(m, isLast, keyword, position + 2 + 1, activity);
		}
		return view;
	}
}
