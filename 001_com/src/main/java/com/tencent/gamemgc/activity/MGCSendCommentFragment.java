/*
 * Hosts the like-and-comment bar under a topic and the editor for comments and replies. onCreate
 * reads the topic from the fragment arguments, asks the server for the topic's counts and looks up
 * the player's game account. onCreateView wires the bar (firstView) and the editor (secondView);
 * the code swaps their visibility so the editor replaces the bar while it is open. Likes, comments
 * and replies are sent through lazily created proxies whose callbacks update the counts, refresh
 * the bar and notify the Listener. Drafts are cached per topicId in a static map that outlives the
 * instance, and replies on one topic are held to one per 10 seconds.
 */
package com.tencent.gamemgc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.component.NewSendCommentSecondView;
import com.tencent.gamemgc.common.ui.component.NewSendCommentView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.AddReplyProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourTopicProxyEx;
import com.tencent.gamemgc.model.commentsvr.GetTopicInfoProxyEx;

import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

/*
 * 发评论页面
 * 1. 加载页面时，发送GetTopicInfo请求获取相关信息
 * 2. 提供点赞（对话题点赞）和发送评论（以及回复楼层和楼中楼）的功能。
 */
public class MGCSendCommentFragment extends MGCFragment {

    private static final String TAG = "quietheron|MGCSendCommentFragment";

    /**
     * 向调用者发送点赞、评论、回复和界面跳转的通知。
     */
    public static interface Listener {
        public void onFavourUpdated(String topicId, String topicUUID, Integer lastFavourNum, Integer nowFavourNum);

        public void onCommentAdded(AddCommentProxyEx.Param param, Integer lastCommentNum, Integer nowCommentNum);

        /**
         * Sent after the topic info request succeeds, with the server's like count, like flag and
         * comment count.
         */
        public void onFavourAndCommentUpdated(String topicId, String topicUUID, Integer nowFavourNum, Integer favourFlag,
                Integer nowCommentNum);

        /**
         * Sent right after onCommentAdded for the same successful post.
         */
        public void onCommentPosted(String topicId, String topicUUID, String commentContent, String topicOwnerUUID,
                String topicTitle, String topicDigest, String topicPicUrl, Integer topicType);

        public void onReplyPosted(String topicId, String topicUUID, String commentId, String commentUUID,
                String targetCommentId, String targetCommentUUID, String replyContent, String topicOwnerUUID, String replyNick, Integer topicType);

        /**
         * Sent when the bar's return-to-topic button is tapped.
         */
        public void onBackRequested(String topicId);

        /**
         * Sent when the bar's show-all-comments button is tapped.
         */
        public void onOpenComments(String topicId);
    }

    /**
     * newInstance calls this directly; the listener is not kept in the arguments Bundle. A
     * fragment the system recreates therefore has no listener, and every callback skips its
     * notification.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener listener;

    private OnSecondViewGoneListener onSecondViewGoneListener;

    public void setOnSecondViewGoneListener(OnSecondViewGoneListener onSecondViewGoneListener) {
        this.onSecondViewGoneListener = onSecondViewGoneListener;
    }

    /**
     * Passes the editor's last state as read after it was hidden. hideSecondView calls this only
     * when it actually closed the editor.
     */
    final void notifySecondViewGone() {
        if (onSecondViewGoneListener != null) {
            onSecondViewGoneListener.onSecondViewGone(secondView.getLastState());
        }
    }

    public static interface OnSecondViewGoneListener {
        public void onSecondViewGone(NewSendCommentSecondView.State lastState);
    }

    // 游戏账号信息，随评论一起发送
    String gameOpenId;
    /**
     * The game account fields stay null until GameIdentityCallback fills them. sendComment sends
     * whatever they hold at that moment, so a comment posted before the lookup answers carries
     * nulls.
     */
    Integer gameAreaId;
    Integer gamePlatformId;
    Integer gameAccountType;
    String gameAccountAppId;
    String gameAreaName;
    String gameAreaAlias;
    String gameLevel;
    
