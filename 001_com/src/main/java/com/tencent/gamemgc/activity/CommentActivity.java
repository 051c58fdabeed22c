/*
 * Shows the comment list for one topic, with a pull-to-refresh paging list and a send-comment
 * fragment. start, startFromEventCenter and buildIntent all put the same extras through
 * fillIntentExtras. onCreate reads them back, binds a CommentModel to the topic, opens the input
 * fragment, then sets up the list and starts the first load. Model results reach
 * CommentModelListener, which merges pages into the shared entries list and hands it to
 * CommentAdapter. Adapter clicks return through CommentAdapterListener to the model or fragment,
 * and SendCommentHelper adds new posts to the adapter without a reload.
 */
package com.tencent.gamemgc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.adapter.CommentAdapter;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPagingListView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends MGCActivity {
	/**
	 * Jump position from the launch extras. A nonzero value in sec or usec makes the first load
	 * jump to that comment; both are then reset to 0 so a later refresh does a normal reload.
	 */
	int usec;
	int sec;
	/**
	 * Set only by startFromEventCenter; turns off the title bar in onCreate.
	 */
	private boolean isFromEventCenter;
	MGCPullToRefreshPagingListView listView;
    CommentAdapter commentAdapter;
    private Context context;
    
    /**
     * Every comment shown in the list. Pages with direction 1 are inserted in front and others
     * appended. Filled only by CommentModelListener and handed whole to the adapter.
     */
    private List<CommentEntry> entries = new ArrayList<CommentEntry>();
    private View nullTipsView;
    private View backView;
    
    /** 评论内容包含 */
    Integer appId;
    Integer clientType;
    String opUUID;
    String topicId;
    String topicUUID;
    Integer topicType;
    private String topicTitle;
    private String topicDigest;
    private String topicPicUrl;
    private String topicDetailUrl;
    private String titleBarBkgUrl;
    
    private SendCommentHelper sendCommentHelper;
    
    TextView titleTextView;

    CommentModel commentModel;
    static final ALog.ALogger logger = new ALog.ALogger("CommentActivity");
    
    /**
     * Field initializers run before onCreate. This listener and adapterListener hold the activity
     * so the static nested classes can reach its fields.
     */
    private CommentModel.ListenerAdapter modelListener = new CommentModelListener(this);
    
    private CommentAdapter.Listener adapterListener = new CommentAdapterListener(this);
    
    /**
     * 启动评论列表界面
     * @param caller 	    		调用该界面的activity
     * @param requestCode    		用于在onActivityResult方法中判断结果来源
     * @param appId			 			开放SDK游戏ID
     * @param clientType	 		开放SDK客户Type
     * @param opUUID		 			用户Uuid
     * @param topicUUID		 		被评论内容Uuid
     * @param titleBarBkgUrl		评论界面标题栏背景Url
     */
    public static void start(Activity caller, int requestCode, 
    		Integer appId, Integer clientType, String opUUID, String topicId, String topicUUID, Integer topicType,
            String topicTitle,
            String topicDigest,
            String topicPicUrl,
            String topicDetailUrl,
            Integer sec,
            Integer usec, String titleBarBkgUrl) {
        Intent intent = new Intent(caller, CommentActivity.class);
        fillIntentExtras(intent, appId, clientType, opUUID, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, sec, usec, titleBarBkgUrl);
        caller.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 评论列表界面的Intent，由调用者startActivity
     * @param appId			 		开放SDK游戏ID
     * @param opUUID		 		用户Uuid
     * @param topicUUID		 		被评论内容Uuid
     * @param topicId		 		话题ID
     * @param sessionKey	 		登录态，评论界面从MGCContext读取
     */
    public static Intent buildIntent(Integer appId, String opUUID, String topicUUID, String topicId, byte[] sessionKey) {
        // Only appId, opUUID, topicId and topicUUID get values. The other extras are put as null
        // and read back as 0 or null.
        Intent intent = new Intent(InterfaceLayforGameJoy.getAppContext(), CommentActivity.class);
        return fillIntentExtras(intent, appId, null, opUUID, topicId, topicUUID, null, null, null, null, null, null, null, null);
    }

    /**
     * Every value is put under a fixed key, nulls included. Boxed Integers are stored as
     * Serializable extras; getIntExtra in readIntentExtras returns the stored Integer, or 0 when
     * it was null.
     */
    private static Intent fillIntentExtras(Intent intent, 
    		Integer appId, Integer clientType, String opUUID, String topicId, String topicUUID, Integer topicType, 
            String topicTitle,
            String topicDigest,
            String topicPicUrl,
            String topicDetailUrl,
            Integer sec,
            Integer usec,
            String titleBarBkgUrl) {
    	// A null intent gives null back; the three callers always pass a new one.
    	if(intent == null) return null;
        
    	intent.putExtra("appId", appId);
    	
        intent.putExtra("clientType", clientType);
        intent.putExtra("opUUID", opUUID);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicUUID", topicUUID);
        intent.putExtra("topicType", topicType);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("topicDigest", topicDigest);
        intent.putExtra("topicPicUrl", topicPicUrl);
        intent.putExtra("topicDetailUrl", topicDetailUrl);
        
        intent.putExtra("sec", sec);
        intent.putExtra("usec", usec);
        intent.putExtra("titleBarBkgUrl", titleBarBkgUrl);
        
        return intent;
    }
    
    /**
     * 从活动中心启动评论列表界面
     * @param caller 	    		调用该界面的activity
     * @param requestCode    		用于在onActivityResult方法中判断结果来源
     * @param appId			 		开放SDK游戏ID
     * @param clientType	 		开放SDK客户Type
     * @param opUUID		 		用户Uuid
     * @param topicUUID		 		被评论内容Uuid
     * @param titleBarBkgUrl		评论界面标题栏背景Url
     */
    public static void startFromEventCenter(Activity caller, int requestCode, 
    		Integer appId, Integer clientType, String opUUID, String topicId, String topicUUID, Integer topicType,
            String topicTitle,
            String topicDigest,
            String topicPicUrl,
            String topicDetailUrl,
            Integer sec,
            Integer usec, String titleBarBkgUrl) {
    	Intent intent = new Intent(caller, CommentActivity.class);
    	fillIntentExtras(intent, appId, clientType, opUUID, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, sec, usec, titleBarBkgUrl);
    	// Same extras as start, plus isFromEventCenter.
    	intent.putExtra("isFromEventCenter", true);
        caller.startActivityForResult(intent, requestCode);
    }
    
    private void readIntentExtras() { // 解析启动参数
        Intent intent = getIntent();
        if(intent == null) return;
        
        // Defaults are set first so each field has a value if a getter throws partway. The string
        // getters still return null for absent extras, overwriting these empty strings.
        appId = 0;
        clientType = 0;
        opUUID = "";
        topicId = "";
        topicUUID = "";
        topicType = 0;
        topicTitle = "";
        topicDigest = "";
        topicPicUrl = "";
        topicDetailUrl = "";
        sec = 0;
        usec = 0;
        titleBarBkgUrl = "";
        isFromEventCenter = false;
        
        try {
        	/** 评论内容包含 */
        	appId = intent.getIntExtra("appId", 0);
        	 clientType  = intent.getIntExtra("clientType", 0);
        	 opUUID  = intent.getStringExtra("opUUID");
        	 topicId = intent.getStringExtra("topicId");
        	 topicUUID = intent.getStringExtra("topicUUID");
        	 topicType = intent.getIntExtra("topicType", 0);
        	 topicTitle  = intent.getStringExtra("topicTitle");
        	 topicDigest = intent.getStringExtra("topicDigest");
        	 topicPicUrl  = intent.getStringExtra("topicPicUrl");
        	 topicDetailUrl  = intent.getStringExtra("topicDetailUrl");
        	 
        	 sec = intent.getIntExtra("sec", 0);
        	 usec = intent.getIntExtra("usec", 0);
        	 titleBarBkgUrl = intent.getStringExtra("titleBarBkgUrl");
        	 isFromEventCenter = intent.getBooleanExtra("isFromEventCenter", false);
        }
        catch (Exception e1) {
    		e1.printStackTrace();
    	}
    }

    /**
     * Builds the adapter and a CommentModel bound to the topic. Must run after readIntentExtras,
     * because the base info is copied from those fields, and before initViews, which hands the
     * adapter to the list.
     */
    public void initData() {
        context = this.getApplicationContext();
        commentAdapter = new CommentAdapter(context);
        commentAdapter.setListener(adapterListener);

        CommentModel.BaseInfo baseInfo = new CommentModel.BaseInfo();

        baseInfo.appId = appId;
        baseInfo.clientType = clientType;
        baseInfo.topicId = topicId;
        baseInfo.opUuid = opUUID;
        baseInfo.topicType = topicType;
        
        commentModel = new CommentModel();
        commentModel.bind(baseInfo, modelListener);
    }

    private void initViews() {
        listView = (MGCPullToRefreshPagingListView)findViewById(R.id.id_Comment_view); 
        listView.setMode(1);
        listView.setOnRefreshListener(new CommentRefreshListener(this));
        listView.setOnTriggerLoadMoreItemListener(new CommentLoadMoreListener(this));
        listView.getRefreshableView().setSelector(R.color.transparent); // 去除selector
        listView.getRefreshableView().setAdapter(commentAdapter);
        // The first load starts as soon as the list has its adapter.
        loadComments();
    }
    
    /**
     * Used for the first load and for every pull-down. Example: launched with sec=12 and usec=0,
     * the first call jumps and zeroes both, so the next pull-down calls refresh.
     */
    private void loadComments(){
        // 如果传入了跳转参数，则跳转
        if (sec != 0 || usec != 0) {
            commentModel.jumpToComment(sec, usec);
            sec = 0;
            usec = 0;
        } else {
        	commentModel.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        if (isFromEventCenter) {
        	setTitleBarEnabled(false);
        }
        setContentView(R.layout.mgc_comment);

        // Starts hidden; after each load, setEmptyTipsVisible switches between this view and the
        // list.
        nullTipsView = findViewById(R.id.mgc_comment_null_tips);
        nullTipsView.setVisibility(View.GONE);

        backView = findViewById(R.id.mgc_comment_back);
        titleTextView = (TextView)findViewById(R.id.mgc_comment_numoftitle);
        backView.setOnClickListener(new CommentBackClickListener(this));
        initData();

        // The input helper is created before initViews, so it exists before any list click reaches
        // sendCommentHelper.
        showCommentInput();
        initViews();
    }

    /**
     * Requests user info for one UUID by passing a map whose only key is that UUID, with a null
     * value. The result returns through onUserInfoLoaded. A null UUID does nothing.
     */
    private void cacheUserInfos(String topReplyOpUUID) {
        if (topReplyOpUUID != null) {
            HashMap<String, CommentUserInfoProxy.UserInfo> userInfoMap = new HashMap<String, CommentUserInfoProxy.UserInfo>();
            userInfoMap.put(topReplyOpUUID, null);
        	commentModel.loadUserInfo(userInfoMap);
    	}    	
    }
    
    private void submitComment(String comment, String replyUUID) {
    	((MGCSendCommentFragment) getSupportFragmentManager().findFragmentById(R.id.mgc_fragment_area)).sendComment(comment, topicId, topicUUID);
    }


    /**
     * Shows either the empty tips or the list, never both. Does nothing until onCreate has found
     * both views.
     */
    private void setEmptyTipsVisible(boolean isVisible) {
        if (nullTipsView == null || listView == null) {
            return;
        }
        if (isVisible) {
            nullTipsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nullTipsView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

 

    /**
     *
     * @param hasMore 		是否还有更多数据
     * @param isSuc 		是否加载成功
     */
    private void setListMode(boolean hasMore, boolean isSuc) {

        // Tells the list the load has finished, whether it succeeded, and whether another page may
        // be triggered.
        logger.debug("setListMode: hasMore:" + hasMore + ", isSuc: " + isSuc);
        listView.finishLoading(isSuc, hasMore);
    }
    
    private void showCommentInput() {
        // Creates the helper and shows its float fragment only once; later calls do nothing.
        if (sendCommentHelper == null) {
        	sendCommentHelper = new SendCommentHelper(this, 
        			appId, clientType, opUUID, false, 
        			topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, 
        			sec, usec, titleBarBkgUrl);
        	sendCommentHelper.showFloatFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first asks the helper to close its second view. The activity handles back normally
        // only when nothing was dismissed.
        boolean isDismiss = false;
        if (sendCommentHelper != null) {
            isDismiss = sendCommentHelper.dismissSecondView();
        }
        if (!isDismiss) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down outside the floating input closes the second view and still goes through
        // normal dispatch. Other actions go to the window and then to onTouchEvent, the same order
        // Activity uses by default.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currFocus = getCurrentFocus();
            if (sendCommentHelper != null && sendCommentHelper.isTouchOutsideFloatView(currFocus, ev)) {
                sendCommentHelper.dismissSecondView();
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Inner rather than static, so its callbacks can use the activity's adapter. They read the
     * activity's opUUID as CommentActivity.this.opUUID, apart from parameters of the same name.
     */
    private class SendCommentHelper extends MGCSendCommentFragmentHelper {

        public SendCommentHelper(FragmentActivity activity, Integer appIdSend, Integer clientTypeSend, String opUUIDSend, boolean inTopicSend,
                String topicIdSend, String topicUUIDSend, Integer topicTypeSend,
                String topicTitleSend,
                String topicDigestSend,
                String topicPicUrlSend,
                String topicDetailUrlSend,
                Integer secSend,
                Integer usecSend,
                String titleBarBkgUrlSend) {
            super(activity, appIdSend, clientTypeSend, opUUIDSend, inTopicSend, topicIdSend, topicUUIDSend,
            		topicTypeSend, topicTitleSend, topicDigestSend, topicPicUrlSend, topicDetailUrlSend,
            		secSend, usecSend, titleBarBkgUrlSend);
        }

        @Override
        public void onCommentPosted(String appIdSend, String clientTypeSend, String opUUID, String topicId, String topicUUID, String topReplyOpUUID, String topReplyContent, Integer timestamp) {
            SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
            if (!commentAdapter.hasUserInfo(CommentActivity.this.opUUID)) {
                CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(CommentActivity.this.opUUID, sybUserInfo.getNickName(), null);
                commentAdapter.putUserInfo(userInfo);
                cacheUserInfos(CommentActivity.this.opUUID);
            } else {
                ALog.info("CommentActivity", "Info已存在");
            }
            if (!commentAdapter.hasUserInfo(topicId)) {
                CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(null, topicUUID, topicId);
                commentAdapter.putUserInfo(userInfo);
                cacheUserInfos(topicId);
            } else {
                ALog.info("CommentActivity", "Info已存在");
            }
            ReplyEntry reply = new ReplyEntry(topReplyOpUUID, CommentActivity.this.opUUID, topicId, topReplyContent, timestamp, opUUID);
            reply.setMainReply(true);
            ArrayList<ReplyEntry> tempList = new ArrayList<ReplyEntry>();
            tempList.add(reply);
            commentAdapter.appendReplies(opUUID, tempList, 0, 0, true);
        }

        @Override
        public void onReplyPosted(String appIdSend, String clientTypeSend, String opUUID, String topicId, String topReplyOpUUID, String topReplyId, String topReplyNickname, String topReplyIcon, String replyOpUUID, Integer timestamp) {
            SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
            
            if (!commentAdapter.hasUserInfo(CommentActivity.this.opUUID)) {
                CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(CommentActivity.this.opUUID, sybUserInfo.getNickName(), null);
                commentAdapter.putUserInfo(userInfo);
                cacheUserInfos(CommentActivity.this.opUUID);
            } else {
                ALog.info("CommentActivity", "Info已存在");
            }
            if (!commentAdapter.hasUserInfo(topReplyId)) {
                CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(topReplyId, topReplyNickname, null);
                commentAdapter.putUserInfo(userInfo);
                cacheUserInfos(topReplyId);
            } else {
                ALog.info("CommentActivity", "Info已存在");
            }
            ReplyEntry reply = new ReplyEntry(topReplyIcon, CommentActivity.this.opUUID, topReplyId, replyOpUUID, timestamp, topReplyOpUUID);
            ArrayList<ReplyEntry> tempList = new ArrayList<ReplyEntry>();
            tempList.add(reply);
            commentAdapter.appendReplies(opUUID, tempList, 0, 0, true);
        }

        @Override
        public void onCommentAdded(AddCommentProxyEx.Param param, Integer hasMore, Integer commentTotal) {
            Integer createTimestamp = param.timestamp;
            String opUUID = param.opUuid;
            String comment = param.content;
            Integer floor = param.floor;
            String topicId = param.topicId;
            String topicUuid = param.topicUuid;
            SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
            CommentEntry entry = new CommentEntry();
            entry.setTimestamp(createTimestamp != null ? createTimestamp.intValue() :
                (int) (System.currentTimeMillis() / 1000));
            entry.setFavourNum(0);
            entry.setReplyNum(0);
            entry.setStatus(2);
            entry.setViewerUUID(CommentActivity.this.opUUID);
            entry.setUuid(opUUID);
            entry.setContent(comment);
            entry.setFloor(floor != null ? floor : 0);
            entry.setAttachments(param.picList);
            entry.setExtension(param.ctxInfo);
            CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(CommentActivity.this.opUUID, sybUserInfo.getNickName(), sybUserInfo.getHeadUrl(), sybUserInfo.getFlag());
            commentAdapter.putUserInfo(userInfo);
            commentAdapter.addComment(entry);
            titleTextView.setText(commentTotal + "条评论");
            super.onCommentAdded(param, hasMore, commentTotal);
        }
    }


    /**
     * Pull-down reloads the list from the model's current position.
     */
    static class CommentRefreshListener implements IPullToRefresh.OnRefreshListener {
        private final CommentActivity activity;

        CommentRefreshListener(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadComments();
        }
    }

    /**
     * Reaching the list's end pages in the older comments.
     */
    static class CommentLoadMoreListener implements IPagingListView.OnTriggerLoadMoreItemListener {
        private final CommentActivity activity;

        CommentLoadMoreListener(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTriggerLoadMore() {
            // The page arrives through onCommentsLoaded and is appended unless its direction is 1.
            activity.commentModel.loadComments(0);
        }
    }

    static class CommentBackClickListener implements View.OnClickListener {
        private final CommentActivity activity;

        CommentBackClickListener(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Takes the same path as the back key, so an open second view closes first.
            activity.onBackPressed();
        }
    }

    /**
     * Model results go to the adapter; a page loaded with direction 1 (newer) goes in front,
     * others at the end.
     */
    static class CommentModelListener extends CommentModel.ListenerAdapter {
        private final CommentActivity activity;

        CommentModelListener(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
            if (success && entries != null) {
                if (direction == 1) {
                    activity.entries.addAll(0, entries);
                } else {
                    activity.entries.addAll(entries);
                }
                activity.commentAdapter.setComments(activity.entries);
                activity.commentAdapter.notifyDataSetChanged();
            }
            activity.setEmptyTipsVisible(activity.entries.isEmpty());
            activity.setListMode(hasRemain, success);
        }

        /**
         * The answer to a full reload (refresh with no jump position): it replaces the list.
         */
        @Override
        public void onCommentsLoadedExtended(boolean status, List<CommentEntry> entries, int direction,
                boolean hasRemain, int cbTotal, int alTotal, int cbHotRTS, int lvlLimit) {
            // Clears only on success with a list, so a failed reload keeps the old comments. The
            // page is then passed with direction 0 and appended to the now empty list.
            if (status && entries != null) {
                activity.entries.clear();
            }
            onCommentsLoaded(status, entries, 0, hasRemain);
        }

        @Override
        public void onJumpLoaded(List<CommentEntry> entries, boolean hasRemain, int direction) {
            // A jump result is always treated as a success; its direction decides whether it goes
            // in front or at the end.
            onCommentsLoaded(true, entries, direction, hasRemain);
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            activity.commentAdapter.putUserInfos(results);
        }

        @Override
        public void onRepliesLoaded(String commentUUID, List<ReplyEntry> replyEntries, int replyOffset,
                int allReplyNum, boolean isRefresh, Integer nonVIPReserveNum) {
            activity.commentAdapter.appendReplies(commentUUID, replyEntries, 0, 0, true);
        }

        @Override
        public void onFavourResult(String commentUUID, Integer favourTotal) {
            activity.commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEmpty() {
            // Marks loading as done with nothing more to fetch. The empty tips show only if no
            // comments were loaded earlier.
            activity.setEmptyTipsVisible(activity.entries.isEmpty());
            activity.setListMode(false, true);
        }
    }

    /**
     * Clicks in the list: likes go to the model and submitted replies to the send-comment fragment, the
     * loading state to the list.
     */
    static class CommentAdapterListener implements CommentAdapter.Listener {
        private final CommentActivity activity;

        CommentAdapterListener(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFavorClick(String commentId, String touuid) {
            // Likes are sent with the topic's UUID, title, digest, picture and detail URL. The
            // result comes back through onFavourResult, which only redraws the list.
            activity.commentModel.favourComment(commentId, activity.topicUUID, touuid, 1, activity.topicTitle,
                    activity.topicDigest, activity.topicPicUrl, activity.topicDetailUrl);
        }

        @Override
        public void onReplySubmitted(String content, String ownerId, String replyId, String replyUuid, String nickname) {
            activity.submitComment(content, replyUuid);
        }

        @Override
        public void onReplyToUser(String ownerId, String ownerUuid, String replyToName) {
            // Relies on showCommentInput having created sendCommentHelper during onCreate.
            activity.sendCommentHelper.showFragment();
        }

        @Override
        public void onCommentAdded(CommentEntry newComment) {
            activity.setEmptyTipsVisible(false);
        }

        @Override
        public void onRepliesLoaded(String commentId, String ownerUuid, int begin, int end) {
            // The adapter reports a range from begin up to end, and the model receives its start
            // and length. For example, begin 3 and end 8 give start 3 and length 5; replies return
            // through onRepliesLoaded.
            activity.commentModel.loadReplies(activity.topicUUID, commentId, ownerUuid, begin, end - begin, 0);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Ignored until initViews has found the list.
            if (activity.listView != null) {
                activity.listView.setIsLoading(isLoading);
            }
        }
    }
}
