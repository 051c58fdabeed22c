/*
 * Opens the comment editor for a trend and repeats its outcome to registered listeners.
 * showCommentEdit builds a CommentEditHelper.Param, starts the lazily created CommentEditHelper
 * and maps its callbacks. onSuccess becomes onCommentSent with the new ReplyEntry, while onError
 * and onCancel become onCommentFailed, the latter with code -1 and a null message. defaultListener
 * turns the requester into a String and passes the event to every listener in the set.
 * handleResult forwards activity results to the helper and does nothing before the first
 * showCommentEdit.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditParam;

import java.util.HashSet;
import java.util.Set;

public class CommentEditHelperAdapter implements EditHelper {






    TopicEditFragment.CommentEditListenerAdapter defaultListener = new TopicEditFragment.CommentEditListenerAdapter() {
        @Override
        public void onCommentSent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry newComment) {
            // A non-String requester is passed on as its toString(), and a null requester would
            // throw NullPointerException here.
            String tid =   requester instanceof String
                    ? (String) requester
                    : requester.toString();
            for (TopicEditFragment.CommentEditListenerAdapter  l : listeners ){
                l.onCommentSent(tid, topicContext, trendItem, newComment);
            }
        }

        @Override
        public void onCommentFailed(Object requester, TopicContext topicContext, TrendItem trendItem, Integer nErrCode, String strErrMsg) {
            String tid =   requester instanceof String
                    ? (String) requester
                    : requester.toString();
            for (TopicEditFragment.CommentEditListenerAdapter  l : listeners ){
                l.onCommentFailed(tid, topicContext, trendItem, nErrCode, strErrMsg);
            }
        }
    };

    /**
     * Being a HashSet, it keeps one entry per equal listener, so adding the same listener twice
     * notifies it once. The order of notification is not defined.
     */
    Set<TopicEditFragment.CommentEditListenerAdapter> listeners = new HashSet<TopicEditFragment.CommentEditListenerAdapter>();
    public void addListener(TopicEditFragment.CommentEditListenerAdapter listener){
        if(listener != null)
            listeners.add(listener);
    }




    private CommentEditHelper helper;
    /**
     * One helper serves every showCommentEdit of this adapter, so handleResult reaches the same
     * helper that started the edit.
     */
    private CommentEditHelper getHelper() {
        if(helper == null)
            helper = new CommentEditHelper();
        return helper;
    }

    public void showCommentEdit(final Object tid, final FragmentActivity activity, int nRequestCode, final TopicContext topicContext, final TrendItem trendItem) {

        CommentEditHelper.Param param = new CommentEditHelper.Param(topicContext, trendItem);

        CommentEditHelper editHelper = getHelper();
        editHelper.startEdit(activity, nRequestCode, new BaseEditHelper.Callback() {
            // A cancel is reported as a failure, so listeners handle both through onCommentFailed.
            @Override
            public void onCancel(EditParam data, Object... requestData) {
                // -1: canceled
                defaultListener.onCommentFailed(tid.toString(), topicContext, trendItem, -1, null);
            }

            @Override
            public void onSend(EditParam data, Object... requestData) {
            }

            @Override
            public void onSendWithCode(int code, EditParam data, Object... requestData) {
            }

            // The cast reads replyEntry, which sendComment sets before calling onSuccess.
            @Override
            public void onSuccess(EditParam data, Object... requestData) {
                CommentEditHelper.Param param = (CommentEditHelper.Param)data;
                defaultListener.onCommentSent(tid, topicContext, trendItem, param.replyEntry);
            }

            @Override
            public void onError(int code, String msg, EditParam data, Object... requestData) {
                defaultListener.onCommentFailed(tid, topicContext, trendItem, code, msg);
            }

            @Override
            public void onDone(EditParam data, Object... requestData) {
            }
        }, param);


}


    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // helper is null until the first showCommentEdit, so results that arrive earlier are
        // dropped.
        if(helper != null){
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }


}