    /**
     * Built in onCreate as view kind|appId|topicId. onAttach runs before onCreate, so its log line
     * shows null here.
     */
    String logTag;
    private Integer appId;
    private Integer clientType;
    private String opUUID;
    /**
     * Defaults to true when the argument is absent. It is handed to the bar and chooses the log
     * prefix.
     */
    private boolean inTopic;
    String topicId;
    String topicUUID;
    private Integer topicType;
    private String topicTitle;
    private String topicDigest;
    private String topicPicUrl;
    private String topicDetailUrl;
    private String titleBarBkgUrl;

    /**
     * The count before the most recent new like, sent with onFavourUpdated so the caller sees both
     * old and new values.
     */
    Integer lastFavourNum = 0;
    Integer favourNum = 0;
    Integer replyNum = 0;
    Integer commentNum = 0;
    /**
     * 0 means not liked and any other value means liked, which is how refreshFirstView reads it.
     */
    Integer favourFlag = 0;

    NewSendCommentView firstView;
    NewSendCommentSecondView secondView;

    /**
     * The listeners and callbacks are static nested classes that hold this fragment explicitly.
     * Each is created with the instance, so every request reports back to the fragment that sent
     * it.
     */
    private NewSendCommentView.Listener firstViewListener = new FirstViewListener(this);

    // 以topicId为键缓存正在编辑的内容
    private static Map<String, String> contentCache = new HashMap<String, String>();

    /*************************************************** 点赞 ***************************************************************************************/
    private FavourTopicProxyEx favourProxy;

    /**
     * The proxy is created on first use and reused for every later like; the other ensure methods
     * follow the same pattern.
     */
    private void ensureFavourProxy() {
        if (favourProxy == null) {
            favourProxy = new FavourTopicProxyEx();
        }
    }

    /**
     * Sends the like with the topic fields from the arguments. The answer arrives in
     * FavourCallback.
     */
    final void requestFavourTopic() {
        ensureFavourProxy();
        favourProxy.send(favourCallback, new FavourTopicProxyEx.Param(appId, clientType, topicId, topicUUID, opUUID,
                topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl));
    }

    private BaseProxy.Callback favourCallback = new FavourCallback(this);

    /*************************************************** 发表评论 ***********************************************************************************/
    private AddCommentProxyEx addCommentProxy;

    private void ensureAddCommentProxy() {
        if (addCommentProxy == null) {
            addCommentProxy = new AddCommentProxyEx();
        }
    }

    /**
     * topicId and topicUUID come from the editor, while every other topic field comes from this
     * fragment.
     */
    final void sendComment(String commentContent, String topicId, String topicUUID) {
        ensureAddCommentProxy();
        addCommentProxy.send(addCommentCallback, new AddCommentProxyEx.Param(
                appId, clientType, topicId, topicUUID, commentContent, opUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, null, gameOpenId, gameAreaId, gamePlatformId, gameAccountType, gameAccountAppId, gameAreaName, gameAreaAlias, gameLevel));
    }

    /**
     * Keyed by topicId. AddCommentCallback stores SystemClock.elapsedRealtime() in milliseconds
     * cast to int, so these values are not on the seconds scale used by replyTimestamps.
     */
    static Map<String, Integer> commentTimestamps = new HashMap<String, Integer>();

    private BaseProxy.Callback addCommentCallback = new AddCommentCallback(this);

    /**
     * Null stays null; any other text becomes its UTF-8 bytes, the form AddReplyProxyEx.Param
     * takes for reply content.
     */
    private static ByteString toByteString(String value) {
        return (value == null) ? null : ByteString.encodeUtf8(value);
    }

    /**
     * Reverses toByteString. AddReplyCallback uses it on the reply content the server echoes back.
     */
    public static String fromByteString(ByteString value) {
        return (value == null) ? null : value.utf8();
    }

    /*************************************************** 发表回复 ***********************************************************************************/
    private AddReplyProxyEx addReplyProxy;

    private void ensureAddReplyProxy() {
        if (addReplyProxy == null) {
            addReplyProxy = new AddReplyProxyEx();
        }
    }

