/*
 * Runs delayed search work on the given Looper: 22222 requests suggestions for the nickname in obj
 * and saves the returned value in savedPage, and 22223 shows one 20-player page of userList.
 */
package com.tencent.gamejoy.ui.search;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.List;

/*
 * 处理翻页
 */
class SearchPageHandler extends Handler{
	
	final SearchActivity activity;
	
	SearchPageHandler(SearchActivity activity,Looper mLooper){
		super(mLooper);
		this.activity = activity;
	}
	@Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        if (activity.isFinishing() || activity.destroyed) { // 窗口已经销毁
            return;
        }
        if (msg.what == 22222) {
            String searchNickname = (String) msg.obj;
            activity.savedPage = MainLogicCtrl.findPlayerManager.requestGameSearchSuggest(activity.messageHandler, searchNickname);
        }
        // 展示列表
        if (msg.what == 22223) {
            if (activity.userList != null) {
                // Page n covers indexes (n-1)*20 up to min(n*20, size); for example, with 45
                // players, page 3 gives 40 to 45.
                int eEnd = msg.arg1 * 20 > activity.userList.size() ? activity.userList.size() : msg.arg1 * 20;
                List sublists;
                sublists = activity.userList.subList((msg.arg1 - 1) * 20, eEnd);
                activity.showUserResults(sublists, 0, 0);
            } else {
                activity.showUserResults(null, 0, 0);
            }
        }

    }
}
