/*
 * Publishes trend items one at a time through a first-in, first-out queue. publish wraps each
 * request in a PublishTask, appends it to taskQueue and calls runNextTask, which starts the head
 * task only when no currentTask is running. A started task either uploads its pictures through a
 * shared UploadPicsHelper or sends its text through a shared AddCommentProxyEx, and moves its
 * State from PENDING to PUB_PICS or PUB_TEXT on the way. Each outcome method (onTextSuccess,
 * onPublishFailed, onPicsUploaded) reports to the task's Listener and then calls
 * finishCurrentTask, which clears currentTask and starts the next queued task.
 */
package com.tencent.gamemgc.topic;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper.PicParam;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx.PicExtra;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class PubTrendWorker {
    /**
     * Static, so all worker instances share it. Each new PublishTask copies the current value as
     * its id and then increments it, so ids rise 0, 1, 2 in creation order.
     */
    private static long nextTaskId = 0;
    /**
     * Created lazily by the first publish call. runNextTask reads the queue without a null check,
     * and it is only reached from publish or from a task that publish started.
     */
    private List<PublishTask> taskQueue;
    /**
     * Non-null while a task runs; runNextTask starts nothing new until finishCurrentTask sets it
     * back to null.
     */
    private PublishTask currentTask;
    private UploadPicsHelper picsHelper;
    /**
     * The context that picsHelper was built for. uploadPics compares it by reference to decide
     * whether to rebuild the helper.
     */
    private TopicContext picsHelperContext;
    private AddCommentProxyEx commentProxy;

    /**
     * Stage a task has reached. onPublishFailed passes it to the listener, so the listener can
     * tell a failure while uploading pictures from one while sending text.
     */
    public enum State {
        PENDING,
        PUB_PICS,
        PUB_TEXT
    }

    /**
     * One queued publish request. It holds the source context and the pending TrendItem, caches
     * the picture and comment parameters it builds, and after setCommentParam holds the server's
     * version in publishedItem. It is an inner (non-static) class, so it reaches the worker's
     * shared helpers and finishCurrentTask.
     */
    class PublishTask {
        public TopicContext context;
        public TrendItem trendItem;
        public TrendItem publishedItem;
        private State state;
        private List<PicParam> picParams;
        private Listener listener;
        private AddCommentProxyEx.Param commentParam;
        private long taskId;

        public PublishTask(TopicContext context, TrendItem trendItem) {
            this.context = context;
            this.trendItem = trendItem;
            this.state = State.PENDING;
            this.taskId = nextTaskId;
            ++nextTaskId;
        }

        public void setState(State state) {
            this.state = state;
        }

        public void start() {
            // An item with a null or empty picture list goes straight to the text stage.
            if (hasPics()) {
                uploadPics();
            } else {
                publishText();
            }
        }

        private boolean hasPics() {
            return trendItem.getPicInfos() != null
                    && !trendItem.getPicInfos().isEmpty();
        }

        /**
         * Built once and cached, so later calls return the same list, including a list that
         * setPicParams swapped in. Each picture's URL is reduced to a path by extractUriPath and
         * wrapped in a PicParam. With three PicInfos the list has three entries in the same order.
         */
        public List<PicParam> buildPicParams() {
            if (picParams == null) {
                picParams = new ArrayList<PicParam>();
                List<PicInfo> srcPics = trendItem.getPicInfos();
                for (int i = 0; i < srcPics.size(); i++) {
                    String path = PreviewImageActivity.extractUriPath(srcPics.get(i).getUrl());
                    picParams.add(new PicParam(path, true));
                }
            }
            return picParams;
        }

        private void uploadPics() {
            setState(State.PUB_PICS);
            // The uploader and the comment proxy belong to the worker. The first task that needs
            // one creates it, and later tasks reuse it. The uploader is created again when a task
            // has a different context, so it always uses that context's object id and device type.
            if (picsHelper == null || picsHelperContext != context) {
                picsHelper = new UploadPicsHelper(context.getIntObjectId(), context.getDeviceType());
                picsHelperContext = context;
            }
            // The callback receives this task rather than the worker.
            picsHelper.upload(buildPicParams(), new UploadPicsCallback(this));
        }

        /**
         * The assertion rejects null or empty lists. buildCommentParam reads this field only on
         * its first build, so a replacement affects the sent picture extras only if it happens
         * before that build.
         */
        public void setPicParams(List<PicParam> newPicParams) {
            Assert.assertTrue(newPicParams != null && !newPicParams.isEmpty());
            picParams = newPicParams;
        }

        final void publishText() {
            setState(State.PUB_TEXT);
            if (commentProxy == null) {
                commentProxy = new AddCommentProxyEx();
            }
            // report full progress before sending the text
            reportProgress(100);
            commentProxy.addComment(new AddCommentCallback(this), buildCommentParam());
        }

        /**
         * Built once and cached, like the picture list. Picture extras are copied only when
         * picParams is non-null and non-empty at the first build, so a text-only item sends no
         * picExtras. For two uploaded pictures, picExtras gets two entries holding each PicParam's
         * url, width and height in order.
         */
        private AddCommentProxyEx.Param buildCommentParam() {
            if (commentParam == null) {
                commentParam = new AddCommentProxyEx.Param();
                commentParam.intObjectId = context.getIntObjectId();
                commentParam.commentType = 301;
                commentParam.commentId = context.getCommentId();
                commentParam.objectId = context.getObjectId();
                commentParam.content = trendItem.getContent();
                commentParam.clientIp = MGCContext.getInstance().getClientIp();
                commentParam.deviceType = context.getDeviceType();
                commentParam.title = context.getTitle();
                commentParam.shareUrl = context.getShareUrl();
                commentParam.shareImgUrl = context.getShareImgUrl();
                commentParam.shareContent = context.getShareContent();
                commentParam.trendForwardType = trendItem.getForwardType();
                if (picParams != null && !picParams.isEmpty()) {
                    commentParam.picExtras = new ArrayList<PicExtra>();
                    for (int i = 0; i < picParams.size(); i++) {
                        PicExtra picE = new PicExtra();
                        picE.url = picParams.get(i).getUrl();
                        picE.width = picParams.get(i).getWidth();
                        picE.height = picParams.get(i).getHeight();
                        commentParam.picExtras.add(picE);
                    }
                }
            }
            return commentParam;
        }

        /**
         * Takes the server's result: it asserts a non-empty newCommentId and a positive
         * newCommentTime, then replaces the cached commentParam. A positive trendCount is pushed
         * into the context. publishedItem is built from the returned id, time, seq and picture
         * extras, plus the pending item's author and content. Null or non-positive counts, levels
         * and grades are skipped, so existing values are left untouched.
         */
        public void setCommentParam(AddCommentProxyEx.Param newParam) {
            Assert.assertTrue(newParam != null);
            Assert.assertTrue(!TextUtils.isEmpty(newParam.newCommentId));
            Assert.assertTrue(newParam.newCommentTime != null && newParam.newCommentTime > 0);
            commentParam = newParam;
            if (newParam.trendCount != null && newParam.trendCount > 0) {
                context.setTrendCount(newParam.trendCount);
            }
            // Stays null when the reply carries no picture extras, so the published item then has
            // no picture list.
            List<PicInfo> pics = null;
            if (newParam.picExtras != null && !newParam.picExtras.isEmpty()) {
                pics = new ArrayList<PicInfo>();
                for (int index = 0; index < newParam.picExtras.size(); ++index) {
                    PicInfo pi = new PicInfo(newParam.picExtras.get(index).url,
                            newParam.picExtras.get(index).width,
                            newParam.picExtras.get(index).height);
                    pics.add(pi);
                }
            }
            publishedItem = new TrendItem(newParam.newCommentId, trendItem.getAuthorUin(),
                    newParam.newCommentTime, trendItem.getContent(), newParam.newCommentSeq,
                    pics);
            if (newParam.authorLevel != null && newParam.authorLevel > 0) {
                publishedItem.setAuthorLevel(newParam.authorLevel);
            }
            if (newParam.authorGrade != null && newParam.authorGrade > 0) {
                publishedItem.setAuthorGrade(newParam.authorGrade);
            }
        }

        /**
         * Every listener call goes through getListener, so a task published with a null listener
         * still runs, against the no-op adapter.
         */
        private void reportProgress(int progress) {
            getListener().onProgress(progress, trendItem, context);
        }

        final void onTextSuccess() {
            // publishedItem is null here unless setCommentParam ran first for this task.
            getListener().onTextPublished(publishedItem, trendItem, context);
            finishCurrentTask();
        }

        /**
         * errorCode is passed through as given, including null.
         */
        final void onPublishFailed(Integer errorCode, String errorMsg) {
            getListener().onPublishFailed(state, errorCode, errorMsg, trendItem, context);
            finishCurrentTask();
        }

        /**
         * Ends the task after the picture stage: the listener is told, and the worker moves on to
         * the next queued task. This method does not call publishText itself.
         */
        final void onPicsUploaded() {
            getListener().onPicsUploaded(trendItem, context);
            finishCurrentTask();
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * No-op fallback, created once per task.
         */
        private ListenerAdapter defaultListener = new ListenerAdapter();

        public Listener getListener() {
            return (listener == null ? defaultListener : listener);
        }
    }

    public interface Listener {
        void onProgress(int progress, TrendItem pendingTrendItem, TopicContext context);

        void onTextPublished(TrendItem publishedTrendItem,
                             TrendItem pendingTrendItem, TopicContext context);

        void onPublishFailed(State state, Integer code, String message,
                             TrendItem pendingTrendItem, TopicContext context);

        void onPicsUploaded(TrendItem pendingTrendItem, TopicContext context);
    }

    /**
     * Every method is empty, so a subclass can override only the callbacks it needs.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public void onProgress(int progress, TrendItem pendingTrendItem, TopicContext context) {

        }

        @Override
        public void onTextPublished(TrendItem publishedTrendItem, 
                                    TrendItem pendingTrendItem, TopicContext context) {

        }

        @Override
        public void onPublishFailed(State state, Integer code, String message, 
                                    TrendItem pendingTrendItem, TopicContext context) {

        }

        @Override
        public void onPicsUploaded(TrendItem pendingTrendItem, TopicContext context) {

        }
    }

    /**
     * Returns false and queues nothing when context or trendItem is null. Otherwise it queues the
     * task and returns true, even when the task cannot start yet. When the worker is idle the task
     * starts before publish returns, so listener calls can arrive inside this call.
     */
    public boolean publish(TopicContext context, TrendItem trendItem, Listener listener) {
        boolean ret = false;
        if (context == null || trendItem == null) {
            return ret;
        }
        ret = true;
        if (taskQueue == null) {
            taskQueue = new LinkedList<PublishTask>();
        }
        PublishTask task = new PublishTask(context, trendItem);
        task.setListener(listener);
        taskQueue.add(task);
        runNextTask();
        return ret;
    }

    /**
     * Called from each outcome method. Clearing currentTask first is what lets runNextTask start
     * the next task.
     */
    private void finishCurrentTask() {
        currentTask = null;
        runNextTask();
    }

    private void log(String logInfo) {
        ALog.log("mgcdev|PubTrendWorker", String.format("%s", logInfo));
    }

    /**
     * Takes the head of the queue only when idle; a busy worker leaves the new task queued until
     * the running task finishes. For two quick publish calls, the first starts at once and the
     * second waits for the first task's finishCurrentTask.
     */
    private void runNextTask() {
        if (taskQueue.isEmpty()) {
            log("no more task need to do");
        } else if (currentTask != null) {
            log("worker is busy");
        } else {
            log("worker begin to do task");
            // currentTask is set before start(), so an outcome reached synchronously inside start
            // still clears the right task and chains to the next one.
            currentTask = taskQueue.get(0);
            taskQueue.remove(0);
            currentTask.start();
        }
    }
}
