/*
 * Static helpers that unpack game list, detail, my-games, suggestion and search responses into
 * plain collections. Entries from the game list and from my-games are marked pkgType 1 in place by
 * setPkgType before they are returned. The isMyGame flag does not change the result.
 */
package com.tencent.gamejoy.net;

import TelreZo.TBodyCompleteWordResp;
import TelreZo.TBodyGameDetailInfoRsp;
import TelreZo.TBodyGamePageListRsp;
import TelreZo.TBodyGameSearchRsp;
import TelreZo.TBodyMyGamesRspV2;
import TelreZo.TMyGameInfoV2;
import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;

import android.annotation.SuppressLint;

import com.tencent.gamejoy.business.game.SoftStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class QQGame2QQDownloadAdapter
{

	public static ArrayList getGameList(TBodyGamePageListRsp rsp)
	{
		ArrayList gameList = new ArrayList();
		if (rsp != null)
		{
			// Unlike the other getters, gameList is not null-checked, so a non-null response must
			// carry a list.
			int gameListsize = rsp.gameList.size();
			for (int i = 0; i < gameListsize; i++)
			{
				TUnitBaseInfo item = rsp.gameList.get(i);
				// withPkgType mutates the item itself, so the second call only sets pkgType 1
				// again. Only entries that pass hasValidGameInfo are kept.
				if (SoftStateHelper.hasValidGameInfo(withPkgType(item)))
				{
					gameList.add(withPkgType(item));
				}

			}
		}
		return gameList;
	}

	public static TUnitDetailInfo getGameDetail(TBodyGameDetailInfoRsp rsp)
	{
		TUnitDetailInfo gameDetail = null;
		if (rsp != null && rsp.gameList != null && rsp.gameList.size() > 0)
		{
			// Only the first entry is returned; an empty or missing list yields null.
			gameDetail = rsp.gameList.get(0);
		}
		return gameDetail;
	}

	public static Map getMyGamesMap(TBodyMyGamesRspV2 rsp)
	{
		Map list = new HashMap(1);
		if (rsp != null && rsp.list != null)
		{
			int size = rsp.list.size();
			for (int i = 0; i < size; i++)
			{
				TMyGameInfoV2 item = rsp.list.get(i);
				if (item.gameInfo != null)
				{
					// Keys are the original list positions, so a skipped null gameInfo leaves a
					// gap; for example, the keys may be only 0 and 2.
					list.put(i, setPkgType(item.gameInfo, true));
				}
			}
		}
		return list;
	}

	public static TUnitBaseInfo withPkgType(TUnitBaseInfo item)
	{
		return setPkgType(item, false);
	}

	public static TUnitBaseInfo setPkgType(TUnitBaseInfo item, boolean isMyGame)
	{
		if (item != null)
		{
			item.pkgType = 1;
		}
		return item;
	}

	public static ArrayList getSuggestions(TBodyCompleteWordResp rsp)
	{
		ArrayList suggestions;
		if (rsp != null)
		{
			suggestions = new ArrayList();
			// A null response gives null rather than an empty list, while a non-null response must
			// carry a non-null suggestions list.
			for (int i = 0; i < rsp.suggestions.size(); i++)
			{
				suggestions.add(rsp.suggestions.get(i));
			}
		}
		else
		{
			suggestions = null;
		}
		return suggestions;
	}

	public static ArrayList getSearchResults(TBodyGameSearchRsp rsp)
	{
		ArrayList searchResults;
		if (rsp != null)
		{
			searchResults = new ArrayList();
			for (int i = 0; i < rsp.list.size(); i++)
			{
				searchResults.add(rsp.list.get(i));
			}
		}
		else
		{
			searchResults = null;
		}
		return searchResults;
	}
}
