/*
 * Shows the comments for one video, whose id comes from the launching intent's KEY_VIDEOID extra,
 * and lets the user post a new comment. The refresh and load-more listeners both call
 * loadComments, which asks VideoManager for comments after lastCommentId and routes the reply
 * through a Handler back into handleMessage. Message 8404 carries a page, 8405 an error text, 8410
 * the reply to a posted comment and 8411 a posting failure text. A page whose request has
 * sourceType 0 replaces the adapter's list and any other page is appended; a posted comment is
 * inserted at the top and the header count is raised locally.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TBodyAddVCommentRsp;
import TelreZo.TBodyGetVCommListRsp;
import TelreZo.TComment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.GetCommentsRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

public class CommentActivity extends TActivity implements Handler.Callback,
        View.OnClickListener {
    private QQGamePullToRefreshListView listView;

    private CommentAdapter commentAdapter;

    /**
     * Wraps commentAdapter so the total-count header row sits above the comments; after a page
     * arrives, notifying this wrapper is what redraws the list.
     */
    private HeaderAdapter headerAdapter = null;

    private LinearLayout headerView = null;

    private TextView headerText = null;

    /**
     * Static, so unsent text lives as long as the process and is put back into the edit box in
     * onCreate; the 8410 branch uses it as the new comment's content and then clears it.
     */
    public static String draftText = "";

    /**
     * Taken from the last page reply and raised by one after each successful post, so the header
     * stays current without a refetch.
     */
    int totalCount = 0;

    private QQGameEmptyView emptyView = null;

    private Button sendButton = null;

    EditText commentEditText = null;

    String videoId = null;

    /**
     * Set once any page returns comments; after that an error reply leaves the list on screen
     * instead of swapping in the empty view.
     */
    private boolean hasComments = false;

    Handler handler;

    /**
     * Passed by the refresh listener to loadComments as the showLoading flag; onCreate clears it
     * right after starting the first refresh.
     */
    private boolean initialLoad = true;

    // 已加载的最后一条评论ID，用于分页拉取
    private int lastCommentId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // videoId stays null when the extra is absent, and then the automatic first refresh below
        // is skipped.
        if (intent != null && intent.getExtras() != null
                && getIntent().getExtras().containsKey("KEY_VIDEOID")) {
            videoId = intent.getExtras().getString("KEY_VIDEOID");
        }

        setGestureEnabled(false);

        // Built with this activity as callback on the thread running onCreate, so VideoManager
        // replies reach handleMessage on the UI thread.
        handler = new Handler(CommentActivity.this);

        setContentView(R.layout.activity_video_commentlist);

        setTitleRes(R.string.gamejoy_video_comment);

        // Inflated without a parent because it becomes a header row of HeaderAdapter, not part of
        // the content layout.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.item_videocomment_totalnumhint, null);
        headerText = (TextView) headerView.findViewById(R.id.videocomment_header_text);

        sendButton = (Button) findViewById(R.id.sendbutton);

        commentEditText = (EditText) findViewById(R.id.comment_editText);

        listView = (QQGamePullToRefreshListView) findViewById(R.id.comment_list);
        listView.setShowViewWhilePull(true);
        listView.setShowViewWhileRefreshing(true);
        listView.setRefreshingLabel("正在刷新");
        listView.setPullLabel("下拉可以刷新");
        listView.setPullAnimationEnabled(false);
        listView.setDefaultEmptyMessage("加载中，请稍候");
        listView.setOnRefreshListener(new CommentRefreshListener());
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);
        commentAdapter = new CommentAdapter(this, this);
        headerAdapter = new HeaderAdapter(commentAdapter);
        headerAdapter.addHeader(headerView);
        listView.getRefreshableView().setAdapter(headerAdapter);

        emptyView = (QQGameEmptyView) CommentActivity.this.findViewById(R.id.comment_empty_view);
        emptyView.setMessage(R.string.gamejoy_comment_empty_text);

        // The first load starts only when a video id was passed in.
        if (videoId != null) {
            listView.setRefreshing();
            initialLoad = false;
        }

        // Puts back text left from an earlier unsent draft.
        if (!TextUtils.isEmpty(draftText)) {
            commentEditText.setText(draftText);
        }

        sendButton.setOnClickListener(sendClickListener);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Replies can arrive after the activity is finishing or destroyed; they are dropped then
        // so no view is touched, and returning true marks the message handled.
        if (CommentActivity.this.isFinishing() || CommentActivity.this.destroyed) {
            return true;
        }

        RLog.debug("CommentActivity", "---msg: what:" + msg.what + ",arg1:" + msg.arg1 + ",arg2:"
                + msg.arg2 + ",obj:" + msg.obj);

        switch (msg.what) {
            case 8404:
                if (msg.obj != null) {
                    // The reply object is a two-element array, the original request first and the
                    // response second, so this branch can tell a fresh load from an appended page.
                    Object[] objArr = (Object[]) msg.obj;
                    GetCommentsRequest request = (GetCommentsRequest) objArr[0];
                    TBodyGetVCommListRsp rsp = (TBodyGetVCommListRsp) objArr[1];
                    ArrayList<TComment> comments = rsp.commList;
                    if (headerText != null) {
                        // The header shows totalCnt followed by the count label, even when this
                        // page holds no comments.
                        headerText.setText(rsp.totalCnt + "次评论");
                    }
                    totalCount = rsp.totalCnt;
                    if (comments != null && comments.size() > 0) {
                        hasComments = true;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }

                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                            // A page of fewer than 20 comments is taken as the last one: 7
                            // comments pass false and stop load-more, while a full page of 20
                            // passes true and keeps it on.
                            if (comments.size() < 20) {
                                listView.setLoadMoreComplete(false);
                            } else {
                                listView.setLoadMoreComplete(true);
                            }
                        }

                        // sourceType 0 marks a first-page request whose comments replace the list;
                        // any other value appends them below the existing ones.
                        if (request.sourceType == 0) {
                            commentAdapter.clearComments();
                        }
                        commentAdapter.appendComments(comments);
                        headerAdapter.notifyDataSetChanged();
                        // The last comment's id becomes the cursor for the next load-more request;
                        // a refresh sets it back to 0 first.
                        lastCommentId = comments.get(comments.size() - 1).commId;
                    } else {
                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                            listView.setLoadMoreComplete(false);
                        }
                    }
                }
                // The refresh indicator is stopped for every page reply, including one with a null
                // object.
                if (listView != null) {
                    listView.setRefreshComplete(true);
                }

                break;
            case 8405:
                // The error text replaces the list only when nothing has been shown yet, so a
                // failed load-more keeps loaded comments on screen; an empty error string falls
                // back to the resource text.
                if (!hasComments) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                        String errMsg = (String) msg.obj;
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = getResources().getString(R.string.gamejoy_rec_video_error_text);
                        }
                        emptyView.setMessage(errMsg);
                    }
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                }
                if (listView != null) {
                    listView.setRefreshComplete(true);
                }
                break;
            case 8410:
                hideLoading();
                if (msg.obj != null) {
                    TBodyAddVCommentRsp rsp = (TBodyAddVCommentRsp) msg.obj;
                    SybUserInfo syb = MainLogicCtrl.sybLoginManager.getSybUserInfo();
                    BusinessUserInfo userInfo = MainLogicCtrl.userInfoService
                            .getSelfUserInfo((Handler) null);
                    // The new row is built locally from the post reply's id, the current user data
                    // and draftText, so the list updates without a refetch; if any of the three is
                    // missing no row is added, yet the draft is still cleared.
                    if (syb != null && userInfo != null && rsp != null) {
                        TComment comment = new TComment();
                        comment.commId = rsp.commId;
                        // createTime below is in seconds: when both server and local times are
                        // set, their difference is multiplied by 1000 and taken off the current
                        // milliseconds, so local 1000 and server 990 give a time 10 seconds
                        // earlier than now.
                        comment.content = draftText;
                        // 有服务器时间时按本地与服务器的时间差校正
                        comment.createTime = (int) ((JceCommonData.getServerTime() > 0
                                && JceCommonData.getLocalTime() > 0
                                ? System.currentTimeMillis()
                                        - (JceCommonData.getLocalTime() - JceCommonData.getServerTime()) * 1000L
                                : System.currentTimeMillis()) / 1000L);
                        comment.uid = syb.getSybId();
                        comment.face = userInfo.getAvatarUrl();
                        comment.nickName = userInfo.getNickName();
                        comment.flag = TContext.buildStatusFlags(userInfo.isBlueVip(),
                                userInfo.isRedVip());
                        // Inserted at position 0, so the newest comment appears first, right under
                        // the header.
                        commentAdapter.insertComment(comment);
                        commentAdapter.notifyDataSetChanged();
                        this.totalCount++;
                        if (headerText != null) {
                            headerText.setText(this.totalCount
                                    + "次评论");
                        }

                        // Also gives the new comment to VideoManager under this video id.
                        VideoManager.getInstance().prependComment(videoId, comment);
                    }

                    // The draft is cleared only on this success path; on 8411 both draftText and
                    // the edit box keep the text.
                    draftText = "";
                    commentEditText.setText(draftText);
                }
                break;
            case 8411:
                hideLoading();
                // The failure text carried in the message object is shown as a toast.
                showToast((String) msg.obj);
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 刷新统计
        MainLogicCtrl.statics.reportEvent(299);
    }

    /**
     * 发送评论
     */
    private View.OnClickListener sendClickListener = new CommentSubmitClickListener(this);

    private class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // A pull-to-refresh starts again from the first page by zeroing the cursor before
            // loading.
            lastCommentId = 0;
            loadComments(initialLoad);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase view) {

        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new CommentLoadMoreListener(
            this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videocomment_user_icon:
            case R.id.videocomment_user_name:
                // The adapter tags avatar and name views with the author's uid as a Long; a view
                // without a tag is ignored.
                Long uid = (Long) v.getTag();
                if (uid != null) {
                    PersonCenterActivity.start(this, uid.longValue());
                }
                break;
            default:
                break;
        }
    }

    public void onInviteDismissed() {
        postToMainThread(new CommentHideKeyboardTask(this));
    }

    /**
     * Asks for the comments of videoId after lastCommentId, 0 meaning the first page; the reply
     * comes back through handler to handleMessage.
     */
    void loadComments(boolean showLoading) {
        VideoManager.getInstance().requestVideoCommentsWithCache(videoId, lastCommentId,
                handler, showLoading);
    }

}
