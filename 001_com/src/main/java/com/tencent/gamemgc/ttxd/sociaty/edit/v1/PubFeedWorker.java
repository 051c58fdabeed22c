/*
 * Publishes feeds one at a time from a FIFO queue: addTask wraps a feed in a PublishTask and
 * starts it if the worker is idle. A task with pictures first uploads them through a shared
 * UploadPicsHelper and writes the uploaded names and sizes into its send parameters. It then sends
 * the text through a shared SendFeedProxy; a task without pictures goes straight to the text step.
 * Every success, failure or cancel notifies the listener and clears currentTask, which pulls in
 * the next queued task. On success the server's feed id and timestamp are copied into the feed
 * parcel.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v1;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

/**
 * 发布新鲜事工作类
 */
public class PubFeedWorker {
    /**
     * Phase of a task. cancelCurrent uses it to pick the request to cancel, and failure reports
     * pass it to show where the task stopped.
     */
    public enum State {
        PENDING,
        PUB_PICS,
        PUB_TEXT
    }

    /**
     * One queued publish. Holds the feed, the upload parameters (null when there are no pictures)
     * and the request parameters built at construction.
     */
    class PublishTask {
        private String feedText;
        public FeedItemParcel feed;
        private List<UploadPicsHelper.PicParam> picParams;
        private SendFeedProxy.Param sendParam;
        private State state;
        private long taskId;

        public PublishTask(FeedItemParcel parcel, int visibleScope) {
            feed = parcel;
            // Keeps the feed's id from queue time; it is passed as feedId in every listener
            // callback and setSendParam does not update it.
            feedText = parcel.getId(); // 记录新鲜事id.
            picParams = buildPicParams(parcel);
            sendParam = buildSendParam(parcel, visibleScope);
            state = State.PENDING;
            // taskId comes from a static counter, so ids increase across all worker instances in
            // the process.
            taskId = sequence;
            sequence++;
        }

        public void setState(State state) {
            this.state = state;
        }

        public State getState() {
            return state;
        }

        private boolean hasPics() {
            // buildPicParams returns null rather than an empty list, so null alone means no
            // pictures.
            return picParams != null;
        }

        public List<UploadPicsHelper.PicParam> getPicParams() {
            return picParams;
        }

        public void setPicParams(List<UploadPicsHelper.PicParam> picParams) {
            // Requires a non-empty list. Each uploaded file name, width and height becomes a
            // PicInfo. The content is then re-serialized with the feed's current text into
            // sendParam.data, replacing the local-path version built at construction.
            Assert.assertTrue(picParams != null && !picParams.isEmpty());

            this.picParams = picParams;

            // 更新到发送参数中
            List<PicInfo> infos = new ArrayList<PicInfo>();
            for (int i = 0; i < picParams.size(); i++) {
                infos.add(new PicInfo(picParams.get(i).getFileName(), picParams.get(i).getWidth(), picParams.get(i).getHeight()));
            }

            FeedRichContentParcel content = new FeedRichContentParcel(feed.getFeedContent().getContent(), infos);

            sendParam.data = content.toByteString();
        }

        public SendFeedProxy.Param getSendParam() {
            return sendParam;
        }

        /**
         * Replaces the request parameters with the server's reply, which must carry a non-empty
         * newFeedId and a positive timestamp.
         */
        public void setSendParam(SendFeedProxy.Param param) {
            // 用服务端返回的feedId替换本地id
            Assert.assertTrue(param != null);
            Assert.assertTrue(!TextUtils.isEmpty(param.newFeedId));
            Assert.assertTrue(param.timestamp != null && param.timestamp > 0);
            this.sendParam = param;

            // 更新到feed对象中
            if (picParams != null) {
                List<PicInfo> infos = new ArrayList<PicInfo>();
                for (int i = 0; i < picParams.size(); i++) {
                    infos.add(new PicInfo(picParams.get(i).getFileName(), picParams.get(i).getWidth(), picParams.get(i).getHeight()));
                }
                // 重新设置图片列表
                feed.getFeedContent().setPicInfos(infos);
            }

            feed.setId(param.newFeedId);
            feed.setTimestamp(param.timestamp);
        }

        public void start() {
            // 如果附有图片，先发图片再发新鲜事，否则直接发新鲜事
            if (!hasPics()) {
                pubText();
            } else {
                pubPics();
            }
        }

        private void pubPics() {
            setState(State.PUB_PICS);

            // The uploader is created on first use and shared by every task of this worker.
            if (picUploader == null) {
                picUploader = new UploadPicsHelper(gameId, topicType);
            }

            picUploader.startUpload(getPicParams(), new UploadPicsHelper.Callback() {
                @Override
                public void onProgressChanged(int progress) {
                    notifyProgress(progress);
                }

                @Override
                public void onSuccess(List<UploadPicsHelper.PicParam> params) {
                    // On upload success the uploaded picture data is swapped in, and the same task
                    // continues with the text step.
                    setPicParams(params);
                    pubText();
                }

                @Override
                public void onFail(UploadPicsHelper.ErrInfo errInfo) {
                    // Failure ends the task here, so the text is never sent.
                    notifyFailure(errInfo.errCode, errInfo.errMsg);
                }

                @Override
                public void onCancel() {
                    notifyCancel();
                }
            });
        }

        private void notifyProgress(int progress) {
            getListener().onProgress(progress, feed, feedText);
        }

        /**
         * Each notify method calls finishCurrent after the listener, so the next queued task
         * starts only after the listener has returned.
         */
        final void notifySuccess() {
            getListener().onSuccess(feed, feedText);
            finishCurrent();
        }

        final void notifyFailure(Integer errCode, String errMsg) {
            getListener().onFail(state, errCode, errMsg, feed, feedText);
            finishCurrent();
        }

