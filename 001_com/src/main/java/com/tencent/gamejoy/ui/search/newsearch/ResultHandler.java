/*
 * Reacts to replies by msg.what. 10300 carries a suggestion list, and 10301 a suggestion error
 * with a code in arg1 and text in obj. The even codes 10302 to 10310 reveal the content, block
 * suggestions and refresh the pager; the odd codes 10303 to 10311 do the same after showing
 * msg.obj as a toast.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

class ResultHandler extends Handler {

	final CommSearchActivity activity;

	ResultHandler(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10300: {
			ArrayList<GameSearchSuggestItem> list = (ArrayList<GameSearchSuggestItem>) msg.obj;
			// The list is shown only for a non-empty reply while showResultList is still true;
			// otherwise the empty case below applies.
			if (list != null && list.size() > 0 && activity.showResultList) {
				if (activity.keyWordsAdapter != null && activity.wordResultList != null) {
					activity.wordResultList.setVisibility(View.VISIBLE);
					activity.keyWordsAdapter.setDatas(list);
					activity.keyWordsAdapter.notifyDataSetChanged();
				}
			} else {
				if (activity.hideListOnEmpty) {
					activity.wordResultList.setVisibility(View.GONE);
				} else {
					activity.keyWordsAdapter.setDatas(null);
					activity.keyWordsAdapter.notifyDataSetChanged();
				}
			}
		}

			break;
		case 10301:
			if (activity.hideListOnEmpty) {
				activity.wordResultList.setVisibility(View.GONE);
			} else {
				activity.keyWordsAdapter.setDatas(null);
				activity.keyWordsAdapter.notifyDataSetChanged();
			}

			DLog.debug(CommSearchActivity.class.getSimpleName(), "自动补全返回错误，错误码:" + msg.arg1 + ",错误信息:" + (String) msg.obj);
			break;
		case 10302:
		case 10304:
		case 10306:
		case 10308:
		case 10310: {
			activity.showContentDelayed();
			activity.showResultList = false;
			// Tells the pager that its data changed, so it can update its pages.
			activity.pagerAdapter.notifyDataSetChanged();
			break;
		}
		case 10303:
		case 10305:
		case 10307:
		case 10309:
		case 10311: {
			UITools.showToast((String) msg.obj);
			activity.showContentDelayed();
			activity.showResultList = false;
			activity.pagerAdapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
	}

}
