/*
 * Queues feed items and publishes them one at a time. A task whose content holds pictures first
 * uploads them through a shared UploadPicsHelper, then rewrites its send parameters with the
 * uploaded URLs and sizes and sends the feed through a shared SendFeedProxy. A text-only task goes
 * straight to sending. Each outcome (success, failure or cancel) is reported to the listener, then
 * clears currentTask and starts the next queued task, so the queue drains in order with no outside
 * driver. Both helpers are created on first use and reused by later tasks.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper.PicParam;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy.Param;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy.RspParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class PubFeedWorker {
    /**
     * These are the steps a task moves through: PENDING until start, then PUB_PICS and/or
     * PUB_TEXT. onTaskFailed receives the step that was active, so a caller can tell an upload
     * failure from a send failure.
     */
    public enum State {
        PENDING,
        PUB_PICS,
        PUB_TEXT,
    }

    public interface Listener {
        void onProgress(int progressPercent, FeedItemParcel feed, String pubMsg);

        void onTaskSuccess(FeedItemParcel feed, String pubMsg);

        void onTaskFailed(final State failedOn, Integer ret, String msg, FeedItemParcel feed, String pubMsg);

        void onTaskCancelled(FeedItemParcel feed, String pubMsg);
    }

    /**
     * Every method here does nothing, so callers can override only the callbacks they need.
     * getListener falls back to an instance of this class, so callbacks never land on null.
     */
    public static class ListenerAdapter implements Listener {
        @Override
        public void onProgress(int progressPercent, FeedItemParcel feed, String pubMsg) {}

        @Override
        public void onTaskSuccess(FeedItemParcel feed, String pubMsg) {}

        @Override
        public void onTaskFailed(final State failedOn, Integer ret, String msg, FeedItemParcel feed, String pubMsg) {}

        @Override
        public void onTaskCancelled(FeedItemParcel feed, String pubMsg) {}
    }

    /**
     * Non-static so it can reach the worker's helpers, listener and onTaskFinished; addTask
     * creates one instance per call.
     */
    class FeedTask {
        public FeedItemParcel parcel;

        private State state; // 当前正在处理的步骤
        private List<PicParam> picParams;
        private Param feedParam;

        private String content;

        private long taskId;

        /**
         * The picture and send parameters are built up front from the parcel. picParams stays null
         * for a text-only feed, and start uses that to skip the upload step. taskId comes from a
         * static counter shared by all workers.
         */
        public FeedTask(FeedItemParcel parcel_, int feedType_) {
            parcel = parcel_;
            content = parcel_.getFeedContent();
            picParams = buildPicParams(parcel_);
            feedParam = buildFeedParam(parcel_, feedType_);
            state = State.PENDING;
            taskId = nextTaskId;
            ++nextTaskId;
        }

        public void setState(State state) {
            this.state = state;
        }

        public State getState() {
            return state;
        }

        private boolean hasPicParams() {
            return picParams != null;
        }

        public List<PicParam> getPicParams() {
            return picParams;
        }

        /**
         * Called with the upload results and requires a non-empty list, or the assertion fails.
         * The serialized content keeps the original text but swaps the pictures for the uploaded
         * URL, width and height, so the sent feed points at the uploaded copies.
         */
        public void setPicParams(List<PicParam> picParams) {
            Assert.assertTrue(picParams != null && !picParams.isEmpty());

            this.picParams = picParams;

            // 根据上传后的图片信息更新发表参数的内容
            List<PicInfo> pics = new ArrayList<PicInfo>();
            for (int i = 0; i < picParams.size(); i++) {
                pics.add(new PicInfo(picParams.get(i).getUrl(), picParams.get(i).getWidth(), picParams.get(i).getHeight()));
            }
            FeedRichContentParcel content = new FeedRichContentParcel(parcel.getFeedContent().getContent(), pics);
            feedParam.content = content.serialize();
        }

        public Param getFeedParam() {
            return feedParam;
        }

        /**
         * Called with the server's reply and asserts that it carries a feed id and a positive root
         * id. It then writes the uploaded pictures, feed id and root id back into the parcel, so
         * the parcel passed to onTaskSuccess matches what was published.
         */
        public void setFeedParam(Param feedParam_) {
            Assert.assertTrue(feedParam_ != null);
            Assert.assertTrue(!TextUtils.isEmpty(feedParam_.feedId));
            Assert.assertTrue(feedParam_.rootId != null && feedParam_.rootId > 0);

            this.feedParam = feedParam_;

            if (picParams != null) {
                // 根据上传了要用的图片更新parcel的图片信息
                List<PicInfo> pics = new ArrayList<PicInfo>();
                for (int i = 0; i < picParams.size(); i++) {
                    pics.add(new PicInfo(picParams.get(i).getUrl(), picParams.get(i).getWidth(), picParams.get(i).getHeight()));
                }

                parcel.getFeedContent().setPicInfos(pics);
            }

            // 把feed id和root id更新到parcel中
            parcel.setFeedId(feedParam_.feedId);
            parcel.setRootId(feedParam_.rootId);
        }

        public void start() {
            if (!hasPicParams()) {
                startPublishText();
            } else {
                startPublishPics();
            }
        }

        private void startPublishPics() {
            setState(State.PUB_PICS);

            if (picsHelper == null) {
                picsHelper = new UploadPicsHelper(appId, sourceId);
            }

            // Upload success moves on to sending the text. Upload failure ends the task with state
            // still PUB_PICS.
            picsHelper.upload(getPicParams(), new UploadPicsHelper.Listener() {
                @Override
                public void onUploadPercent(int uploaded, int total, List<?> userDatas) {
                    // Maps uploads onto 0–100 and reserves one extra slot for the text step. With
                    // total 3, uploaded 0 gives 100/4 = 25 and uploaded 3 gives 400/4 = 100, using
                    // integer division.
                    reportProgress((uploaded + 1) * 100 / (total + 1));
                }

                @Override
                public void onUploadSuccess(List<PicParam> list, List<?> userDatas) {
                    setPicParams(list);
                    startPublishText();
                }

                @Override
                public void onUploadFailed(int ret, String msg, List<?> userDatas) {
                    onFailure(ret, msg);
                }

                public void onUploadPending(int requestSeq, List<?> userDatas) {
                }
            });
        }

        private void reportProgress(int percent) {
            getListener().onProgress(percent, parcel, content);
        }

        /**
         * All three terminal callbacks notify the listener first and then call onTaskFinished,
         * which clears currentTask and starts the next queued task. The listener therefore sees
         * the finished task before the next one begins.
         */
        final void onSuccess() {
            getListener().onTaskSuccess(parcel, content);
            onTaskFinished();
        }

        final void onFailure(Integer ret, String msg) {
            getListener().onTaskFailed(state, ret, msg, parcel, content);
            onTaskFinished();
        }

        final void onCancel() {
            getListener().onTaskCancelled(parcel, content);
            onTaskFinished();
        }

        final void startPublishText() {
            setState(State.PUB_TEXT);

            if (feedProxy == null) {
                feedProxy = new SendFeedProxy();
            }

            // Progress jumps to 100 as soon as sending starts, before the server replies.
            reportProgress(100);

            // On success the reply's parameters are stored before onSuccess, so the listener gets
            // the updated parcel. On error the task fails with state PUB_TEXT.
            feedProxy.send(new SendFeedProxy.SendFeedCallback() {
                @Override
                public void onSucc(RspParam rspParam) {
                    setFeedParam(rspParam.getParam());
                    onSuccess();
                }

                @Override
                public void onError(Context conext, int responseCode, String msg) {
                    onFailure(responseCode, msg);
                }
            }, getFeedParam());
        }
    }

    /**
     * A FIFO queue that the first addTask creates. currentTask is non-null only while a task is
     * uploading or sending.
     */
    private List<FeedTask> pendingTasks;
    private FeedTask currentTask;

    private int appId;
    private int sourceId;

    private Listener listener;
    private ListenerAdapter defaultListener = new ListenerAdapter();

    private UploadPicsHelper picsHelper;
    private SendFeedProxy feedProxy;

    private static long nextTaskId = 0;

    public PubFeedWorker(int appId_, int sourceId_) {
        appId = appId_;
        sourceId = sourceId_;
    }

    /**
     * Returns null rather than an empty list when the content has no pictures, so hasPicParams
     * treats that feed as text-only. Each picture URL is reduced to a path by extractUriPath
     * before upload.
     */
    private static List<PicParam> buildPicParams(FeedItemParcel parcel) {
        List<PicParam> ret = null;

        FeedRichContentParcel content = parcel.getFeedContent();
        if (content.getPicInfos() != null && !content.getPicInfos().isEmpty()) {
            ret = new ArrayList<PicParam>();
            final List<PicInfo> pics = content.getPicInfos();
            for (int i = 0; i < pics.size(); i++) {
                ret.add(new PicParam(PreviewImageActivity.extractUriPath(pics.get(i).getUrl()), true));
            }
        }

        return ret;
    }

    /**
     * rootId is taken from the parcel here. After a successful send, setFeedParam overwrites the
     * parcel's feed id and root id with the server's values.
     */
    private static Param buildFeedParam(FeedItemParcel parcel, int feedType) {
        return new Param(
                parcel.getSenderId(),
                parcel.getAreaId(),
                feedType,
                parcel.getFeedFlag(),
                parcel.getFeedContent().serialize(),
                parcel.getUserSybInfo().getNickName(),
                parcel.getExtFlag(),
                parcel.getUserSybInfo().getFaceUrl(),
                null,
                parcel.getRootId()
        );
    }

    /**
     * Returns false and queues nothing for a null parcel or one without content. Otherwise the
     * task is appended and started at once if the worker is idle. If the worker is busy, the task
     * waits until the current one finishes.
     */
    public boolean addTask(FeedItemParcel task, int feedType) {
        boolean ret = false;
        if (task != null && task.getFeedContent() != null) {
            if (pendingTasks == null) {
                pendingTasks = new LinkedList<FeedTask>();
            }

            pendingTasks.add(new FeedTask(task, feedType));
            runNextTask();

            ret = true;
        }

        return ret;
    }

    /**
     * Only the step in progress is cancelled on its helper. Any task in currentTask has already
     * left PENDING, so the matching helper exists. onCancel then frees the worker and starts the
     * next queued task; queued tasks are kept.
     */
    public void cancel() {
        if (currentTask != null) {
            if (currentTask.getState() == State.PUB_PICS) {
                picsHelper.cancel();
            } else if (currentTask.getState() == State.PUB_TEXT) {
                feedProxy.cancel();
            }
            currentTask.onCancel();
        }
    }

    private void onTaskFinished() {
        currentTask = null;
        runNextTask();
    }

    /**
     * The cast selects the Listener overload. Without it, this call would resolve to itself and
     * recurse.
     */
    public void setListener(ListenerAdapter listener) {
        setListener((Listener) listener);
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Never returns null, so task callbacks can call the listener without checking.
     */
    public Listener getListener() {
        return this.listener == null ? defaultListener : this.listener;
    }

    /**
     * Takes the head of the queue only when idle. pendingTasks is non-null here because every path
     * into this method runs after addTask has created it.
     */
    private void runNextTask() {
        if (pendingTasks.isEmpty()) {
            log("no more task need to do");
        } else if (currentTask != null) {
            log("worker is busy");
        } else {
            log("worker begin to do task");

            currentTask = pendingTasks.get(0);
            pendingTasks.remove(0);

            currentTask.start();
        }
    }

    private void log(String msg) {
        ALog.debug("nibbleswan|PubFeedWorker", String.format("%s", msg));
    }
}
