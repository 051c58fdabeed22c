/*
 * Applies network replies to the search screen by dispatching on msg.what: hot and recent games
 * (8300), the both-empty fallback (8301), suggestions (8302), and player query results and
 * failures (8304, 8305). Each branch writes SearchActivity's shared fields and adapters, and
 * nothing runs once the activity is finishing or destroyed.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TBodyGameSearchRsp;
import TelreZo.TBodyHotGameListRsp;
import TelreZo.TBodyQueryGameUserRsp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;

import java.util.ArrayList;
import java.util.List;

class SearchMessageHandler extends Handler {

	final SearchActivity activity;
	SearchMessageHandler(SearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		if (activity.isFinishing() || activity.destroyed) {
			// 窗口已经销毁
			return;
		}

		switch (msg.what) {

		case 8300: { // 热门游戏和最近游戏列表返回
			// Removes any pending message 900, then fills both lists and swaps the recent
			// placeholder for the hot-words view even when the body is null.
			removeMessages(900);
			TBodyHotGameListRsp body = (TBodyHotGameListRsp) msg.obj;
			if(body != null){
				activity.updateRecentGames(body.recentGameList);
				activity.updateHotGames(body.hotGameList);
			}
			activity.switchNetworkViews(activity.recentPlaceholder, null, activity.hotwordsView);
			
			break;
		}
		case 8301:{ // 列表均为空时显示无网络
			// Shows no-network only when both adapters exist and are empty, so data already on
			// screen is kept.
			if(activity.recentGamesAdapter != null && activity.recentGamesAdapter.getCount() == 0 &&  activity.hotGamesAdapter != null && activity.hotGamesAdapter.getCount() == 0){
				activity.showNoNetwork(activity.recentPlaceholder, null);
			}
			break;
		}

		case 8302:{
			// 联想字相应信息
			TBodyGameSearchRsp searchRspBody = (TBodyGameSearchRsp) msg.obj;
			if (searchRspBody != null) {
				ArrayList results = QQGame2QQDownloadAdapter.getSearchResults(searchRspBody);
				// Suggestions apply only in state 1 and when arg1 equals savedPage, the value
				// stored by the latest requestGameSearchSuggest call in SearchPageHandler, so
				// replies to older requests are skipped.
				if (activity.viewState == 1 &&
						activity.searchInput != null &&
						activity.savedPage == msg.arg1) {
					activity.searchWordsAdapter.setSearchResults(results,
							1);
					// 更新listview
					activity.searchWordsAdapter.notifyDataSetChanged();
					activity.clearRecordButton.setVisibility(View.GONE);
				}
			}
			break;
		}
		case 8304: {
			// 游戏查找玩家结果
			TBodyQueryGameUserRsp resultsObj = (TBodyQueryGameUserRsp) msg.obj;
			// Replies that do not match the current requestId are ignored before anything changes.
			if(activity.requestId != msg.arg1){
				return;
			}
			
			if(activity.moreItem != null){
				// 取消正在加载状态
				activity.moreItem.onLoadComplete();
			}
			
			if (resultsObj == null) {
				// 该游戏未搜索到玩家
				activity.setViewState(3);
				return;
			}

			activity.userList = resultsObj.list;

			if (activity.userList == null || activity.userList.size() == 0) {
				// 该游戏未搜索到玩家
				activity.setViewState(3);
			} else {
				// Only the first page is shown here: for example, 45 players give pageCount
				// ceil(45/20) = 3 and a first page of 20, and SearchPageHandler serves the rest.
				int total = resultsObj.list.size();
				int pageSize = 20;
				int pageCount = (int) Math.ceil((double) total
						/ pageSize);
				int currentCount = total > pageSize ? pageSize : total;
				List sublists = activity.userList.subList(0, currentCount);
				activity.showUserResults(sublists, pageCount, total);
			}
			
			activity.switchNetworkViews(activity.resultPlaceholder,
					null, activity.searchResultView);
			activity.loading = false;
			break;
		}
		case 8305: {
			// 查找玩家
			if(msg.arg1 == 101){
				
				if(activity.moreItem != null){
                    activity.moreItem.onLoadComplete();
                    
                    int pageNumber = activity.moreItem.currentPage;
                    if(pageNumber == 1){
                        // 玩家未找到
                        activity.setViewState(3);
                    }
                }
				break;
			}else{
				if(activity.moreItem != null){
					if(activity.gameUserAdapter.getCount() == 0){
						activity.showNoNetwork(activity.resultPlaceholder, null);
						activity.moreItem.showEmpty();
						break;
					}else{
						activity.moreItem.showLoadMore();
						activity.handleToastMessage(msg);
					}
				}
			}
			activity.loading = false;
			break;
		}
		}

	}

}
