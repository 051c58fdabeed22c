/*
 * Applies results of nearby-user requests to the activity on the main thread, switching on
 * message.what. A success message fills the adapter, updates the next page index and the footer,
 * and swaps between the list and the empty view; other codes show the no-network state, a load
 * failure, or the result dialog for clearing privacy. Messages arriving after the activity starts
 * finishing are skipped.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import TelreZo.TBodyNearbyUserRsp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;

class NearbyMessageHandler extends Handler {


	final NearbyFriendListActivity activity;

    NearbyMessageHandler(NearbyFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// After finish() no view is updated; only the final hideLoading() below still runs.
		if (!this.activity.isFinishing()) {
			switch (message.what) {
			case 8200:// 加载成功
				// A stale response is dropped: arg1 must match the current requestId, unless
				// requestId is 0, in which case any response is accepted.
				if (message.arg1 != this.activity.requestId
						&& this.activity.requestId != 0) {
					break;
				}

				this.activity.errorView.reset();

				// message.obj must be a TBodyNearbyUserRsp for this code, or the cast throws; its
				// nextBatch becomes the page index used by the next request.
				TBodyNearbyUserRsp body = (TBodyNearbyUserRsp) (message.obj);
				// 处理下页码
				this.activity.pageIndex = body.nextBatch;

				if ((body.list != null) && body.list.size() > 0) {
					this.activity.adapter.addUsers(body.list);
					this.activity.adapter.notifyDataSetChanged();
					// A negative next page index means no more pages, so the footer shows the end
					// marker instead of the load-more row.
					if (this.activity.pageIndex < 0) {
						this.activity.moreItem.showEnd();
					} else {
						this.activity.moreItem.showLoadMore();
					}

					if (this.activity.emptyView != null) {
						this.activity.emptyView.setVisibility(View.GONE);
					}
					if (this.activity.playerList != null) {
						this.activity.playerList.setVisibility(View.VISIBLE);
					}

				} else {
					// An empty or null list shows the empty view with its icon and hides the list;
					// pageIndex has already been updated above.
					if (this.activity.emptyView != null) {
						this.activity.emptyView
								.setMessage(R.string.nearby_player_none);
						this.activity.emptyView.findViewById(R.id.empty_icon)
								.setVisibility(View.VISIBLE);
						this.activity.emptyView.setVisibility(View.VISIBLE);
					}
					if (this.activity.playerList != null) {
						this.activity.playerList.setVisibility(View.GONE);
					}
				}

				this.activity.hideLoading();
				break;

			// Codes 900 and 2200 both lead to the same no-network state.
			case 900:
			case 2200:
				this.activity.errorView.showNoNetworkState();
				break;

			case 8201:// 加载失败
				this.activity.onLoadFailed();
				break;

			case 8204: // 解除私密
			    this.activity.showClearResultDialog(true, "");
				break;

			case 8205: // 解除私密失败
			    this.activity.showClearResultDialog(false, StringUtils.valueOf(message.obj));
				break;
			default:
				break;
			}
		}

		// Runs for every message, including stale ones, unknown codes and those arriving while
		// finishing, so the loading indicator never stays up.
		this.activity.hideLoading();
	}
}
