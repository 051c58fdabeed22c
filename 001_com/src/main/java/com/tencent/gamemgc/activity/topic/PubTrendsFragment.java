/*
 * Hosts an editor for writing a post on one topic. The text starts with a colored "#title#"
 * prefix, and the post can carry up to four pictures and inline faces. A send click must pass a
 * 30-second rate check for that topic; it then records the time and hands a snapshot of the text
 * and pictures to the inner worker. The worker runs one task at a time: it uploads any pictures,
 * then sends the add-comment request, and reports each stage through Listener. A global layout
 * listener works out whether the keyboard is showing from the window's visible frame and drives
 * the show and hide calls on StateChangeListener.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper.PicParam;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx.Param;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 话题页发表动態页面
 */
public class PubTrendsFragment extends Fragment {
    /**
     * Cap on the editor's total length in chars, enforced by the filter installed in setCharLimit.
     * That filter counts the whole text, topic prefix included. fillFromTrendItem also uses this
     * value to cut prefilled content before the prefix is added.
     */
    static int charLimit = 50;

    /**
     * Held in milliseconds. Callers divide it by 1000, both to compare it against the second-based
     * times in lastPubTimeByTopic and to show 30 in the toast.
     */
    private static final Integer pubIntervalMillis = 30 * 1000;

    /**
     * Static, so it is shared by every instance for the life of the process. recordPubTime writes
     * an entry on each send click that passes the rate check. Each entry holds seconds since boot,
     * read from elapsedRealtime.
     */
    private static Map<String /* topic_id */, Integer /* last_not_empty_pub_trend_time*/> lastPubTimeByTopic = new HashMap<String, Integer>();

    /**
     * Callbacks for each queued post. onCommitted fires once when the post is queued. onProgress
     * fires during upload and again with 100 when the text request starts. onFailed or onOk then
     * ends the task. onCancel comes only from the quit dialog.
     */
    public static interface Listener {
        void onCancel();
        void onCommitted(TopicContext topicContext, TrendItem trendItem, String initialTrendId);
        void onProgress(TopicContext topicContext, TrendItem trendItem, String initialTrendId, int progressPercent);
        void onFailed(TopicContext topicContext, TrendItem trendItem, String initialTrendId);
        void onOk(TopicContext topicContext, TrendItem trendItem, String initialTrendId);
    }

    /**
     * No-op Listener that getListener returns when no listener is set, so the worker can call back
     * without a null check.
     */
    public static class DefaultListener implements Listener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onCommitted(TopicContext topicContext,
                                TrendItem trendItem,
                                String initialTrendId) {

        }

        @Override
        public void onProgress(TopicContext topicContext,
                               TrendItem trendItem,
                               String initialTrendId,
                               int progressPercent) {

        }

        @Override
        public void onFailed(TopicContext topicContext,
                             TrendItem trendItem,
                             String initialTrendId) {

        }

