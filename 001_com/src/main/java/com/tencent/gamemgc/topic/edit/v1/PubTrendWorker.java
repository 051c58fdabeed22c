/*
 * Queues trend publications and runs them one at a time. publish wraps each item in a Task2,
 * appends it to the queue and calls runNextTask, which starts the head of the queue only when no
 * task is current. A task with pictures first uploads them through the shared upload helper and,
 * once that succeeds, sends the text and picture data through the shared comment proxy; a
 * text-only task goes straight to the send. notifySuccess and notifyFailure call the listener and
 * then the worker's reset, which clears the current task so the next queued one starts.
 */
package com.tencent.gamemgc.topic.edit.v1;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PicParamStructParcel;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.SinglePicInfoParcel;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.mgcproto.commentsvr.PicSizeType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class PubTrendWorker {
    /**
     * Static, so it is shared by every worker in the process: the first task gets id 0, and each
     * new Task2 takes the current value and then increments it.
     */
    private static long nextTaskId = 0L;

    /**
     * One queued publication. As an inner class it reaches the worker's shared upload helper,
     * comment proxy and reset, so its callbacks move the queue forward.
     */
    class Task2 {
        private long taskId; // 任务ID
        public TopicContext context;
        public TrendItem item; // 编辑页面传过来的item

        /**
         * Built lazily from the item's pictures, then replaced by the list the uploader returns,
         * whose url, width and height go into the request.
         */
        private List<UploadPicsHelper.PicParam> picParamList; // 图片列表

        private Listener listener;
        private ListenerAdapter _defaultListener = new ListenerAdapter();
        /**
         * Set to PUB_PICS or PUB_TEXT as each phase begins; the value it holds at failure time is
         * passed to onFailure, which tells the listener the phase that failed.
         */
        private State state;

        /**
         * 最终发表的动态
         */
        public TrendItem publishItem;
        /**
         * Request for the comment service; it is cached after the first build and replaced by the
         * server's result in applyCommentParam.
         */
        private AddCommentProxyEx.Param commentParam;

        public Task2(TopicContext context, TrendItem item) {
            this.context = context;
            this.item = item;
            this.state = State.PENDING;
            this.taskId = nextTaskId;
            ++nextTaskId;
        }

        public void setState(State state) {
            this.state = state;
        }

        public void start() {
            if (!hasPics()) {
                publishText(); // 无图片, 直接发送数据
            } else {
                uploadPics(); // 传递图片
            }
        }

        /**
         * True only for a non-null, non-empty picture list; a null list counts as no pictures.
         */
        private boolean hasPics() {
            if (item.getPicInfos() != null && !item.getPicInfos().isEmpty()) {
                return true;
            }
            return false;
        }

        /**
         * Built on the first call, with one entry per PicInfo in item order, each holding the path
         * taken from that picture's URL. Later calls return the same list, or the one stored by
         * setPicParamList.
         */
        public List<UploadPicsHelper.PicParam> getPicParamList() {
            if (picParamList == null) {
                picParamList = new ArrayList<>();
                List<PicInfo> list = item.getPicInfos();
                for (int i = 0; i < list.size(); ++i) {
                    picParamList.add(new UploadPicsHelper.PicParam(PreviewImageActivity.extractUriPath(list.get(i).getUrl()), true));
                }
            }
            return picParamList;
        }

        private void uploadPics() {
            setState(State.PUB_PICS);
            // The upload helper and the comment proxy are fields of the outer worker, so every
            // task reuses the same instance. The helper is created again for a task with another
            // context, so it always uses that context's app id and topic type.
            if (uploadHelper == null || uploadHelperContext != context) {
                uploadHelper = new UploadPicsHelper(context.getAppId(), context.getTopicType());
                uploadHelperContext = context;
            }
            uploadHelper.startUpload(getPicParamList(), new UploadPicsHelper.UploadListenerAdapter() {
                @Override
                public void onProgress(String uuid, int progress) {
                    reportProgress(progress);
                }

                @Override
                public void onFinish(String uuid, List<UploadPicsHelper.PicParam> picParams, String errDesc, int retCode) {
                    // Return code 0 means success: the uploader's list replaces the local one
                    // before publishText, so buildCommentParam sees the uploaded data. Any other
                    // code ends the task with state PUB_PICS.
                    if (retCode == 0) {
                        setPicParamList(picParams);
                        publishText(); // 图片上传完成, 发送动态内容
                    } else {
                        notifyFailure(retCode, errDesc);
                    }
                }
            });
        }

        public void setPicParamList(List<UploadPicsHelper.PicParam> list) {
            // junit Assert throws AssertionFailedError on a null or empty list, so a successful
            // upload must return at least one picture.
            Assert.assertTrue(list != null && !list.isEmpty());
            this.picParamList = list;
        }


        final void publishText() {
            setState(State.PUB_TEXT);
            if (commentProxy == null) {
                commentProxy = new AddCommentProxyEx();
            }
            // Progress jumps to 100 once all pictures are up, or at once for text-only items,
            // before the text request gets an answer.
            reportProgress(100);
            // On success the server's reply is turned into publishItem before the listener hears
            // of it; on failure the proxy's code and message are passed on.
            commentProxy.send(new AddCommentProxyEx.Listener() {
                @Override
                public void onSuccess(AddCommentProxyEx.Param result) {
                    // 根据后台返回的参数生成已发表的动态
                    applyCommentParam(result);
                    notifySuccess();
                }

                @Override
                public void onFailure(Integer errCode, String errMsg) {
                    notifyFailure(errCode, errMsg);
                }
            }, buildCommentParam());
        }

        /**
         * Built once per task. bizId is fixed at 301, content and pk type come from the item, and
         * the topic fields come from the context. Picture extras are added only when picParamList
         * is non-empty, so a text-only task sends none. With two uploaded pictures, picExtras gets
         * two entries in list order.
         */
        private AddCommentProxyEx.Param buildCommentParam() {
            if (commentParam == null) {
                commentParam = new AddCommentProxyEx.Param();
                commentParam.appId = context.getAppId();
                commentParam.bizId = 301;
                commentParam.topicId = context.getTopicId();
                commentParam.topicUuid = context.getTopicUuid();
                commentParam.content = item.getContent();
                commentParam.userId = MGCContext.getInstance().getUserId();
                commentParam.topicType = context.getTopicType();
                commentParam.topicTitle = context.getTopicTitle();
                commentParam.topicDigest = context.getTopicDigest();
                commentParam.topicPicUrl = context.getTopicPicUrl();
                commentParam.topicDetailUrl = context.getTopicDetailUrl();
                commentParam.pkType = item.getPkType();
                if (picParamList != null && !picParamList.isEmpty()) {
                    commentParam.picExtras = new ArrayList<>();
                    for (int i = 0; i < picParamList.size(); ++i) {
                        AddCommentProxyEx.PicExtra extra = new AddCommentProxyEx.PicExtra();
                        extra.url = picParamList.get(i).getUrl();
                        extra.width = picParamList.get(i).getWidth();
                        extra.height = picParamList.get(i).getHeight();
                        commentParam.picExtras.add(extra);
                    }
                }
            }
            return commentParam;
        }

        /**
         * Requires a non-null result with a non-empty trendId and a positive publishTime,
         * otherwise junit Assert throws. publishItem takes its id, time, flag and pictures from
         * the server and its UUID and content from the original item.
         */
        public void applyCommentParam(AddCommentProxyEx.Param param) {
            Assert.assertTrue(param != null);
            Assert.assertTrue(!TextUtils.isEmpty(param.trendId));
            Assert.assertTrue(param.publishTime != null && param.publishTime > 0);

            this.commentParam = param;

            // A null or non-positive join count leaves the context unchanged.
            if (param.topicJoinNum != null && param.topicJoinNum > 0) {
                context.setTopicJoinNum(param.topicJoinNum);
            }

            List<PicInfo> picInfos = null;
            List<PicParamStructParcel> structParcels = null;
            if (param.picExtras != null && !param.picExtras.isEmpty()) {
                picInfos = new ArrayList<>();
                structParcels = new ArrayList<>();
                for (int i = 0; i < param.picExtras.size(); ++i) {
                    // The arguments go in as url, height, width.
                    picInfos.add(new PicInfo(param.picExtras.get(i).url, param.picExtras.get(i).height,
                            param.picExtras.get(i).width));
                    // Each picture gets two size entries, Original and Small, each with the suffix
                    // the upload helper supplies.
                    structParcels.add(new PicParamStructParcel(param.picExtras.get(i).url, new ArrayList<SinglePicInfoParcel>() {{
                        add(new SinglePicInfoParcel(PicSizeType.Original, UploadPicsHelper.getSuffix0()));
                        add(new SinglePicInfoParcel(PicSizeType.Small, UploadPicsHelper.getSuffix320()));
                    }}, null));
                }
            }

            publishItem = new TrendItem(param.trendId, item.getTrendUUID(), param.publishTime, item.getContent(),
                    param.trendFlag, picInfos);
            publishItem.setPicParams(structParcels);

            // Only positive pk counts are set; null or zero counts are skipped.
            if (param.pkRedNum != null && param.pkRedNum > 0) {
                publishItem.setPkRedNum(param.pkRedNum);
            }
            if (param.pkBlueNum != null && param.pkBlueNum > 0) {
                publishItem.setPkBlueNum(param.pkBlueNum);
            }
        }

        /**
         * 进度显示
         */
        private void reportProgress(int value) {
            getListener().onProgress(value, item, context);
        }

        /**
         * The listener runs while this task is still current; reset then starts the next queued
         * task.
         */
        final void notifySuccess() {
            getListener().onSuccess(publishItem, item, context);
            reset();
        }

        final void notifyFailure(Integer errCode, String errMsg) {
            // Reports the phase stored in state, PUB_PICS or PUB_TEXT, then frees the worker for
            // the next task.
            getListener().onFailure(state, errCode, errMsg, item, context);
            reset();
        }

        final void notifyFinished() {
            getListener().onFinished(item, context);
            reset();
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * Falls back to the no-op adapter, so the callbacks never meet a null listener.
         */
        public Listener getListener() {
            return listener == null ? _defaultListener : listener;
        }
    }

    /**
     * FIFO queue of tasks not yet started, created by the first publish.
     */
    private List<Task2> tasks;
    private UploadPicsHelper uploadHelper;
    private TopicContext uploadHelperContext;
    private AddCommentProxyEx commentProxy;
    /**
     * The running task, or null when the worker is idle.
     */
    private Task2 task;

    /**
     * 发送事件
     * @param trendItem 具体发送消息体
     * @param listener 监听器
     * @return true, if trendItem and context are legal, then begin to send. Otherwise, don't send.
     */
    public boolean publish(TopicContext context, TrendItem trendItem, Listener listener) {
        // Null input is refused without queuing anything or calling the listener.
        if (context == null || trendItem == null) {
            return false;
        }
        if (tasks == null) {
            tasks = new LinkedList<>();
        }
        Task2 task = new Task2(context, trendItem);
        task.setListener(listener);
        tasks.add(task);
        // Starts this task now only if no other task is running; otherwise it waits its turn.
        runNextTask();
        return true;
    }

    /**
     * Called when a task finishes. Clearing the current task first is what lets runNextTask start
     * the next one.
     */
    private void reset() {
        task = null;
        runNextTask();
    }

    private void log(String msg) {
        ALog.d("nibbleswan|PubTrendWorker", String.format("%s", msg));
    }

    /**
     * Reached only from publish after the queue exists, or from reset after a task has run, so
     * tasks is non-null here. It takes the head of the queue, removes it and starts it, so tasks
     * run in publish order.
     */
    private void runNextTask() {
        if (tasks.isEmpty()) {
            log("no more task need to do");
            return;
        }
        if (task != null) {
            log("worker is busy");
            return;
        }
        log("worker begin to do task");
        task = tasks.get(0);
        tasks.remove(0);
        task.start();
    }

    /**
     * PENDING from construction until start moves the task to PUB_PICS or PUB_TEXT.
     */
    public enum State {
        PENDING,
        PUB_PICS,
        PUB_TEXT,
    }

    /**
     * 此处将发送中的事件和发送后的事件写在一起
     */
    public interface Listener {
        void onProgress(int progress, TrendItem origItem, TopicContext context);
        void onSuccess(TrendItem publishItem, TrendItem origItem, TopicContext context);
        void onFailure(State state, Integer errCode, String errMsg, TrendItem origItem, TopicContext context);
        void onFinished(TrendItem origItem, TopicContext context);
    }

    /**
     * No-op implementation. Each task uses it as its default, and callers can extend it to
     * override only the events they need.
     */
    public static class ListenerAdapter implements Listener {
        @Override
        public void onProgress(int progress, TrendItem origItem, TopicContext context) {
        }

        @Override
        public void onSuccess(TrendItem publishItem, TrendItem origItem, TopicContext context) {
        }

        @Override
        public void onFailure(State state, Integer errCode, String errMsg, TrendItem origItem, TopicContext context) {
        }

        @Override
        public void onFinished(TrendItem origItem, TopicContext context) {
        }
    }
}