    /**
     * The content is UTF-8 encoded before sending. targetReplyId and targetReplyUUID are null when
     * the reply goes to a comment rather than to another reply; SecondViewListener passes them
     * that way.
     */
    final void sendReply(String replyNick, String replyContent, String topicId, String commentUUID, String topicUUID,
                         String targetReplyId, String commentId, String targetReplyUUID) {
        ensureAddReplyProxy();
        addReplyProxy.send(addReplyCallback, new AddReplyProxyEx.Param(appId, clientType, topicId, topicUUID, 
                commentId, commentUUID, targetReplyId, targetReplyUUID, toByteString(replyContent), opUUID, topicType, topicTitle,
                topicDigest, topicPicUrl, topicDetailUrl, replyNick));
    }
    
    /**
     * Static, so the 10 s reply limit spans all instances. It is keyed by topicId, and its values
     * are SystemClock.elapsedRealtime() in whole seconds.
     */
    static Map<String, Integer> replyTimestamps = new HashMap<String, Integer>();

    private BaseProxy.Callback addReplyCallback = new AddReplyCallback(this);

    /*************************************************** 获取数据 ***********************************************************************************/
    private GetTopicInfoProxyEx topicInfoProxy;

    private void ensureTopicInfoProxy() {
        if (topicInfoProxy == null) {
            topicInfoProxy = new GetTopicInfoProxyEx();
        }
    }

    /**
     * Called from onCreate when arguments are present. The counts come back in TopicInfoCallback.
     */
    private void requestTopicInfo() {
        ensureTopicInfoProxy();
        topicInfoProxy.send(topicInfoCallback, new GetTopicInfoProxyEx.Param(appId, clientType, topicId, topicUUID, opUUID, topicType));
    }

    private BaseProxy.Callback topicInfoCallback = new TopicInfoCallback(this);

    /*************************************************** 静态构造函数 *********************************************************************************/
    public static MGCSendCommentFragment newInstance(Listener listener, Integer appId, Integer clientType, String opUUID,
            boolean inTopic, CharSequence topicId, CharSequence topicUUID, Integer topicType, CharSequence topicTitle,
            CharSequence topicDigest, CharSequence topicPicUrl, CharSequence topicDetailUrl, CharSequence titleBarBkgUrl) {
        // Every value goes into the arguments Bundle so it survives recreation. putInt unboxes
        // appId, clientType and topicType, so a null for any of them throws NullPointerException.
        MGCSendCommentFragment ret = new MGCSendCommentFragment();
        ret.setListener(listener);
        Bundle args = new Bundle();
        args.putInt("appId", appId);
        args.putInt("clientType", clientType);
        args.putCharSequence("opUUID", opUUID);
        args.putBoolean("isInTopic", inTopic);
        args.putCharSequence("topicId", topicId);
        args.putCharSequence("topicUUID", topicUUID);
        args.putInt("topicType", topicType);
        args.putCharSequence("topicTitle", topicTitle);
        args.putCharSequence("topicDigest", topicDigest);
        args.putCharSequence("topicPicUrl", topicPicUrl);
        args.putCharSequence("topicDetailUrl", topicDetailUrl);
        args.putCharSequence("titleBarBkgUrl", titleBarBkgUrl);
        ret.setArguments(args);
        return ret;
    }

    /**
     * Bundle.getCharSequence with a default exists from API 12 on; older devices read the plain
     * value and replace a null with the default. onCreate casts the result to String, so
     * newInstance callers must pass String values; any other CharSequence type throws
     * ClassCastException there.
     */
    public static CharSequence getCharSequenceCompat(Bundle bundle, String key, String defaultValue) {
        CharSequence ret = null;
        if (Build.VERSION.SDK_INT >= 12) {
            ret = bundle.getCharSequence(key, defaultValue);
        }
        else {
            ret = bundle.getCharSequence(key);
            if (ret == null) {
                ret = defaultValue;
            }
        }

        return ret;
    }

    /**
     * appId is passed in as gameId. For the value 1 no lookup is made, and the game account fields
     * stay null.
     */
    private void fetchGameIdentity(Context context, int gameId) {
        if (gameId != 1) {
            GameIdentity.findByGameIdAsync(gameId, new GameIdentityCallback(this, context));
        }
    }

