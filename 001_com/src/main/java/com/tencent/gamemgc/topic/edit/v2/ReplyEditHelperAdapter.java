/*
 * Opens the reply editor for a comment and repeats its outcome to registered listeners.
 * showReplyEdit builds a ReplyEditHelper.Param, starts the lazily created ReplyEditHelper and maps
 * its callbacks. onSuccess becomes onReplySent with the new reply, while onError and onCancel
 * become onReplyFailed, cancel with code -1 and a null message. Every event carries the answered
 * comment and its text, captured when the edit started. defaultListener turns the requester into a
 * String and passes each event to every listener in the set. handleResult forwards activity
 * results once a helper exists.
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

public class ReplyEditHelperAdapter implements EditHelper {


    TopicEditFragment.ReplyEditListenerAdapter defaultListener = new TopicEditFragment.ReplyEditListenerAdapter() {
        @Override
        public void onReplySent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment, String replyText, ReplyEntry newComment) {
            // A non-String requester is passed on as its toString(), and a null requester would
            // throw NullPointerException.
            String tid =   requester instanceof String
                    ? (String) requester
                    : requester.toString();
            for (TopicEditFragment.ReplyEditListenerAdapter l: listeners){
                l.onReplySent(tid, topicContext, trendItem, comment, replyText, newComment);
            }
        }

        @Override
        public void onReplyFailed(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment, String replyText, Integer nErrCode, String strErrMsg) {
            String tid =    requester instanceof String
                    ? (String) requester
                    : requester.toString();

            for (TopicEditFragment.ReplyEditListenerAdapter l: listeners){
                l.onReplyFailed(tid, topicContext, trendItem, comment, replyText, nErrCode, strErrMsg);
            }
        }
    };

    /**
     * Being a HashSet, it holds an equal listener once, and the order of notification is not
     * defined.
     */
    Set<TopicEditFragment.ReplyEditListenerAdapter> listeners = new HashSet<TopicEditFragment.ReplyEditListenerAdapter>();
    public void addListener(TopicEditFragment.ReplyEditListenerAdapter listener){
        if(listener != null)
            listeners.add(listener);
    }



    private ReplyEditHelper helper;
    /**
     * One helper is shared by all showReplyEdit calls of this adapter, so handleResult reaches the
     * helper that started the edit.
     */
    private ReplyEditHelper getHelper() {
        if(helper == null)
            helper = new ReplyEditHelper();
        return helper;
    }


    public void showReplyEdit(final Object tid,
                              final FragmentActivity activity,
                              int requestCode,
                              final TopicContext topicContext,
                              final TrendItem trendItem,
                              final ReplyEntry replyEntry,
                              final String replyText
    ) {

        // replyEntry is dereferenced while the request is built, so it must be non-null, while
        // replyText may be empty.
        ReplyEditHelper.Param param = new ReplyEditHelper.Param(topicContext, trendItem, replyEntry, replyText);

        ReplyEditHelper editHelper = getHelper();
        editHelper.startEdit(activity, requestCode, new BaseEditHelper.Callback() {
            // A cancel is reported through the failure path, so listeners treat both the same way.
            @Override
            public void onCancel(EditParam data, Object... requestData) {
                // -1: canceled
                defaultListener.onReplyFailed(tid, topicContext, trendItem,
                        replyEntry,
                        replyText, -1, null);
            }

            @Override
            public void onSend(EditParam data, Object... requestData) {
            }

            @Override
            public void onSendWithCode(int code, EditParam data, Object... requestData) {
            }

            @Override
            public void onSuccess(EditParam data, Object... requestData) {
                // The cast reads commentEntry, the new reply that sendReply stores before
                // onSuccess.
                ReplyEditHelper.Param param = (ReplyEditHelper.Param)data;
                defaultListener.onReplySent(tid, topicContext, trendItem,
                        replyEntry,
                        replyText, param.commentEntry);
            }

            @Override
            public void onError(int code, String msg, EditParam data, Object... requestData) {
                defaultListener.onReplyFailed(tid, topicContext, trendItem,
                        replyEntry,
                        replyText, code, msg);
            }

            @Override
            public void onDone(EditParam data, Object... requestData) {
            }
        }, param);
    }




    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Before the first showReplyEdit, helper is null and results are dropped.
        if(helper != null){
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
