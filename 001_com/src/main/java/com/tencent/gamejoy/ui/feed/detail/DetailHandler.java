/*
 * Applies the results of the feed detail and comment requests to FeedDetailActivity on the
 * handler's thread. A loaded detail fills the page and then starts the comment request. Each
 * comment page is flattened and appended to the adapter. Both error messages hide the loading
 * state and toast any non-empty text, and the comment error also stops paging.
 */
package com.tencent.gamejoy.ui.feed.detail;

import BelmeTec.TFeedCommentInfo;
import BelmeTec.TFeedDetailInfo;
import BelmeTec.TFeedReplyInfo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

class DetailHandler extends Handler {

    final FeedDetailActivity activity;

    DetailHandler(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the activity has started finishing are dropped, so no views
        // of a closing screen are touched.
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 8602: {
                TFeedDetailInfo detailInfo = (TFeedDetailInfo) msg.obj;
                // 填充数据
                activity.onDetailLoaded(detailInfo);
                activity.requestMoreComments();
                break;
            }
            case 8603: {
                // Rebuilds the list as the existing rows plus the new page, each comment followed
                // by its replies wrapped with that comment's id; e.g. rows [c1, r1] and a page
                // holding c2 with replies x and y give [c1, r1, c2, x(c2), y(c2)].
                List<Object> dataList = new ArrayList<Object>();
                if (activity.commentAdapter.getDatas() != null) {
                    dataList.addAll(activity.commentAdapter.getDatas());
                }
                List<TFeedCommentInfo> commentInfos = (List<TFeedCommentInfo>) msg.obj;
                for (TFeedCommentInfo info : commentInfos) {
                    dataList.add(info);
                    ArrayList<TFeedReplyInfo> replyInfos = info.replyInfos;
                    for (TFeedReplyInfo replyInfo : replyInfos) {
                        dataList.add(new FeedReplyInfo(replyInfo, info.commentId));
                    }
                }
                activity.commentAdapter.setDatas(dataList);

                activity.commentAdapter.notifyDataSetChanged();
                activity.hideLoading();
                // Paging is enabled again after a successful page, undoing any earlier stop.
                activity.commentRequest.setCanLoadMore(true);
                break;
            }
            case 8607: {
                String errorTips = (String) msg.obj;
                activity.hideLoading();
                if (!TextUtils.isEmpty(errorTips)) {
                    activity.showToast(errorTips);
                }
                break;
            }
            case 8608: {
                String errorTips = (String) msg.obj;
                activity.hideLoading();
                if (!TextUtils.isEmpty(errorTips)) {
                    activity.showToast(errorTips);
                }
                activity.commentRequest.setCanLoadMore(false);
                break;
            }
            default:
                break;

        }
    }
}