    /**
     * Used only in log output. A null Integer formats as "null" under %d rather than failing.
     */
    final String describeGameAccount() {
        return String.format("{gameOpenId = %s, gameAreaId = %d, gamePlatformId = %d, gameAccountType = %d, gameAccountAppId = %s, gameAreaName = %s, gameAreaAlias = %s, gameLevel = %s}", 
                gameOpenId, gameAreaId, gamePlatformId, gameAccountType, gameAccountAppId, gameAreaName, gameAreaAlias, gameLevel);       
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A fragment created without newInstance has no arguments. It then keeps every field at
        // its default and sends no request.
        if (args != null) {
            appId = args.getInt("appId", 0);
            clientType = args.getInt("clientType", 0);
            opUUID = (String) getCharSequenceCompat(args, "opUUID", "");
            inTopic = args.getBoolean("isInTopic", true);
            topicId = (String) getCharSequenceCompat(args, "topicId", "");
            topicUUID = (String) getCharSequenceCompat(args, "topicUUID", "");
            topicType = args.getInt("topicType", 0);
            topicTitle = (String) getCharSequenceCompat(args, "topicTitle", "");
            topicDigest = (String) getCharSequenceCompat(args, "topicDigest", "");
            topicPicUrl = (String) getCharSequenceCompat(args, "topicPicUrl", "");
            topicDetailUrl = (String) getCharSequenceCompat(args, "topicDetailUrl", "");
            titleBarBkgUrl = (String) getCharSequenceCompat(args, "titleBarBkgUrl", "");
            // Example: inTopic true, appId 5 and topicId "t1" give the tag "TopicDetailACT|5|t1".
            logTag = String.format("%s|%d|%s", inTopic ? "TopicDetailACT" : "CommentDetailACT" , appId, topicId);
            
            ALog.debug(TAG, String.format(
                    "[%s] mAppId = %d, mClientType = %d, mOpUUID = %s, topic = {id = %s, owner = %s, type = %d, title = %s, digest = %s, picUrl = %s, detailUrl = %s}, mTitleBarBkgUrl = %s",
                    logTag, appId, clientType, opUUID, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, titleBarBkgUrl));

            // Both requests start before the view exists. refreshFirstView does nothing while
            // firstView is null, and onCreateView refreshes again, so counts that arrive early
            // still reach the bar.
            requestTopicInfo();
            fetchGameIdentity(getActivity(), appId);
        }
    }

