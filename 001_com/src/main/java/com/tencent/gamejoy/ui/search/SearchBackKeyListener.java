/*
 * Intercepts key releases on the search input and maps Back onto the activity's view states: it
 * either closes the activity or, when ownSearch is set, steps back to state 0. Enter and key
 * presses (ACTION_DOWN) are not handled, and a false return leaves the key to default handling.
 */
package com.tencent.gamejoy.ui.search;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Handle Back/Enter keys on input field
 */
class SearchBackKeyListener implements View.OnKeyListener {

    final SearchActivity activity;

    SearchBackKeyListener(SearchActivity activity){
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean consumed = false;

        Log.d("searchactivity", "searchactivity onKey=" + keyCode + ",mViewState=" + activity.viewState);
        if (event.getAction() == KeyEvent.ACTION_UP) {

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // In state 0, Back is left unconsumed, so the default handling applies.
                if (activity.viewState == 0) {// do nothing
                } else if (activity.viewState == 1) {
                    // State 1 closes only when ownSearch is false; otherwise Back passes through
                    // unconsumed.
                    if(activity.ownSearch == false){
                        activity.finish();
                        consumed = true;
                    }

                } else if (activity.viewState == 2) {
                    // 返回到第二阶段，并取消异步请求
                    activity.loading = false;
                    // Leaving state 2 drops the pending player query tracked by requestId, along
                    // with the loading flag above.
                    MainLogicCtrl.network.cancelHttpRequest(activity.requestId);
                    if (activity.ownSearch == false) {
                        activity.finish();
                    } else {
                        activity.searchInput.setText("");
                        activity.setViewState(0);
                    }
                    consumed = true;
                } else {
                    // 返回初始状态
                    if (activity.ownSearch == false) {
                        activity.finish();
                    } else {
                        activity.setViewState(0);
                    }
                    // Every state other than 0 and 1 consumes Back, whichever branch runs.
                    consumed = true;
                }
            }
        }

        return consumed;
    }
}
