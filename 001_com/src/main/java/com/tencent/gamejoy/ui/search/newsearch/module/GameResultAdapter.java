/*
 * Renders game search results as a single list row: a titled header with a click listener,
 * followed by up to three game entries. getCount returns one row whenever a data list has been
 * set, even an empty one, and zero when none is set. getView inflates or reuses the module layout,
 * colours and labels the header, hides all three entry slots, then binds and shows one slot per
 * usable game. When the list is null or empty, getView returns null instead of the row.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchGameInfo;
import TelreZo.TUnitDetailInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchGameResultItem;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class GameResultAdapter extends SafeAdapter
{
	private UIModule uiModule = null;
	private String moduleId = "";
	private int totalCount = 0;

	/**
	 * Holds the three entry views of the row last bound; each getView call refills it from the
	 * current view.
	 */
	private SearchGameResultItem[] resultItems = new SearchGameResultItem[3];

	/**
	 * Set only when the module's activity is a TActivity; otherwise it stays null and null is
	 * passed to every entry's bindData.
	 */
	TActivity activity;
	SearchTitleObservable titleObservable = new SearchTitleObservable();

	public GameResultAdapter(UIModule uiModule, String moduleId)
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
		ArrayList<TSearchGameInfo> itemList = (ArrayList<TSearchGameInfo>) getDatas();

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
		// Inflates only when no recycled view is supplied; a reused view already has this layout,
		// so the lookups below find the same children.
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater
					.from(DLApp.getAppContext());
			convertView = inflater.inflate(R.layout.module_search_result_game,
					null);
		}

		View header = convertView.findViewById(R.id.searchresult_game_nav);
		// A new listener is attached on every bind and replaces any earlier one on a recycled
		// view.
		header.setOnClickListener(new GameResultClickListener(this));

		View leftView = convertView.findViewById(R.id.showcase_nav_left_view);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.showcase_nav_title);
		// The side bar and the title use one colour resource, so they always match.
		int color = DLApp.getAppContext().getResources()
				.getColor(R.color.all_search_result_module_title);
		leftView.setBackgroundColor(color);
		titleView.setTextColor(color);

		titleView.setText(R.string.all_search_restlt_game);

		SearchGameResultItem resultItem = null;
		resultItem = (SearchGameResultItem) convertView
				.findViewById(R.id.game_result_1);
		// Each slot is hidden first, so slots filled by an earlier, longer list stay hidden when
		// fewer results are bound.
		resultItem.setVisibility(View.GONE);
		resultItems[0] = resultItem;

		resultItem = (SearchGameResultItem) convertView
				.findViewById(R.id.game_result_2);
		resultItem.setVisibility(View.GONE);
		resultItems[1] = resultItem;

		resultItem = (SearchGameResultItem) convertView
				.findViewById(R.id.game_result_3);
		resultItem.setVisibility(View.GONE);
		resultItems[2] = resultItem;

		ArrayList<TSearchGameInfo> itemList = (ArrayList<TSearchGameInfo>) getDatas();
		int displayCount = 0;
		if (itemList != null && itemList.size() > 0)
		{
			// Caps the count at three slots: five results give displayCount 3, two results give 2.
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
				TSearchGameInfo gameInfo = itemList.get(i);
				resultItem = resultItems[i];

				// A null entry, or one with no detail, leaves its slot hidden but still uses up
				// its position; with [a, null, c], slots 1 and 3 are shown.
				if (gameInfo == null)
				{
					continue;
				}

				TUnitDetailInfo itemInfo = gameInfo.gameInfo;
				if (itemInfo == null || resultItem == null)
				{
					continue;
				}

				// The second argument marks the last counted entry; the fourth is a 1-based
				// position, so the slots get 1, 2 and 3.
				resultItem.bindData(itemInfo, i == displayCount - 1, moduleId,
						i + 1, this.activity);
				resultItem.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Missing or empty data yields no view rather than a header with no entries.
			convertView = null;
		}

		return convertView;
	}

	/**
	 * The UI module passes the search total here, or -1 when it clears the results.
	 */
	public void setTotalCount(int total)
	{
		totalCount = total;
	}

}
