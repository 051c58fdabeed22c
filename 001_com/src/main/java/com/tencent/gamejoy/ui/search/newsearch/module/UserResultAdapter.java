/*
 * Renders user search results as a single list row: a titled header with a click listener,
 * followed by up to three user entries. getCount reports one row whenever a data list is set, even
 * an empty one, and zero when none is set. getView inflates or reuses the module layout, styles
 * the header, hides all three entry slots, then binds and shows each non-null user, up to three.
 * When the list is null or empty, getView returns null instead of the row.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchUserInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchUserResultItem;

import java.util.ArrayList;

public class UserResultAdapter extends SafeAdapter
{
	private UIModule uiModule = null;
	private String moduleId = "";
	private int totalCount = 0;

	/**
	 * Holds the three entry views of the most recently bound row; each getView call reassigns
	 * them.
	 */
	private SearchUserResultItem[] resultItems = new SearchUserResultItem[3];

	/**
	 * Non-null only when the module's activity is a TActivity; otherwise null reaches every
	 * entry's bindData.
	 */
	TActivity activity;
	SearchTitleObservable titleObservable = new SearchTitleObservable();

	public UserResultAdapter(UIModule uiModule, String moduleId)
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
		ArrayList<TSearchUserInfo> itemList = (ArrayList<TSearchUserInfo>) getDatas();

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
		// Inflates only without a recycled view; a reused one already holds the children looked up
		// below.
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater
					.from(DLApp.getAppContext());
			convertView = inflater.inflate(
					R.layout.module_search_result_user, null);
		}

		View header = convertView.findViewById(R.id.searchresult_user_nav);
		// Each bind attaches a new listener, replacing the one on a recycled view.
		header.setOnClickListener(new UserResultClickListener(this));

		View leftView = convertView.findViewById(R.id.showcase_nav_left_view);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.showcase_nav_title);
		// The side bar and the title share one colour resource.
		int color = DLApp.getAppContext().getResources()
				.getColor(R.color.all_search_result_module_title);
		leftView.setBackgroundColor(color);
		titleView.setTextColor(color);

		titleView.setText(R.string.all_search_restlt_user);

		SearchUserResultItem resultItem = null;
		resultItem = (SearchUserResultItem) convertView
				.findViewById(R.id.user_result_1);
		// Each slot is hidden first, so a shorter result list leaves no entries from an earlier
		// bind.
		resultItem.setVisibility(View.GONE);
		resultItems[0] = resultItem;

		resultItem = (SearchUserResultItem) convertView
				.findViewById(R.id.user_result_2);
		resultItem.setVisibility(View.GONE);
		resultItems[1] = resultItem;

		resultItem = (SearchUserResultItem) convertView
				.findViewById(R.id.user_result_3);
		resultItem.setVisibility(View.GONE);
		resultItems[2] = resultItem;

		ArrayList<TSearchUserInfo> itemList = (ArrayList<TSearchUserInfo>) getDatas();
		int displayCount = 0;
		if (itemList != null && itemList.size() > 0)
		{
			// Caps the count at three: six users give 3, two users give 2.
			if (itemList.size() > 3)
			{
				displayCount = 3;
			}
			else
			{
				displayCount = itemList.size();
			}

			for (int i = 0; i < displayCount; i++)
			{
				TSearchUserInfo userInfo = itemList.get(i);
				resultItem = resultItems[i];

				// A null user leaves its slot hidden but still uses its position; with [a, null,
				// c], slots 1 and 3 show.
				if (userInfo == null)
				{
					continue;
				}

				// The second argument flags the last counted entry; the fourth is the 1-based
				// position 1, 2 or 3.
				resultItem.bindData(userInfo, i == (displayCount - 1),
						moduleId, i + 1, this.activity);
				resultItem.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Missing or empty data returns no view rather than a bare header.
			convertView = null;
		}

		return convertView;
	}

	/**
	 * Holds the total set by the UI module, or -1 after results are cleared.
	 */
	public void setTotalCount(int total)
	{
		totalCount = total;
	}
}