        final void notifyCancel() {
            getListener().onCancel(feed, feedText);
            finishCurrent();
        }

        final void pubText() {
            setState(State.PUB_TEXT);

            if (feedProxy == null) {
                feedProxy = new SendFeedProxy();
            }

            // Progress 100 is reported before the text request, marking the picture step done;
            // tasks without pictures jump straight to 100.
            notifyProgress(100);

            feedProxy.send(new SendFeedProxy.Callback() {
                @Override
                public void onSuccess(SendFeedProxy.Param param) {
                    // setSendParam runs before notifySuccess, so the listener receives the feed
                    // with the server id and timestamp.
                    setSendParam(param);
                    notifySuccess();
                }

                @Override
                public void onFail(Integer errCode, String errMsg) {
                    notifyFailure(errCode, errMsg);
                }
            }, getSendParam());
        }

    }

    public static interface Listener {
        public void onSuccess(FeedItemParcel feed, String feedId);

        public void onCancel(FeedItemParcel feed, String feedId);

        public void onProgress(int progress, FeedItemParcel feed, String feedId);

        public void onFail(State state, Integer errCode, String errMsg, FeedItemParcel feed, String feedId);
    }

    public static class ListenerAdapter implements Listener {
        @Override
        public void onSuccess(FeedItemParcel feed, String feedId) {

        }

        @Override
        public void onCancel(FeedItemParcel feed, String feedId) {

        }

        @Override
        public void onProgress(int progress, FeedItemParcel feed, String feedId) {

        }

        @Override
        public void onFail(State state, Integer errCode, String errMsg, FeedItemParcel feed, String feedId) {

        }
    }

    /**
     * FIFO queue created on the first addTask; runNextTask relies on it existing.
     */
    private List<PublishTask> pendingTasks;
    /**
     * Task in flight, or null when idle; at most one runs at a time.
     */
    private PublishTask currentTask;
    private Listener listener;
    private ListenerAdapter defaultListener = new ListenerAdapter();
    private UploadPicsHelper picUploader;
    private int topicType;
    private int gameId;
    private SendFeedProxy feedProxy;
    private static long sequence = 0;

    public PubFeedWorker(int gameId, int topicType) {
        this.gameId = gameId;
        this.topicType = topicType;
    }

    /**
     * Converts the feed's PicInfo URLs back to file paths for upload, and returns null when there
     * are no pictures.
     */
    private static List<UploadPicsHelper.PicParam> buildPicParams(FeedItemParcel parcel) {
        List<UploadPicsHelper.PicParam> picParams = null;
        FeedRichContentParcel feedContent = parcel.getFeedContent();
        if (feedContent.getPicInfos() != null && !feedContent.getPicInfos().isEmpty()) {
            picParams = new ArrayList<UploadPicsHelper.PicParam>();
            List<PicInfo> picInfos = feedContent.getPicInfos();
            for (int i = 0; i < picInfos.size(); i++) {
                picParams.add(new UploadPicsHelper.PicParam(PreviewImageActivity.extractUriPath(picInfos.get(i).getUrl()), true));
            }
        }
        return picParams;
    }

    /**
     * Serializes the feed content and game info at queue time; for tasks with pictures,
     * setPicParams later replaces data with the uploaded version.
     */
    private static SendFeedProxy.Param buildSendParam(FeedItemParcel parcel, int visibleScope) {
        return new SendFeedProxy.Param(parcel.getUserSybInfo(),
                parcel.getReferId(),
                visibleScope,
                parcel.getFeedContentType(),
                parcel.getFeedContent().toByteString(),
                parcel.getUserGameInfo().getGroupId(),
                parcel.getGameCtx(),
                parcel.getUserGameInfo().toByteString(),
                null,
                parcel.getTimestamp());
    }

    /**
     * 向队列添加任务
     *
     * @param feed
     * @param visibleScope
     * @return true: 添加成功; false: 添加失败. 可能参数feed无效.
     */
    public boolean addTask(FeedItemParcel feed, int visibleScope) {
        // Feeds without content are refused, because both builders read it.
        if (feed == null || feed.getFeedContent() == null) {
            return false;
        }
        if (pendingTasks == null) {
            pendingTasks = new LinkedList<PublishTask>();
        }
        PublishTask task = new PublishTask(feed, visibleScope);
        pendingTasks.add(task);

        // Starts the new task now only if no other task is running.
        runNextTask();

        return true;
    }

    /**
     * 取消当前任务
     */
    public void cancelCurrent() {
        if (currentTask == null) {
            return;
        }
        // Only the request that matches the current phase is cancelled.
        if (currentTask.getState() == State.PUB_PICS) {
            picUploader.cancelUpload();
        } else if (currentTask.getState() == State.PUB_TEXT) {
            feedProxy.cancel();
        }
    }

    /**
     * Clearing currentTask before runNextTask is what lets the queue advance.
     */
    private void finishCurrent() {
        currentTask = null;
        runNextTask();
    }

    public void setListener(ListenerAdapter listener) {
        setListener((Listener) listener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener == null ? defaultListener : listener;
    }

    private void logDebug(String msg) {
        ALog.debug("jdoe|PubFeedWorker", String.format("%s", msg));
    }

    /**
     * 从队列头部取一个任务来执行
     */
    private void runNextTask() {
        // Reached only after addTask has created the queue.
        if (pendingTasks.isEmpty()) {
            logDebug("no more task need to do");
            return;
        }
        if (currentTask != null) {
            logDebug("worker is busy");
            return;
        }
        logDebug("worker begin to do task");
        // Takes the head of the queue, so tasks run in the order they were added.
        currentTask = pendingTasks.get(0);
        pendingTasks.remove(0);
        currentTask.start();
    }
}
