/*
 * The entry point an activity uses to open trend, comment and reply editors and to show the copy
 * and report menu. Each start method checks its request code, adds the matching adapter to helpers
 * and starts the edit, so dispatchResult, called with the activity's results, reaches only
 * adapters that have started at least once. Listener registration passes through to the adapters
 * and returns this for chaining. The identity setters store the user whose uuid and access token
 * fill the report's login info.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportDialog;
import com.tencent.gamemgc.activity.topic.TrendDetailActivity;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.model.comment.ReplyEntry;

import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;

public class TopicEditFragmentHelper {


    /**
     * default impl
     */
    public static class OnContainerVisibilityChangedListenerAdapter implements  OnContainerVisibilityChangedListener{

    }

    public interface OnContainerVisibilityChangedListener {

    }

    private FragmentActivity activity;
    /**
     * Any request code may be null, but a start method whose code is null fails its assertion.
     */
    private Integer trendRequestCode;
    private Integer commentRequestCode;
    private Integer replyRequestCode;
    public boolean isBlocking(){
        return false;
    }


    public TopicEditFragmentHelper(FragmentActivity activity, Integer _trendRequestCode, Integer _commentRequestCode, Integer _replyRequestCode){
        this.activity = activity;
        this.trendRequestCode = _trendRequestCode;
        this.commentRequestCode = _commentRequestCode;
        this.replyRequestCode = _replyRequestCode;
    }

    /**
     * Returns this so calls can be chained after the constructor.
     */
    public TopicEditFragmentHelper addTrendListener(TopicEditFragment.TrendEditListenerAdapter listener) {
        trendAdapter.addListener(listener);
        return this;
    }

    public TopicEditFragmentHelper addCommentListener(TopicEditFragment.CommentEditListenerAdapter listener) {
        commentAdapter.addListener(listener);
        return this;
    }

    public TopicEditFragmentHelper addReplyListener(TopicEditFragment.ReplyEditListenerAdapter listener) {
        replyAdapter.addListener(listener);
        return this;
    }

    public TopicEditFragmentHelper addVisibilityListener(OnContainerVisibilityChangedListenerAdapter listener){
        return this;
    }

    private CommentEditHelperAdapter commentAdapter = new CommentEditHelperAdapter();
    private ReplyEditHelperAdapter replyAdapter = new ReplyEditHelperAdapter();
    private TrendEditHelperAdapter trendAdapter = new TrendEditHelperAdapter();

    /**
     * 持有当前有效的所有editHelper的引用，以供onActivityResult转发
     */
    private Set<EditHelper> helpers = new HashSet<EditHelper>();

    public void startTrendEdit(Object requester, TopicContext topicContext) {
        // junit Assert throws AssertionFailedError when the constructor got no trend request code.
        Assert.assertNotNull(trendRequestCode);
        // The adapter is registered before the edit starts so its result is forwarded, and the set
        // keeps each adapter once however many edits start.
        helpers.add(trendAdapter);
        trendAdapter.startEdit(requester, activity, trendRequestCode, topicContext);
    }

    public void startTrendEditFor(Object owner, TopicContext topicContext, TrendItem trendItem) {
        Assert.assertNotNull(trendRequestCode);
        helpers.add(trendAdapter);
        // Unlike startTrendEdit, this call passes no activity.
        trendAdapter.startEditItem(owner, trendRequestCode, topicContext, trendItem);
    }


    public void startCommentEdit(Object requester, TopicContext topicContext, TrendItem trendItem) {
        // A null comment request code fails here before anything is registered.
        Assert.assertNotNull(commentRequestCode);

        helpers.add(commentAdapter);
        commentAdapter.showCommentEdit(requester, activity, commentRequestCode, topicContext, trendItem);
    }

    public void startReplyEdit(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry commentEntry, String commentText) {
        Assert.assertNotNull(replyRequestCode);

        helpers.add(replyAdapter);
        replyAdapter.showReplyEdit(requester, activity, replyRequestCode, topicContext, trendItem, commentEntry, commentText);
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {

        // Every registered adapter sees every result, and each forwards it unchanged to its own
        // helper.
        for (EditHelper helper : helpers){
            helper.handleResult(requestCode, resultCode, data);
        }
    }

    private String uuid;
    private String name;
    private byte[] pfKey;
    private String accessToken;

    /**
     * 上下文菜单（复制、举报）以这里设置的用户身份举报
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPfKey(byte[] pfKey) {
        this.pfKey = pfKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 长按动态内容：复制或举报这条动态
     */
    public void showTrendContentContextDialog(TrendItem trendItem, int appId) {
        // The trend's UUID serves as owner UUID, and no comment id is given.
        showContextDialog(trendItem, null, trendItem.getTrendUUID(), trendItem.getContent(), appId);
    }

    /**
     * 长按评论：复制或举报这条评论
     */
    public void showTrendCommentContextDialog(TrendItem trendItem, TrendDetailActivity.CommentItem comment) {
        // appId 0 is passed for comments, where the trend path passes the caller's app id.
        showContextDialog(trendItem, comment.commentId, comment.commentUuid, comment.commentContent, 0);
    }

    private void showContextDialog(TrendItem trendItem, String commentId, String ownerUuid, String content, int appId) {
        // Trend UUID and id come from trendItem, and commentId is null for the trend's own
        // content.
        ReportInfo reportInfo = new ReportInfo(null, trendItem.getTrendUUID(), trendItem.getTrendId(), content,
                commentId, ownerUuid, false, appId, 0);
        // Only uuid and accessToken of the stored identity go into the login info, and both are
        // null until their setters run.
        reportInfo.loginUser = new ReportInfo.UserInfo(uuid, accessToken, null, null, appId);
        TopicReportDialog.show(activity, reportInfo, content, true, null);
    }
}
