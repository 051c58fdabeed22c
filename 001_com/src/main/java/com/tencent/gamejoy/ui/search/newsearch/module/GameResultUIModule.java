/*
 * Connects the game search manager to the list. On create, it builds a GameResultAdapter wrapped
 * in a HeaderAdapter, subscribes to GameSearch events 1 and 2, and shows any results already in
 * the manager's cache. getContent hands the wrapped adapter to the host, and getProtocolRequest
 * leaves request creation to the manager. onNotify turns event 1 into a result update and event 2
 * into a clear, and showResults is the one path that loads the adapter and refreshes it.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchGameInfo;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.newsearch.GameSearchManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class GameResultUIModule extends UIModule implements Observer
{

	private GameResultAdapter resultAdapter = null;
	private HeaderAdapter headerAdapter = null;

	public GameResultUIModule(BaseFragment fragment)
	{
		super(fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The adapter passes this module id string to every entry's bindData.
		resultAdapter = new GameResultAdapter(this, "21");
		headerAdapter = new HeaderAdapter(resultAdapter);
		// Subscribes to event codes 1 and 2 from the GameSearch source; these are the only codes
		// onNotify acts on.
		EventCenter.getInstance().addUIObserver(this,
				"GameSearch", 1,
				2);

		GameSearchManager searchManager = GameSearchManager.getInstance();
		GameSearchManager.GameResultCache resultCache = searchManager.getResultCache();

		// Replays cached results, so a module created after a search has finished still shows
		// them; a cache without a total is skipped.
		if (resultCache != null && resultCache.hasTotal())
		{
			showResults(resultCache.items, resultCache.total);
		}
	}

	@Override
	public ListAdapter getContent()
	{
		return headerAdapter;
	}

	@Override
	public QQGameProtocolRequest getProtocolRequest()
	{
		GameSearchManager searchManager = GameSearchManager.getInstance();
		return searchManager.createRequest();
	}

	@Override
	public void onNotify(Event event)
	{
		// Events from any other source are dropped, with the names compared case-insensitively.
		if (event == null
				|| !"GameSearch".equalsIgnoreCase(event.source.name))
		{
			return;
		}

		Object[] params = (Object[]) event.params;

		switch (event.what)
		{
			case 1:
			{
				if (params == null || params.length <= 0)
				{
					return;
				}

				// Event 1 carries the list at index 0, a next-page flag at index 2 and the total
				// at index 3; index 1 is not read.
				ArrayList<TSearchGameInfo> items = (ArrayList<TSearchGameInfo>) params[0];
				boolean hasNextPage = (Boolean) params[2];
				int total = (Integer) params[3];

				// Results are shown only when the flag at index 2 is true; otherwise the event
				// changes nothing.
				if (hasNextPage)
				{
					this.showResults(items, total);
				}

				break;
			}

			case 2:
			{
				if (params == null || params.length <= 0)
				{
					return;
				}

				// Event 2 with a true flag at index 0 clears the module by showing no results.
				boolean isSearchSucess = (Boolean) params[0];
				if (isSearchSucess)
				{
					this.showResults(null, 0);
				}

				break;
			}

			default:
				break;
		}
	}

	private void showResults(ArrayList<TSearchGameInfo> items, int total)
	{
		// A null or empty list clears the data and sets the total to -1, so getCount drops to 0
		// and the row disappears.
		if (items != null && items.size() > 0)
		{
			resultAdapter.setTotalCount(total);
			resultAdapter.setDatas(items);
		}
		else
		{
			resultAdapter.setTotalCount(-1);
			resultAdapter.setDatas(null);

		}

		// Runs on both branches, so the list redraws after an update and after a clear.
		resultAdapter.notifyDataSetChanged();
	}
}
