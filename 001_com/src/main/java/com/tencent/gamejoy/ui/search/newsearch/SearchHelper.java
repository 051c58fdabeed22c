/*
 * Singleton that opens the search screens with explicit intents whose extra keys match what each
 * activity reads. The volatile field and the second null check under the class lock keep
 * getInstance from creating two helpers across threads.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 搜索助手类
 *
 */
public class SearchHelper {
	
	private static String TAG = SearchHelper.class.getSimpleName();
	
	private static volatile SearchHelper instance; 
	
    private SearchHelper(){}   
    
	// 单例设计模式：单例类，全局唯一
	public static SearchHelper getInstance(){
		
		if( instance == null){
			synchronized (SearchHelper.class) {
				if( instance == null){
					instance = new SearchHelper();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 默认搜索页
	 */
	public void startGameSearch(Context context, long gameId, String gameName){
		// Sets no "KEY_SEARCH_CONTENT", so GameSearchActivity opens on its first tab.
		Intent i = new Intent(context, GameSearchActivity.class);
		i.putExtra("KEY_SEARCH_GAMEID", gameId);
		i.putExtra("KEY_SEARCH_GAMENAME", gameName);

		context.startActivity(i);
	}

	/**
	 * 通用搜索
	 */
	public void startCommSearch(Context context, int contentType){
		Intent i = new Intent(context, CommSearchActivity.class);
		i.putExtra("KEY_SEARCH_CONTENT", contentType);
		context.startActivity(i);
	}

	public void startSimpleGameSearch(Activity context, long channelId, int comeFrom){
		Intent i = new Intent(context, SimpleGameSearchActivity.class);
		i.putExtra("channel_id", channelId);
		i.putExtra("search_come_form", comeFrom);
		// Request code 150 marks the picker's reply, which SimpleGameSearchActivity returns with
		// RESULT_OK under "game_info_result".
		context.startActivityForResult(i, 150);
	}
}