        @Override
        public void onOk(TopicContext topicContext,
                         TrendItem trendItem,
                         String initialTrendId) {

        }
    }

    static int defaultCount = 10;

    /**
     * Created once in initViews. showToast reuses it and only swaps the text before each show.
     */
    Toast toast;

    View bottomArea;

    /**
     * Window root used by the layout listener. decorInvisibleHeight is the decor height minus the
     * visible frame height minus the status bar height, that is, the part covered by the keyboard
     * or similar.
     */
    View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    int decorInvisibleHeight;
    int statusBarHeight;

    /**
     * Driven only by the global layout listener. A visible keyboard on a prefilled, focused editor
     * gives SHOWING. A hidden keyboard turns SHOWING or NORMAL into HIDDING. A visible keyboard
     * while in HIDDING gives NORMAL, unless the SHOWING conditions hold first.
     */
    enum State {
        HIDDING,
        SHOWING,
        NORMAL
    }

    State state = State.NORMAL;

    boolean initialized = false;
    /**
     * Set by fillFromTrendItem. The layout listener requires it before reporting SHOWING, and the
     * quit dialog requires it before sending onCancel.
     */
    boolean trendPrefilled = false;

    boolean picPickerOpen = false;

    /**
     * Makes sure the quit dialog sends onCancel at most once.
     */
    boolean cancelNotified = false;
    boolean keyboardHidden = false;
    /**
     * Set after a successful send click so that a later quit confirmation does not also report a
     * cancel.
     */
    boolean published = false;

    boolean pickerWasOpen;

    /**
     * True from the moment the chooser or preview is opened until onActivityResult handles its
     * result. While it is set, the keyboard-hidden branch of the layout listener does not run
     * handleBack.
     */
    boolean awaitingPickerResult;

    TopicContext topicContext;
    /**
     * The "#title#" text with a color span. enqueuePublish treats everything before its length as
     * non-content and strips it; hasUserText compares against its length.
     */
    SpannableString topicPrefix;

    TextView sendButton;
    TextView leftCharCountTips;
    private GridView photoGrid;

    /**
     * Grid adapter over photoPaths. An empty-string item renders as the add-picture cell, with no
     * delete icon.
     */
    CommonAdapter<String> photoAdapter;
    List<String> selectedImagePaths;// picInfo的原图本地路径或者url
    List<String> photoPaths;// 图片的本地路径或者mini url

    private TextView backButton;
    private View faceButton;
    QQFaceCompoundView faceView;
    private View albumButton;
    SupportFaceEditText inputEdit;

    private String opUUID;
    private byte[] clientToken;
    private String qtAccessToken;

    private String initialTrendId;
    /**
     * The item being edited. It is restored from saved state and used to prefill the editor. The
     * worker then mutates it in place so that it mirrors the request and upload results before
     * each listener call.
     */
    TrendItem trendItem;

    private String clientIp;
    private Integer clientType;

    private FragmentActivity activity;// 在有些情况下getActivity会返回null，因此维护一个自己的变量
    boolean quitPending;
    /**
     * Set when the user confirms quitting in the dialog and cleared whenever the dialog is shown
     * again. While it is set, the layout listener does not call handleBack a second time.
     */
    boolean quitPromptShown;

    ConfirmDialog quitConfirmDialog;

    StateChangeListener stateChangeListener;
    private Listener listener;
    private DefaultListener defaultListener = new DefaultListener();

    /**
     * One worker per fragment, so its queue survives across several send clicks from the same
     * editor.
     */
    private PublishWorker publishWorker = new PublishWorker();

    /**
     * Serial task runner. At most one task is in currentTask at a time. Each fail or ok outcome
     * clears it and pulls the next task, so tasks finish in the order they were enqueued.
     */
    class PublishWorker {
        /**
         * Snapshot of one send click: the picture upload params, the request param, the id passed
         * back to listeners and the item to update.
         */
        class PublishTask {
            public List<UploadPicsHelper.PicParam> pics;
            public Param param;
            public String initialTrendId;
            public TrendItem trendItem;

            public PublishTask(List<PicParam> pics, Param param, String initialTrendId, TrendItem trendItem) {
                this.pics = pics;
                this.param = param;
                this.initialTrendId = initialTrendId;
                this.trendItem = trendItem;
            }
        }
        private AddCommentProxyEx commentProxy;
        private UploadPicsHelper uploadHelper;
        /**
         * Created lazily by enqueuePublish, so it is null until the first publish; logWorker
         * allows for that.
         */
        private List<PublishTask> taskQueue;

        PublishTask currentTask;
        /**
         * Set false when a task starts and true once commitText begins, marking the move from
         * upload to the text request.
         */
        private boolean committing = false;

        private PublishWorker() {
        }

        /**
         * Starts the queue head only when the queue is non-empty and no task is current. It is
         * called after each enqueue and after each finish, which together keep tasks running back
         * to back.
         */
        private void scheduleNext() {
            if (taskQueue.isEmpty()) {
                logWorker("no more task need to do");
                return;
            }

            if (currentTask != null) {// worker is busy
                logWorker("worker is busy");
                return;
            }

            logWorker("worker begin to do task");
            // Pop the head. currentTask stays set until finishCurrentTask, and while it is set any
            // other scheduleNext call returns early.
            currentTask = taskQueue.get(0);
            taskQueue.remove(0);
            startCurrentTask();
        }

        private void logWorker(String message) {
            ALog.debug("plumwren|PubTrendsFragment", String.format("[worker|%d|%s] %s",
                    taskQueue != null ? taskQueue.size() : 0, currentTask != null ? currentTask.initialTrendId : null, message));
        }

        /**
         * Text-only tasks (pics is null, which toPicParams returns for an empty selection) go
         * straight to commitText. Otherwise the pictures upload first and commitText runs on
         * upload end. An upload error or cancel fails the task without sending any text.
         */
        private void startCurrentTask() {
            if (currentTask == null) {
                return;
            }

            committing = false;
            if (currentTask.pics == null) {
                logWorker("user select no pics, next to commit text");
                commitText();
            }

            else {
                if (uploadHelper == null) {
                    // Built from the topic context on first use and reused for every later task
                    // with pictures.
                    uploadHelper = new UploadPicsHelper(topicContext.getAppId(), topicContext.getTopicType());
                }

                // upload photos
                logWorker(String.format("about to upload %d pics", currentTask.pics.size()));
                uploadHelper.startUpload(currentTask.pics, new UploadPicsHelper.Listener() {

                    @Override
                    public void onUploadStart() {
                    }

                    @Override
                    public void onUploadEnd(List<PicParam> picParams) {
                        // commitText reads the picture ids from currentTask.pics, not from the
                        // picParams passed to this callback.
                        commitText();
                    }

                    @Override
                    public void onUploadError() {
                        tellFailResult();
                    }

                    @Override
                    public void onUploadCancelled() {
                        tellFailResult();
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The helper reports the whole batch in percent, the picture being
                        // uploaded included.
                        tellProgressResult((int) progress);
                    }
                });
            }
        }

        /**
         * Reports 100% progress before anything is sent, copies the picture ids and sizes into the
         * request, then sends it. Success goes to tellOKResult and failure to tellFailResult, and
         * both finish the task and schedule the next.
         */
        final void commitText() {
            logWorker("[commitText] entry");
            committing = true;
            tellProgressResult(100);

            if (commentProxy == null) {
                commentProxy = new AddCommentProxyEx();
            }

            // Must run before send so that the request carries the pictures. For text-only tasks
            // pics is null, and picList is left untouched.
            fillPicExtras(currentTask.param, currentTask.pics);

            logWorker("[commitText] about to post add-trend req");
            commentProxy.send(new AddCommentProxyEx.Callback() {
                @Override
                public void onSuccess(Object result) {
                    tellOKResult();
                }

                @Override
                public void onFailure(Integer errorCode, String errorMsg) {
                    tellFailResult();
                }
            }, currentTask.param);
        }

        /**
         * Re-syncs the task's item from its param and pics before every listener call, so each
         * callback sees the latest ids, content and pictures.
         */
        final void applyUploadResult() {
            fillTrendItem(currentTask.pics, currentTask.param, currentTask.trendItem);
        }

        /**
         * Copies each set, non-empty field of param onto the item, then rebuilds its picture list.
         * With two pictures that both have ids, an item whose trend id passes isTrendId keeps the
         * local file URIs. An item whose id fails that check gets the ids as URLs.
         */
        private void fillTrendItem(List<UploadPicsHelper.PicParam> pics, Param param, TrendItem trendItem) {
            if (trendItem == null) {
                return;
            }

            // Becomes true only when param has a commentId and TrendItem.isTrendId rejects that
            // id.
            boolean created = false;
            if (param != null) {
                if (!TextUtils.isEmpty(param.commentId)) {
                    trendItem.setTrendId(param.commentId);
                    created = !TrendItem.isTrendId(trendItem.getTrendId());
                }

                if (param.timestamp != null && param.timestamp > 0) {
                    trendItem.setTimestamp(param.timestamp);
                }

                if (param.content != null && !TextUtils.isEmpty(param.content)) {
                    trendItem.setContent(param.content);
                }

                if (param.floor != null && param.floor > 0) {
                    trendItem.setFloor(param.floor);
                }

                if (param.pkType != null) {
                    trendItem.setPkType(param.pkType);
                }

                if (param.pkRedNum != null && param.pkRedNum > 0) {
                    trendItem.setPkRedNum(param.pkRedNum);
                }

                if (param.pkBlueNum != null && param.pkBlueNum > 0) {
                    trendItem.setPkBlueNum(param.pkBlueNum);
                }
            }

            // 添加图片路径
            if (pics == null || pics.isEmpty()) {
                return;
            }

            if (trendItem.getPicInfos() == null) {
                trendItem.setPicInfos(new ArrayList<PicInfo>());
            }

            List<PicInfo> picInfos = trendItem.getPicInfos();
            // Clear before refilling, because this runs on every progress tick and appending would
            // duplicate the pictures.
            picInfos.clear();// 清空然后添加
            boolean noPicId = false;

            // One picture without an id switches all pictures to local file URIs, so a single list
            // never mixes ids and file URIs.
            for (int i = 0; i < pics.size(); i++) {
                if (TextUtils.isEmpty(pics.get(i).getPicId())) {
                    noPicId = true;
                    break;
                }
            }

            String picUrl;

            for (int i = 0; i < pics.size(); i++) {
                picUrl = pics.get(i).getPicId();
                // The condition reduces to noPicId || !created, so an id is used only when every
                // picture has one and created is true.
                if (noPicId || (!noPicId && !created)) {
                    picUrl = PreviewImageActivity.toFileUri(pics.get(i).getOriginalFilePath());
                }

                picInfos.add(new PicInfo(picUrl, pics.get(i).getWidth(), pics.get(i).getHeight()));
            }
        }

        /**
         * Replaces param.picList with one PicExtra per picture, in upload order. A null param or a
         * null or empty picture list leaves picList as it was.
         */
        private void fillPicExtras(Param param, List<UploadPicsHelper.PicParam> pics) {
            if (param == null || pics == null || pics.isEmpty()) {
                return;
            }

            param.picList = new ArrayList<AddCommentProxyEx.PicExtra>();
            AddCommentProxyEx.PicExtra picExtra;

            for (int i = 0; i < pics.size(); i++) {
                picExtra = new AddCommentProxyEx.PicExtra();
                picExtra.picId = pics.get(i).getPicId();
                picExtra.picWidth = pics.get(i).getWidth();
                picExtra.picHeight = pics.get(i).getHeight();
                param.picList.add(picExtra);
            }
        }

        /**
         * Fills the topic fields from topicContext, and opUuid and clientType from initBasicInfo.
         * commentId, timestamp, floor and the pk counts are not set here.
         */
        private Param buildCommentParam(String content, pk_topic_type pk_topic_type) {
            Param param = new Param();
            param.appId = topicContext.getAppId();
            param.clientType = clientType;
            param.topicId = topicContext.getTopicId();
            param.topicUuid = topicContext.getTopicUuid();
            param.content = content;
            param.opUuid = opUUID;
            param.topicType = topicContext.getTopicType();
            param.title = topicContext.getTopicTitle();
            param.digest = topicContext.getTopicDigest();
            param.picUrl = topicContext.getTopicPicUrl();
            param.detailUrl = topicContext.getTopicDetailUrl();
            param.pkType = pk_topic_type;
            return param;
        }

        /**
         * An empty selection maps to null rather than an empty list; startCurrentTask relies on
         * that null to skip the upload.
         */
        private List<PicParam> toPicParams(List<String> paths) {
            if (paths.isEmpty()) {
                return null;
            } else {
                List<UploadPicsHelper.PicParam> pics = new ArrayList<UploadPicsHelper.PicParam>();

                for (int i = 0; i < paths.size(); i++) {
                    logWorker(String.format("pic[%d] = %s", i, paths.get(i)));
                    pics.add(new UploadPicsHelper.PicParam(paths.get(i), true));
                }

                return pics;
            }
        }

        /**
         * Stamps the item with the current Unix time in seconds and reports onCommitted right
         * away, before any upload or request has run.
         */
        private void tellCommitResult(TrendItem trendItem, String initialTrendId) {
            if (trendItem != null) {
                trendItem.setTimestamp((int) (System.currentTimeMillis() / 1000));
            }
            logWorker(String.format("[tellCommitResult] about to set result commit with trendItem = %s, initialTrendId = %s, topic_join_num = %d",
                    trendItem != null ? trendItem.toString() : null, initialTrendId, topicContext.getTopicJoinNum()));
            getListener().onCommitted(topicContext, trendItem, initialTrendId);
        }

        /**
         * Used only to build log text.
         */
        private String describeTask() {
            return String.format("trendItem = %s, initialTrendId = %s, topic_join_num = %d",
                    currentTask.trendItem.toString(), currentTask.initialTrendId, topicContext.getTopicJoinNum());
        }

        /**
         * Ends the task without a retry and moves on to the next queued task.
         */
        final void tellFailResult() {
            applyUploadResult();
            logWorker(String.format("[tellFailResult] about to set result failed with %s", describeTask()));
            getListener().onFailed(topicContext, currentTask.trendItem, currentTask.initialTrendId);
            finishCurrentTask();
        }

        /**
         * Leaves the task current; only the fail and ok paths finish it.
         */
        private void tellProgressResult(int progress) {
            applyUploadResult();
            logWorker(String.format("[tellProgressResult] about to set result progress(%d) with %s", progress, describeTask()));
            getListener().onProgress(topicContext, currentTask.trendItem, currentTask.initialTrendId, progress);
        }

        final void tellOKResult() {
            applyUploadResult();
            logWorker(String.format("[tellOKResult] about to set result ok with %s", describeTask()));
            getListener().onOk(topicContext, currentTask.trendItem, currentTask.initialTrendId);
            finishCurrentTask();
        }

        /**
         * Snapshots the editor into a task. The content is the text after the prefix: "#Cup#hello"
         * with the 5-char prefix gives "hello". trendItem must be non-null here because its pk
         * type is read. The item is filled and onCommitted reported before the task is queued and
         * possibly started.
         */
        public void enqueuePublish() {
            List<UploadPicsHelper.PicParam> pics = toPicParams(selectedImagePaths);
            Param param = buildCommentParam(inputEdit.getText().subSequence(topicPrefix.length(), inputEdit.getText()
                    .length()).toString(), trendItem.getPkType());

            fillTrendItem(pics, param, trendItem);
            tellCommitResult(trendItem, initialTrendId);
            if (taskQueue == null) {
                taskQueue = new LinkedList<PublishWorker.PublishTask>();
            }

            logWorker(String.format("about to add task with initialTrendId = %s", initialTrendId));
            taskQueue.add(new PublishTask(pics, param, initialTrendId, trendItem));
            scheduleNext();
        }

        /**
         * Clearing currentTask first is what lets scheduleNext start the next task.
         */
        private void finishCurrentTask() {
            currentTask = null;
            scheduleNext();
        }
    };

    /**
     * Puts back only the prefix with the cursor after it. Clearing the pictures also refreshes the
     * grid and disables the send button. The keyboard is then hidden.
     */
    final void resetInput() {
        inputEdit.setText(topicPrefix);
        inputEdit.setSelection(topicPrefix.length());
        setPhotoPaths(new String[0]);
        toggleSoftInput(getHostActivity(), inputEdit, false);
    }

    /**
     * Builds the prefix plus the item's content with faces rendered, cut to charLimit chars. It
     * loads the item's picture URLs back as paths, focuses the editor and shows the keyboard. It
     * also sets trendPrefilled, which the layout listener needs before it reports SHOWING.
     */
    final void fillFromTrendItem() {
        // 设置文本
        // 清空前缀后设置其他文本
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(topicPrefix);

        if (trendItem != null && !TextUtils.isEmpty(trendItem.getContent())) {
            SpannableStringBuilder content = MGCFaceUtil.toFaceSpannable(DLApp.getAppContext(), trendItem.getContent());
            if (content != null) {
                // 限制字数
                if (content.length() > charLimit) {
                    // A 60-char content keeps its first 50 chars. The prefix is added on top of
                    // that, so the full text then passes through the length filter.
                    content.delete(charLimit, content.length());
                }

                textBuilder.append(content);
            }
        }
        inputEdit.setText(textBuilder);
        inputEdit.setSelection(textBuilder.length());

        String[] picPaths;
        if (trendItem != null && trendItem.getPicInfos() != null) {
            picPaths = new String[trendItem.getPicInfos().size()];
            for (int i = 0; i < trendItem.getPicInfos().size(); i++) {
                picPaths[i] = PreviewImageActivity.extractUriPath(trendItem.getPicInfos().get(i).getUrl());
            }
        } else {
            picPaths = new String[0];
        }
        setPhotoPaths(picPaths);

        // Focus is requested before toggleSoftInput, which asks the input method to show for this
        // view.
        inputEdit.performClick();
        inputEdit.requestFocus();
        inputEdit.requestFocusFromTouch();
        faceView.setVisibility(View.GONE);
        trendPrefilled = true;

        toggleSoftInput(getHostActivity(), inputEdit, true);
    }

    // 取消时设置Result
    final void tellCancelResult() {
        ALog.debug("plumwren|PubTrendsFragment", "[tellCancelResult] about to set result cancel");
        getListener().onCancel();
    }

    /**
     * Falls back to the no-op listener, so every call site can invoke it directly.
     */
    private Listener getListener() {
        return (listener == null ? defaultListener : listener);
    }

    /**
     * Hides the keyboard, then returns true when the quit dialog was shown and the back press is
     * consumed. It returns false when there is no typed text or the dialog could not show, leaving
     * the caller to close.
     */
    public boolean handleBack() {
        ALog.debug("plumwren|PubTrendsFragment", "user click back");
        toggleSoftInput(getHostActivity(), inputEdit, false);
        return !tryQuitConfirm();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("topicContext", topicContext);
        outState.putStringArray("selectedImagePaths", selectedImagePaths.toArray(new String[selectedImagePaths.size()]));
        outState.putParcelable("trendItem", trendItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs before inflation so that initViews can read the restored topic title for the prefix.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            topicContext = savedInstanceState.getParcelable("topicContext");
            trendItem = savedInstanceState.getParcelable("trendItem");
        }
    }

    /**
     * Called after initViews because setPhotoPaths needs the lists and the grid. A missing array
     * in the saved state leaves the pictures as they are, since setPhotoPaths ignores null.
     */
    private void restoreImages(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String[] paths = savedInstanceState.getStringArray("selectedImagePaths");
            setPhotoPaths(paths);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), nextAnim);
        }

        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (stateChangeListener != null) {
                        stateChangeListener.onShow();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        return anim;
    }

    /**
     * Prefers getActivity() and falls back to the activity cached in onAttach.
     */
    final FragmentActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        return activity == null ? this.activity : activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            this.activity = (FragmentActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gathers the request identity: a fixed client type, the op UUID and tokens from MGCContext,
     * and the Wi-Fi IP as a dotted string. Any failure in the Wi-Fi lookup leaves clientIp empty.
     */
    private void initBasicInfo() {
        clientType = 301;
        opUUID = MGCContext.getInstance().getOpUUID();
        clientIp = "";
        try {
            WifiManager wm = (WifiManager) DLApp.getAppContext().getSystemService(Context.WIFI_SERVICE);
            clientIp = emptyIfNull(Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clientToken = MGCContext.getInstance().getClientToken();
        qtAccessToken = MGCContext.getInstance().getQtAccessToken();
        // The log prints the token only when it is empty; a non-empty token is replaced by
        // asterisks.
        ALog.debug("plumwren|PubTrendsFragment", String.format("[initBasicInfo] clientType = %d, opUUID = %s, clientIP = %s, qtAccessToken = %s",
                        clientType, opUUID, clientIp, TextUtils.isEmpty(qtAccessToken) ? qtAccessToken : "******"));
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        View view = inflater.inflate(R.layout.mgc_popup_pub_trends, container, false);

        initBasicInfo();

        initViews(view);

        // NOTE: restoreImages should be called after initViews
        restoreImages(savedInstanceState);
        return view;
    }

    /**
     * Does nothing when the host activity is finishing. It returns true only when show()
     * completed, and exceptions from show() are caught and logged.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean dialogShown = false;
        if (!getHostActivity().isFinishing()) {
            try {
                dialog.show();
                dialogShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dialogShown;
    }

    final void startPublish() {
        publishWorker.enqueuePublish();
    }

    /**
     * 检查是否满足发表动態的频率限制
     */
    private boolean checkPubFreqPolicy() {
        // A topic with no recorded time passes. Otherwise at least 30 whole seconds must have
        // elapsed.
        boolean pass = true;
        if (lastPubTimeByTopic.containsKey(topicContext.getTopicId())) {
            Integer lastPubTime = lastPubTimeByTopic.get(topicContext.getTopicId());
            // elapsedRealtime counts from boot, so wall-clock changes do not affect the interval.
            // For example, a last publish at 100 s and a check at 120 s give 20 s, which
            // is less than 30 s, so the check fails.
            pass = (SystemClock.elapsedRealtime() / 1000 - lastPubTime) >= pubIntervalMillis / 1000;
        }

        ALog.debug("plumwren|PubTrendsFragment", String.format("%s checkPubTrendFreqPolicy for topic[%s]",
                pass ? "PASS" : "NOT-PASS",
                topicContext.getTopicId()));
        return pass;
    }

    /**
     * 记录最后一次发表时间
     */
    final void recordPubTime() {
        // Stores seconds since boot, truncated to int. checkPubFreqPolicy compares against this
        // value.
        lastPubTimeByTopic.put(topicContext.getTopicId(),
                (int) (SystemClock.elapsedRealtime() / 1000));
    }

    /**
     * Returns true and shows a toast with the value 30 when the topic was published to too
     * recently.
     */
    final boolean rejectIfTooFrequent() {
        boolean freqPolicyPass = checkPubFreqPolicy();

        // policy check
        if (!freqPolicyPass) {
            showToast(String.format(getString(R.string.mgc_pub_trends_frequency_policy_violation),
                    pubIntervalMillis / 1000));
        }

        return !freqPolicyPass;
    }

    private void initViews(View view) {
        toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);

        bottomArea = view.findViewById(R.id.bottom_area);
        bottomArea.setVisibility(View.GONE);

        // A tap on the mask area outside the editor is handled as a quit attempt.
        View detectAreaView = view.findViewById(R.id.mask_layer_hit_detect_area);
        detectAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryQuitConfirm();
            }
        });

        backButton = (TextView) view.findViewById(R.id.imb_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });

        sendButton = (TextView) view.findViewById(R.id.txt_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击发布
                if (rejectIfTooFrequent()) {
                    return;
                }

                // The time is recorded when the user clicks, not when the send succeeds. A second
                // click within 30 seconds is therefore blocked even if the first publish later
                // fails.
                recordPubTime();
                startPublish();
                published = true;
                if (stateChangeListener != null) {
                    stateChangeListener.onHide();
                }
            }
        });

        inputEdit = (SupportFaceEditText) view.findViewById(R.id.edt_input);
        // A title "Cup" gives "#Cup#"; a null title gives "##".
        String prefix = String.format("#%s#", emptyIfNull(topicContext.getTopicTitle()));
        topicPrefix = new SpannableString(prefix);
        topicPrefix.setSpan(new ForegroundColorSpan(0xff576b95), 0, prefix.length(), 0);
        inputEdit.setText(topicPrefix);
        inputEdit.setMinSelectionEnd(topicPrefix.length());
        inputEdit.setSelection(topicPrefix.length());// 让光标位于话题前缀之后

        inputEdit.setBackPressedListener(new SupportFaceEditText.OnBackPressedListener() {

            // The first back press closes an open face panel; a later one reports hide. It always
            // returns true, so the editor consumes the key.
            @Override
            public boolean onBackPressed() {
                if (faceView.getVisibility() == View.VISIBLE) {
                    faceView.setVisibility(View.GONE);
                } else if (stateChangeListener != null) {
                    stateChangeListener.onHide();
                }

                return true;
            }
        });

        inputEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSoftInput(getHostActivity(), inputEdit, true);
                if (faceView.getVisibility() == View.VISIBLE) {
                    faceView.setVisibility(View.GONE);
                }
            }
        });

        // Every edit refreshes the grid and the send button's enabled state, which tryQuitConfirm
        // then uses.
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePhotoGridVisibility();
                updateSendButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Installed once. The message is formatted with the limit, 50.
        setCharLimit(charLimit, String.format(getString(R.string.format_pub_trends_edit_text_char_count_limit),
                charLimit));

        leftCharCountTips = (TextView) view.findViewById(R.id.txt_left_char_count_tips);
        leftCharCountTips.setVisibility(View.GONE);

        photoGrid = (GridView) view.findViewById(R.id.grd_photos);
        selectedImagePaths = new LinkedList<String>();
        photoPaths = new LinkedList<String>();
        // 动態没图片查看不显示
        updatePhotoGridVisibility();

        photoAdapter = new CommonAdapter<String>(getHostActivity(), photoPaths, R.layout.mgc_griditem_del_pic) {

            @SuppressWarnings("unchecked")
            @Override
            public void bindViewHolder(final ViewHolder helper,
                                String item,
                                int position) {
                if (!"".equals(item)) {
                    helper.setImage(R.id.img_pic, item);
                } else {
                    helper.setImageResource(R.id.img_pic, R.drawable.popup_button_pic_add);
                }
                helper.setViewVisible(R.id.img_delete, "".equals(item) ? View.GONE : View.VISIBLE);
                helper.setOnClickListener(R.id.img_pic, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int index = helper.getPosition();
                        // With four photos selected no add cell should exist, so a tap at or past
                        // index 4 is ignored.
                        if (selectedImagePaths.size() >= 4
                                && index >= selectedImagePaths.size()) {
                            return;
                        }

                        // Indexes inside the selection are real photos and open the preview; the
                        // index just past them is the add cell and opens the chooser.
                        if (index < selectedImagePaths.size()) {
                            previewPhoto(photoPaths.get(index));
                        }

                        // 添加选择图片
                        else {
                            openImageChooser();
                        }
                    }
                });

                helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = helper.getPosition();
                        // Example: with four photos, deleting index 1 leaves three, so
                        // updatePhotoGridVisibility appends the add cell and the grid shows three
                        // photos plus the add cell.
                        photoPaths.remove(index);
                        updatePhotoGridVisibility();
                        photoAdapter.notifyDataSetChanged();
                        if (selectedImagePaths.size() > index) {
                            selectedImagePaths.remove(index);
                        }

                        updateSendButton();
                    }
                });
            }
        };
        photoGrid.setAdapter(photoAdapter);

        // 选择表情
        faceButton = view.findViewById(R.id.img_face);
        // Toggles between the face panel and the keyboard. When the panel closes, the keyboard
        // comes back after a 200 ms delay.
        faceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (faceView.getVisibility() == View.VISIBLE) {
                    faceView.setVisibility(View.GONE);
                    showKeyboardDelayed();
                } else {
                    faceView.setVisibility(View.VISIBLE);
                    toggleSoftInput(getHostActivity(), inputEdit, false);
                }
            }
        });

        faceView = (QQFaceCompoundView) view.findViewById(R.id.qqface);
        faceView.setVisibility(View.GONE);
        faceView.setOnFaceClickListener(new QQFaceCompoundView.OnFaceClickListener() {

            @Override
            public void onClick(Object tag) {
                // The face text is inserted at the end of the text regardless of the cursor, and
                // the cursor then moves to the end.
                if (tag instanceof MGCFaceUtil.MGCFace) {
                    MGCFaceUtil.MGCFace face = (MGCFaceUtil.MGCFace) tag;
                    String tagText = face.text;
                    if (tagText != null) {
                        SpannableStringBuilder faceText = MGCFaceUtil.toFaceSpannable(DLApp.getAppContext(), tagText);
                        if (faceText != null) {
                            int appendIndex = inputEdit.getText().length();
                            inputEdit.getText().insert(appendIndex, faceText);
                            inputEdit.setSelection(inputEdit.getText().length());
                            updateSendButton();
                        }
                    }
                }
            }

            @Override
            public void onDelBtnClick() {
                inputEdit.delExpression();
            }
        });

        // 获取图片
        albumButton = view.findViewById(R.id.img_album);
        albumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });

        // Must run after the views are built, because the listener reads inputEdit.
        initLayoutListener();
        updateSendButton();
    }

    /**
     * Reads the status bar height from the platform dimen resource; it stays 0 when the resource
     * is missing. The listener is registered on the host window's decor view.
     */
    private void initLayoutListener() {
        Resources res = getResources();
        final int identifier = res.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }

        decorView = getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private Rect r = new Rect();

                @Override
                public void onGlobalLayout() {
                    if (decorView == null) {
                        return;
                    }

                    // 被软键盘等遮挡的高度
                    decorView.getWindowVisibleDisplayFrame(r);
                    // Example: decor height 1920, visible frame 1000 and status bar 60 give 860.
                    // That is more than 1920 / 4 = 480, so the keyboard counts as visible.
                    decorInvisibleHeight = decorView.getHeight() - r.height() - statusBarHeight;

                    if (decorInvisibleHeight > decorView.getHeight() / 4) {
                        // 软键盘可见
                        if (state != State.SHOWING && trendPrefilled && inputEdit.isFocused()) {
                            state = State.SHOWING;
                            if (stateChangeListener != null) {
                                stateChangeListener.onShow();
                            }
                        }

                        // The keyboard is back after a hide. If picPickerOpen is set, it is
                        // cleared instead of reporting hide.
                        if (state == State.HIDDING) {
                            state = State.NORMAL;
                            if (picPickerOpen) {
                                picPickerOpen = false;
                            } else if (stateChangeListener != null) {
                                stateChangeListener.onHide();
                            }
                        }
                    } else {
                        // 软键盘不可见
                        switch (state) {
                            // SHOWING and NORMAL become HIDDING and fall through, so the HIDDING
                            // handling runs on the same layout pass.
                            case SHOWING:
                            case NORMAL:
                                state = State.HIDDING;
                                // fall through
                            case HIDDING:
                                // While a picker result is pending, the flag is restored instead
                                // of treating the hidden keyboard as a back press.
                                if (awaitingPickerResult) {
                                    picPickerOpen = pickerWasOpen;
                                } else if (picPickerOpen && !quitPromptShown) {
                                    quitPending = false;
                                    handleBack();
                                }
                                break;
                        }
                    }
                }
            };
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the decor view, which outlives this fragment's view, so the listener
        // stops reading fields after teardown.
        if (decorView != null && layoutListener != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    final void showKeyboardDelayed() {
        // new Handler() binds to the calling thread's looper; the show request runs 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSoftInput(getHostActivity(), inputEdit, true);
            }
        }, 200);
    }

    /**
     * Saves the picker flag and marks a result as pending. It hides the keyboard and requests a
     * layout so the listener runs with that state. At four selected pictures it shows a toast
     * instead of opening the chooser, which receives the current selection.
     */
    final void openImageChooser() {
        pickerWasOpen = picPickerOpen;
        awaitingPickerResult = true;
        toggleSoftInput(getHostActivity(), inputEdit, false);
        if (decorView != null) {
            decorView.requestLayout();
        }

        if (selectedImagePaths.size() >= MAX_SELECT_COUNT) {
            showToast(String.format(
                    getString(R.string.format_select_pic_max_count_toast),
                    MAX_SELECT_COUNT));
        } else {
            ImageChooseActivity.startChooser(PubTrendsFragment.this,
                    REQUEST_CODE_SELECT_PIC,
                    MAX_SELECT_COUNT,
                    selectedImagePaths);
        }
    }

    /**
     * Converts every selected path to a file URI and opens the preview at the tapped path's
     * position. The index is 0 when the path is not found and the last match when paths repeat.
     */
    private void previewPhoto(String photoPath) {
        pickerWasOpen = picPickerOpen;
        awaitingPickerResult = true;
        toggleSoftInput(getHostActivity(), inputEdit, false);
        if (decorView != null) {
            decorView.requestLayout();
        }

        List<String> uris = new ArrayList<String>();
        int index = 0;
        for (int i = 0; i < selectedImagePaths.size(); i++) {
            uris.add(PreviewImageActivity.toFileUri(selectedImagePaths.get(i)));
            if (selectedImagePaths.get(i).equals(photoPath)) {
                index = i;
            }
        }

        PreviewImageActivity
                .start(this,
                        REQUEST_CODE_PREVIEW,
                        uris,
                        index,
                        uris,
                        MAX_SELECT_COUNT);
    }

    /**
     * Keeps the add cell in step with the photo count. With 0 photos there is no cell and the grid
     * is hidden. With 2 photos a trailing "" is added. With 4 photos the cell is removed.
     */
    final void updatePhotoGridVisibility() {
        int count = 0;
        boolean hasAddBtn = false;

        for (String photoPath : photoPaths) {
            if ("".equals(photoPath)) {
                hasAddBtn = true;
            } else {
                count++;
            }
        }

        if (count >= MAX_SELECT_COUNT) {// 移除添加图片按钮
            // remove("") drops only the first empty entry.
            photoPaths.remove("");
        } else if (count >= 1) {// 添加添加图片按钮
            if (!hasAddBtn) {
                photoPaths.add("");
            }
        } else {
            photoPaths.remove("");
        }

        photoGrid.setVisibility(photoPaths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setCharLimit(final int characterLimit, final String limitReachedMessage) {
        inputEdit.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source,
                                               int start,
                                               int end,
                                               Spanned dest,
                                               int dstart,
                                               int dend) {
                        // keep is the room left after the replaced range is removed. Example: a
                        // 48-char text, inserting 5 chars with nothing replaced, gives keep = 2,
                        // so the first 2 chars are kept and a toast is shown. keep <= 0 drops the
                        // insertion entirely.
                        int keep = characterLimit - (dest.length() - (dend - dstart));
                        if (keep <= 0) {
                            leftCharCountTips.setText("");
                            showToast(limitReachedMessage);
                            return "";
                        } else if (keep >= end - start) {
                            leftCharCountTips.setText("");
                            return null; // keep original
                        } else {
                            showToast(limitReachedMessage);
                            int cut = start + keep;
                            // Cutting after a high surrogate would split a surrogate pair, so one
                            // char fewer is kept.
                            if (Character.isHighSurrogate(source.charAt(cut - 1))) {
                                cut--;
                            }
                            return source.subSequence(start, cut);
                        }
                    }
                }
        });
    }

    /**
     * Shows the keyboard for the given view, or hides it using that view's window token.
     */
    static void toggleSoftInput(Context context, View editText, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (visible) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void showToast(String message) {
        toast.setText(message);
        toast.show();
    }

    /**
     * Ignores null. Otherwise it replaces both lists with the same entries, adds the add cell back
     * as needed, refreshes the adapter if it exists yet, and updates the send button.
     */
    private void setPhotoPaths(String[] paths) {
        if (paths != null) {
            selectedImagePaths.clear();
            photoPaths.clear();
            for (int i = 0; i < paths.length; i++) {
                selectedImagePaths.add(paths[i]);
                photoPaths.add(paths[i]);
            }

            updatePhotoGridVisibility();
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }

            updateSendButton();
        }
    }

    private static final int REQUEST_CODE_SELECT_PIC = 1;
    private static final int REQUEST_CODE_PREVIEW = 2;
    /**
     * Maximum number of pictures, shared by the chooser, the preview and the grid's add-cell rule.
     */
    private static final int MAX_SELECT_COUNT = 4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_PIC && resultCode == Activity.RESULT_OK && data != null) {
            String[] sharedImageList = data
                    .getStringArrayExtra("selectedImagePaths");
            setPhotoPaths(sharedImageList);
            awaitingPickerResult = false;
        }

        else if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
            String[] selectUrls = data
                    .getStringArrayExtra("SelectedUrls");

            if (selectUrls != null) {
                String[] paths = new String[selectUrls.length];
                for (int i = 0; i < selectUrls.length; i++) {
                    paths[i] = PreviewImageActivity
                            .extractUriPath(selectUrls[i]);
                }

                setPhotoPaths(paths);
            }

            awaitingPickerResult = false;
        }

        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    final boolean hasPhotos() {
        return selectedImagePaths != null && !selectedImagePaths.isEmpty();
    }

    /**
     * Example: "#Cup#" has length 5, equal to the prefix, so false; "#Cup#a" gives true. Only
     * length is checked, so spaces count as text.
     */
    private boolean hasUserText() {
        return inputEdit != null && inputEdit.getText().length() > topicPrefix.length();
    }

    /**
     * The enabled state also serves as the unsaved-text flag that tryQuitConfirm checks before
     * asking the user to confirm.
     */
    final void updateSendButton() {
        hasPhotos();
        boolean sendBtnAvailable = hasUserText();
        sendButton.setEnabled(sendBtnAvailable);// 仅根据是否输入了文字决定发表按钮是否可用
    }

    /**
     * Asks for confirmation only when the send button is enabled. The dialog is built once and
     * reused. It returns true when the caller may quit right away, either because there is no
     * typed text or because the dialog did not show. Confirming reports hide; cancelling only
     * closes the dialog.
     */
    private boolean tryQuitConfirm() {
        boolean reallyQuit = true;
        if (sendButton.isEnabled()) {
            quitPending = picPickerOpen;
            quitPromptShown = false;

            ALog.debug("plumwren|PubTrendsFragment", "about to popup quit-confirm dialog");
            if (quitConfirmDialog == null) {
                quitConfirmDialog = new ConfirmDialog(getHostActivity(), getString(R.string.mgc_pub_trend_confirm_dialog_title));

                quitConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        quitPending = false;
                    }
                });

                quitConfirmDialog.setListener(new ConfirmDialog.ListenerAdapter() {

                    @Override
                    public void onRightClick() {
                        quitPending = false;
                        quitPromptShown = true;
                        // Reports a cancel only for a prefilled edit that was never sent and not
                        // already reported.
                        if (trendPrefilled && !published && !cancelNotified) {
                            tellCancelResult();
                            cancelNotified = true;
                        }

                        if (stateChangeListener != null) {
                            stateChangeListener.onHide();
                        }
                    }

                    @Override
                    public void onLeftClick() {
                        quitPending = false;
                    }
                });
            }

            reallyQuit = !showDialogSafely(quitConfirmDialog);
        } else {
            ALog.debug("plumwren|PubTrendsFragment", "pub-trend btn is non-active");
        }

        return reallyQuit;
    }

    /**
     * No-op StateChangeListener for callers that need only one of the callbacks.
     */
    public static class StateChangeDefaultListener implements StateChangeListener {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }
    }

    /**
     * onShow fires when an enter or exit animation starts and when the keyboard appears on a
     * prefilled editor. onHide fires on send, on quit confirmation, on back in the editor and on
     * some keyboard transitions.
     */
    public interface StateChangeListener {
        void onShow();

        void onHide();
    }
}