    // 用缓存的内容恢复正在编辑的评论
    final void restoreEditText() {
        // Does nothing before onCreateView assigns secondView, or when the topic has no cached
        // draft.
        if (secondView != null && topicId != null && contentCache.containsKey(topicId)) {
            secondView.setEditTextContent(contentCache.get(topicId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ALog.debug(TAG, String.format("[%s] onCreateView", logTag));

        // The editor starts hidden, so the bar is what shows first.
        View view = inflater.inflate(R.layout.mgc_send_comment_layout, container, false);
        // 一级评论
        firstView = (NewSendCommentView) view.findViewById(R.id.new_send_comment_first_view);
        firstView.setListener(firstViewListener);
        firstView.setTopicId(topicId);
        firstView.setInTopicStatus(inTopic);

        // 二级评论
        secondView = (NewSendCommentSecondView) view.findViewById(R.id.new_send_comment_second_view);
        secondView.setListener(secondViewListener);
        secondView.setVisibility(View.GONE);

        // Puts any cached draft for this topic back into the editor before it is ever opened.
        restoreEditText();
        
        // Shows any counts TopicInfoCallback already stored before the view existed.
        refreshFirstView();

        return view;
    }

    private NewSendCommentSecondView.Listener secondViewListener = new SecondViewListener(this);

    /**
     * Each setter refreshes the bar at once. MGCSendCommentFragmentHelper uses them when a child
     * screen returns new counts.
     */
    public void setFavourFlag(boolean flag) {
        if (flag) {
            favourFlag = 1;
        }
        else {
            favourFlag = 0;
        }
        
        refreshFirstView();       
    }

    public int getFavourFlag() {
        return favourFlag;
    }

    public void setFavourNum(int num) {
        favourNum = num;
        
        refreshFirstView();
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setCommentNum(int num) {
        commentNum = num;
        
        refreshFirstView();  
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * No effect until onCreateView assigns firstView. The favour flag becomes a boolean: 0 means
     * not liked, anything else means liked.
     */
    final void refreshFirstView() {
        if (firstView != null) {
            ALog.debug(TAG, String.format("[%s] update first view. mFavourNum = %d, mCommentNum = %d, mFavoured = %d", 
                    logTag, favourNum, commentNum, favourFlag));
            firstView.setTopicFavourNum(favourNum);
            firstView.setTopicCommentsNum(commentNum);

            firstView.setTopicFavourStatus(favourFlag == 0 ? false : true);
        }
    }

    boolean pendingFlag = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ALog.debug(TAG, String.format("[%s] onAttach", logTag));

        // One Toast, made from the application context, is reused for every message. Each new
        // message replaces the text on it. Until this runs, toast is null and the toast tasks show
        // nothing.
        toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDetach() {
        ALog.debug(TAG, String.format("[%s] onDetach", logTag));
        super.onDetach();
    }

    Toast toast;

    /**
     * Expects secondView to be set. An empty editor is stored too, so clearing the text replaces
     * an older draft for the topic.
     */
    final void saveEditText() {
        if (topicId != null) {
            contentCache.put(topicId, secondView.getEditTextContent());
        }
    }
    
    /**
     * The draft is saved even when the editor is already hidden. The return value is true only
     * when the editor was visible and has just been closed, which tells the host's back handling
     * whether to go on.
     */
    public boolean hideSecondView() {
        boolean ret = false;
        
        saveEditText();

        if (secondView.getVisibility() != View.GONE) {
            ALog.debug(TAG, String.format("[%s] first view visible and second view gone", logTag));

            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
            
            notifySecondViewGone();
            ret = true;
        }

        return ret;
    }

    /**
     * Fails when the last reply on the key was under 10 s ago. Example: stored 100, now 105,
     * difference 5 < 10, so it fails. A key with no timestamp always passes.
     */
    private boolean checkReplyFrequencyPolicy(String arg) {    	
        boolean pass = true;
        if (replyTimestamps.containsKey(arg)) {
            Integer lastTimestamp = replyTimestamps.get(arg);
            if (SystemClock.elapsedRealtime() / 1000 - lastTimestamp < 10) {
                pass = false;
            }
        }

        ALog.debug(TAG, String.format("[%s] checkReplyFrequencyPolicy: %s", logTag, pass ? "PASS" : "NOT-PASS"));
        return pass;
    }

    /**
     * Returns true when the reply is blocked, the opposite sense of checkReplyFrequencyPolicy, and
     * shows the toast in that case.
     */
    private boolean enforceReplyFrequency(String arg) {
        boolean notPass = false;
        if (!checkReplyFrequencyPolicy(arg)) {
            // The 10L shown to the user must match the 10 s window above.
            showToast(String.format(getResources().getString(R.string.mgc_comment_reply_frequency_policy_violation), 10L));
            notPass = true;
        }

        return notPass;
    }

    /**
     * Fails only when the target's uuid equals this user's opUUID, that is, a reply to one's own
     * reply. A null on either side passes.
     */
    private boolean checkReplyUUIDPolicy(String arg) {
        boolean pass = true;
        if (arg != null && opUUID != null && arg.equals(opUUID) ) {
            pass = false;
        }

        ALog.debug(TAG, String.format("[%s] checkReplyUUIDPolicy: %s", logTag, pass ? "PASS" : "NOT-PASS"));
        return pass;
    }

    /**
     * Returns true when blocked, after showing the toast.
     */
    private boolean enforceReplyUuid(String arg) {
        boolean notPass = false;
        if (!checkReplyUUIDPolicy(arg)) {
            showToastResource(R.string.mgc_comment_reply_uuid_policy_violation);
            notPass = true;
        }

        return notPass;
    }

    /**
     * Only the frequency rule applies here; the uuid rule is checked only for replies to replies.
     * The timestamp is keyed by topicId, so a reply anywhere in the topic starts the wait for
     * every comment in it. Returns true when the editor opened.
     */
    public boolean startReplyToComment(String targetCommentNick, String targetCommentId, String targetCommentUUID) {
        ALog.debug(TAG, String.format("[%s] user request add reply to comment. target_comment = {id = %s, owner = %s, nickname = %s}",
                logTag, targetCommentId, targetCommentUUID, targetCommentNick));

        boolean ret = false;
        if (!enforceReplyFrequency(topicId)) {
            ALog.debug(TAG, String.format("[%s] first view gone and second view visible", logTag));

            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
            // The draft is restored after the editor is set up, so the cached text is what the
            // editor finally shows.
            secondView.startAddReplyToComment(targetCommentNick, topicId, topicUUID, targetCommentId,
                    targetCommentUUID);
            restoreEditText();

            ret = true;
        }

        return ret;
    }

    public void startReplyToReply(String targetReplyNick, String targetCommentId, String targetCommentUUID,
            String targetReplyId, String targetReplyUUID) {
        ALog.debug(TAG, String.format(
                "[%s] user request add reply to reply. target_reply = {id = %s, owner = %s, nickname = %s, comment = {id = %s, owner = %s}}",
                logTag, targetReplyId, targetReplyUUID, targetReplyNick, targetCommentId, targetCommentUUID));

        // The uuid check runs first, and the && skips the frequency check when it fails, so at
        // most one toast appears.
        if (!enforceReplyUuid(targetReplyUUID) && !enforceReplyFrequency(topicId)) {
            ALog.debug(TAG, String.format("[%s] first view gone and second view visible", logTag));

            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
            secondView.startAddReplyToReply(targetReplyNick, topicId, topicUUID, targetCommentId,
                    targetCommentUUID, targetReplyId, targetReplyUUID);
            restoreEditText();
        }
    }

    /**
     * Neither toast helper touches the Toast directly; each posts a task that reads fragment.toast
     * when it runs.
     */
    final void showToast(final String text) {
        runOnUiThreadSafely(new ToastTextTask(this, text));
    }

    private void showToastResource(final int resId) {
        runOnUiThreadSafely(new ToastResTask(this, resId));
    }

    @Override
    public void onPause() {
    	// Keeps the draft in the static cache, so a later instance on the same topic gets it back.
    	saveEditText();    	
    	
        super.onPause();
    }

    /**
     * The bar under the topic: like, back to the topic, write a comment, open all comments.
     */
    private static class FirstViewListener implements NewSendCommentView.Listener {
        private final MGCSendCommentFragment fragment;

        FirstViewListener(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFavourClick(String topicId, boolean favoured) {
            if (favoured) {
                fragment.showToastResource(R.string.mgc_comment_you_already_favoured);
            } else {
                fragment.requestFavourTopic();
            }
        }

        @Override
        public void onReturnToTopicClick(String topicId) {
            if (fragment.listener != null) {
                fragment.listener.onBackRequested(topicId);
            }
        }

        @Override
        public void onAddCommentClick(String topicId) {
            // Opens the editor in comment mode for this fragment's own topic; the topicId argument
            // passed in is not used.
            fragment.firstView.setVisibility(View.GONE);
            fragment.secondView.setVisibility(View.VISIBLE);
            fragment.secondView.startAddComment(fragment.topicId, fragment.topicUUID);
            fragment.restoreEditText();
        }

        @Override
        public void onShowAllCommentsClick(String topicId) {
            if (fragment.listener != null) {
                fragment.listener.onOpenComments(topicId);
            }
        }
    }

    /**
     * A new like adds one to the count and marks the topic liked; a like the server already had
     * only shows the toast.
     */
    private static class FavourCallback implements BaseProxy.Callback<FavourTopicProxyEx.Param> {
        private final MGCSendCommentFragment fragment;

        FavourCallback(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(FavourTopicProxyEx.Param result) {
            // When the server reports an earlier like, the counts stay as they are, and
            // lastFavourNum and favourNum keep their previous values for the listener. On a new
            // like with favourNum 7, the listener gets last 7 and now 8.
            if (result.alreadyFavoured != null && result.alreadyFavoured != 0) {
                fragment.showToastResource(R.string.mgc_comment_you_already_favoured);
            } else {
                fragment.lastFavourNum = fragment.favourNum;
                fragment.favourNum = fragment.favourNum + 1;
            }
            // Set in both branches, because either way the topic is now liked.
            fragment.favourFlag = 1;
            fragment.refreshFirstView();
            if (fragment.listener != null) {
                fragment.listener.onFavourUpdated(fragment.topicId, fragment.topicUUID, fragment.lastFavourNum, fragment.favourNum);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            ALog.e(TAG, String.format("[%s] favour failed: %d %s", fragment.logTag, code, msg));
        }
    }

    /**
     * A posted comment clears the draft, closes the editor and counts one more comment.
     */
    private static class AddCommentCallback implements BaseProxy.Callback<AddCommentProxyEx.Param> {
        private final MGCSendCommentFragment fragment;

        AddCommentCallback(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AddCommentProxyEx.Param result) {
            commentTimestamps.put(fragment.topicId, (int) SystemClock.elapsedRealtime());
            // The cache entry is removed and the editor cleared before hideSecondView.
            // hideSecondView saves the editor text, so this order stores an empty draft instead of
            // the text just posted.
            contentCache.remove(fragment.topicId);
            fragment.secondView.clearText();
            fragment.hideSecondView();
            fragment.showToastResource(R.string.mgc_comment_comment_suc);

            // Example: 12 comments before the post give lastCommentNum 12 and commentNum 13.
            Integer lastCommentNum = fragment.commentNum;
            fragment.commentNum = lastCommentNum + 1;
            fragment.refreshFirstView();
            if (fragment.listener != null) {
                fragment.listener.onCommentAdded(result, lastCommentNum, fragment.commentNum);
                fragment.listener.onCommentPosted(result.topicId, result.topicUuid, result.content, result.topicUuid,
                        result.title, result.digest, result.picUrl, result.topicType);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            fragment.showToastResource(R.string.mgc_comment_comment_failed);
        }
    }

    /**
     * A posted reply clears the draft, closes the editor and starts the reply interval of the
     * topic.
     */
    private static class AddReplyCallback implements BaseProxy.Callback<AddReplyProxyEx.Param> {
        private final MGCSendCommentFragment fragment;

        AddReplyCallback(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AddReplyProxyEx.Param result) {
            // Stored in whole seconds, which starts the 10-second window that
            // checkReplyFrequencyPolicy enforces for this topic.
            replyTimestamps.put(fragment.topicId, (int) (SystemClock.elapsedRealtime() / 1000));
            // Same order as in AddCommentCallback, so the posted reply is not saved back as a
            // draft.
            contentCache.remove(fragment.topicId);
            fragment.secondView.clearText();
            fragment.hideSecondView();
            fragment.showToastResource(R.string.mgc_comment_comment_suc);
            if (fragment.listener != null) {
                fragment.listener.onReplyPosted(result.topicId, result.topicUuid, result.replyId, result.opUuid,
                        result.commentId, result.commentUuid, fromByteString(result.content), result.topicUuid,
                        result.nickname, result.topicType);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            fragment.showToastResource(R.string.mgc_comment_comment_failed);
        }
    }

    /**
     * The topic's like and comment counts and whether the user liked it.
     */
    private static class TopicInfoCallback implements BaseProxy.Callback<GetTopicInfoProxyEx.Param> {
        private final MGCSendCommentFragment fragment;

        TopicInfoCallback(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(GetTopicInfoProxyEx.Param result) {
            // Missing fields fall back to the default 0 given to intOr.
            fragment.favourNum = BaseProxy.intOr(result.favour_num, 0);
            // Resets the baseline to the server count, so the next new like reports last as this
            // value.
            fragment.lastFavourNum = fragment.favourNum;
            fragment.commentNum = BaseProxy.intOr(result.comment_num, 0);
            fragment.favourFlag = BaseProxy.intOr(result.favoured, 0);
            fragment.refreshFirstView();
            if (fragment.listener != null) {
                fragment.listener.onFavourAndCommentUpdated(fragment.topicId, fragment.topicUUID, fragment.favourNum,
                        fragment.favourFlag, fragment.commentNum);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            ALog.e(TAG, String.format("[%s] topic info failed: %d %s", fragment.logTag, code, msg));
        }
    }

    /**
     * The player's bound area of the game supplies the game account sent with comments.
     */
    private static class GameIdentityCallback implements GameIdentity.IGameIdentityListener {
        private final MGCSendCommentFragment fragment;
        private final Context context;

        GameIdentityCallback(MGCSendCommentFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            // The context comes from getActivity() at onCreate and can be null. In that case, as
            // with a missing identity, the game account stays null.
            if (gameIdentity == null || context == null) {
                return;
            }
            GameArea area = GameAreaManager.getInstance(context).getGameAreaByIdentity(gameIdentity);
            // Without a bound area every game account field stays null. gameLevel is not set in
            // this callback either.
            if (area != null) {
                fragment.gameOpenId = area.getGameOpenId();
                fragment.gameAreaId = area.getGameAreaId();
                fragment.gamePlatformId = area.getPlatformId();
                fragment.gameAccountType = area.getAccountType();
                fragment.gameAccountAppId = gameIdentity.getGameAppId();
                fragment.gameAreaName = area.getGameAreaName();
                fragment.gameAreaAlias = area.getGameAreaNameAlia();
            }
            ALog.debug(TAG, String.format("[%s] game account = %s", fragment.logTag, fragment.describeGameAccount()));
        }
    }

    /**
     * The editor's send goes to the comment or reply request that matches its mode; closing the
     * keyboard closes the editor.
     */
    private static class SecondViewListener implements NewSendCommentSecondView.Listener {
        private final MGCSendCommentFragment fragment;

        SecondViewListener(MGCSendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAddComment(String comment, String feedId, String commentId) {
            // Arguments go by position: the editor's feedId and commentId land in sendComment's
            // topicId and topicUUID.
            fragment.sendComment(comment, feedId, commentId);
        }

        @Override
        public void onAddReplyToComment(String replyToAuthor, String comment, String feedId, String commentId,
                                        String replyId, String replyUserId) {
            // Arguments go by position: replyUserId becomes commentUUID, commentId becomes
            // topicUUID and replyId becomes commentId. Null fills the two target-reply slots.
            fragment.sendReply(replyToAuthor, comment, feedId, replyUserId, commentId, null, replyId, null);
        }

        @Override
        public void onAddReplyToReply(String replyToAuthor, String comment, String feedId, String commentId,
                                      String replyId, String replyUserId, String subReplyId, String suReplyUserId) {
            // Same mapping as onAddReplyToComment, with subReplyId and suReplyUserId filling the
            // target-reply slots.
            fragment.sendReply(replyToAuthor, comment, feedId, replyUserId, commentId, subReplyId, replyId, suReplyUserId);
        }

        @Override
        public void onAddCommentToTrend(String comment, String feedId, String commentId, String replyId,
                                        String replyUserId) {
            // Sent as a plain comment; replyId and replyUserId are ignored.
            fragment.sendComment(comment, feedId, commentId);
        }

        @Override
        public void onInputDismissed() {
            // Dismissing the input closes the editor and saves the draft through hideSecondView.
            fragment.hideSecondView();
        }
    }

    private static class ToastTextTask implements Runnable {
        private final MGCSendCommentFragment fragment;
        private final String text;

        ToastTextTask(MGCSendCommentFragment fragment, String text) {
            this.fragment = fragment;
            this.text = text;
        }

        @Override
        public void run() {
            // Nothing shows if the task runs before onAttach has created the toast.
            if (fragment.toast != null) {
                fragment.toast.setText(text);
                fragment.toast.show();
            }
        }
    }

    private static class ToastResTask implements Runnable {
        private final MGCSendCommentFragment fragment;
        private final int resId;

        ToastResTask(MGCSendCommentFragment fragment, int resId) {
            this.fragment = fragment;
            this.resId = resId;
        }

        @Override
        public void run() {
            if (fragment.toast != null) {
                // setText(int) loads the string resource itself, so the resource is resolved when
                // the task runs.
                fragment.toast.setText(resId);
                fragment.toast.show();
            }
        }
    }
}
