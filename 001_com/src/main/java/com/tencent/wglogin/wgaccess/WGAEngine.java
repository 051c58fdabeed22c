/*
 * Queues request tasks and sends them over a channel, then tracks each sent package until the
 * channel answers. send posts work to a main-looper handler. trySend either sends the item at once
 * or, while no license has been prepared, parks it in waitList with a 30-second timer.
 * onChannelPrepared stores the license and flushes waitList, while onChannelNotPrepared moves
 * in-flight requests that still pass auth back to waitList and fails the rest. Channel callbacks
 * find the item that sent a package through pendingRequests, so each package is answered once and
 * late answers are only logged.
 */
package com.tencent.wglogin.wgaccess;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.wglogin.connect.Channel;
import com.tencent.wglogin.connect.OnResponseListener;
import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;
import com.tencent.wglogin.connect.WGConnectError;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.wgauth.WGLicense;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class WGAEngine {

    private final static ALog.ALogger logger = new ALog.ALogger("WGAccess", "WGAEngine");
    /**
     * Maps each sent package to its item. An entry is added just before the channel send and
     * removed by the first response or error, or all at once by onAuthCleared.
     */
    private final Map<RequestPackage, RequestItem> pendingRequests = new HashMap<>();
    /**
     * Items parked until the channel is prepared, each with its own timeout message;
     * sendWaitingRequests swaps in an empty list before iterating the old one.
     */
    private List<RequestItem> waitList = new LinkedList<>();
    private Channel channel;
    private Context context;
    private InjectHandler injectHandler;
    private Handler handler;
    /**
     * Wait limit for parked items: 30 * 1000 = 30000 ms.
     */
    private int timeoutMs = 30 * 1000;
    private WGLicense license;
    /**
     * Set by onChannelPrepared and cleared by onChannelNotPrepared; trySend reads it to decide
     * whether to send or park.
     */
    private boolean channelPrepared = false;
    /**
     * Shared by every send. removePending returning null means the package was already answered or
     * dropped by onAuthCleared, so the callback is ignored.
     */
    private OnResponseListener responseListener = new OnResponseListener() {

        @Override
        public void onResponse(RequestPackage requestPackage, ResponsePackage responsePackage) {
            RequestItem request = removePending(requestPackage);
            if (request == null) {
                logger.warn("channel onResponse: a closed request: " + requestPackage);
            } else {
                handleResponseSuccess(request, responsePackage);
            }
        }

        @Override
        public void onError(RequestPackage requestPackage, WGConnectError error) {
            RequestItem request = removePending(requestPackage);
            if (request == null) {
                logger.warn("channel onError: a closed request: " + requestPackage);
            } else {
                // Channel error codes go through WGAError.Type.fromCode; a code it does not list
                // becomes UNKNOWN.
                handleResponseError(request, WGAError.Type.fromCode(error.getCode()));
            }
        }
    };

    WGAEngine(Context context, Channel channel) {
        this.context = context;
        this.channel = channel;
        CachedFuture.init(context);
        // Bound to the main looper, so the work posted by send and the wait timeouts run on the
        // main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message code 100 marks a wait timeout whose obj is the parked item.
                    case 100:
                        onWaitTimeout((RequestItem) msg.obj);
                        break;
                }
            }
        };
        logger.info("WGAEngine 初始化");
    }

    /**
     * 请求被投递到主线程队列中处理，所以上层不需要做同步
     * @param engineTask 任务
     */
    public void send(final EngineTask engineTask) {
        // The item is created on the caller's thread, but the decision to send or park runs later
        // on the handler thread.
        final RequestItem item = new RequestItem(engineTask);
        handler.post(new Runnable() {
            @Override
            public void run() {
                trySend(item);
            }
        });
    }

    private void trySend(RequestItem item) {
        try {
            if (!isChannelPrepared2()) {
                logger.error("trySend item = "+item+" !isChannelPrepared() Channel已经关闭");
                addToWaitList(item);
                scheduleTimeout(item);
                return;
            }
            sendOutRequest(item);
        } catch (Exception e) {
            logger.warn(e.getMessage());
        }
    }

    /**
     * Finds this process among the running app processes by pid, for log lines. If the list is
     * null or has no match, it returns a placeholder named "Empty" with pid -1.
     */
    public ActivityManager.RunningAppProcessInfo getCurrentProcessInfo() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo("Empty", -1, null);
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo it : processList) {
                if (it.pid == pid) {
                    info = it;
                    break;
                }
            }
        }
        return info;
    }

    /**
     * The license is stored before the flush, so the getUuid and getAuthType calls in
     * sendWaitingRequests see the new login.
     */
    void onChannelPrepared(WGLicense license) {
        this.license = license;
        logger.info("notifyChannelPrepared,proc="+getCurrentProcessInfo().processName + " authType=" + getAuthType() + ", uuid=" + getUuid()+" license="+license);
        channelPrepared = true;
        sendWaitingRequests();
    }

    void onChannelNotPrepared() {
        channelPrepared = false;
        logger.info("notifyChannelNotPrepared,proc="+getCurrentProcessInfo().processName + " authType=" + getAuthType() + ", uuid=" + getUuid());
        onAuthCleared();
    }

    /**
     * 登录态被清理了，对于正在等待下发的请求需要进行一次筛选。
     */
    private void onAuthCleared() {
        // An in-flight request whose stored key and auth type tryAuth accepts goes back to
        // waitList with a new timer; any other is failed with AUTH_CLEARED. The map is then
        // cleared, so later channel answers for these packages are logged and dropped.
        for (Map.Entry<RequestPackage, RequestItem> entry : pendingRequests.entrySet()) {
            RequestItem item = entry.getValue();
            EngineTask task = item.task;
            if (task.tryAuth(item.key, item.authType)) {
                // 如果请求可能需要重试，就把它保存起来（放到waitList中），等待鉴权成功时发送
                logger.error("onAuthCleared, store the request maybe need retry: " + task);
                addToWaitList(item);
                scheduleTimeout(item);
            } else {
                item.fail(WGAError.Type.AUTH_CLEARED);
            }
        }
        pendingRequests.clear();
    }

    public boolean isChannelPrepared2() {
        return channelPrepared;
    }

    private void addToWaitList(RequestItem item) {
        waitList.add(item);
    }

    Channel getChannel() {
        return channel;
    }

    InjectHandler getInjectHandler() {
        return injectHandler;
    }

    /**
     * 将排队的请求重新开始
     */
    private void sendWaitingRequests() {
        logger.verbose("sendRequestsInWaitList: queue size=" + waitList.size());
        // Removing every code-100 timer at once is correct here because each parked item below is
        // sent, failed or skipped, so none stays waiting.
        cancelTimeouts();
        List<RequestItem> requests = waitList;
        waitList = new LinkedList<>();
        for (RequestItem item : requests) {
            // Items flagged authRequired are skipped without any callback.
            if (item.authRequired) {
                logger.info("request already canceled: "+item);
                continue;
            }
            // A retryable item is sent only if its original key and auth type match the new uuid
            // and auth type. For example, a request queued under uuid A fails with DISCARD_RETRY
            // after a login as uuid B.
            if (item.retryable) {
                if (!item.task.tryAuthPair(item.key, item.authType, getUuid(), getAuthType())) {
                    item.fail(WGAError.Type.DISCARD_RETRY);
                    continue;
                }
                logger.warn("sendRequestsInWaitList: send previous retry request: " + item.task);
            }
            sendOutRequest(item);
        }
    }

    private void sendOutRequest(RequestItem item) {
        // A null package, which WGAFuture returns for a canceled task, is reported as UNKNOWN
        // instead of being sent.
        RequestPackage requestPkg = item.task.createRequest(getLicense());
        logger.info("sendOutRequest: requestPkg="+requestPkg);
        if (requestPkg == null) {
            logger.error("buildRequestPackage return null package: task=" + item.task);
            handleResponseError(item, WGAError.Type.UNKNOWN);
        } else {
            if (requestPkg.getBody() == null) {
                logger.warn("getRequestBody returned null, task=" + item.task);
            }
            logger.info("sendOutRequest: getCommand="+requestPkg.getCommand() + " getSubcmd="+requestPkg.getSubcmd());
            // The item is registered before sendRequest, so a callback that arrives during the
            // send still finds it.
            putPending(requestPkg, item);
            getChannel().sendRequest(requestPkg, responseListener);
            // The optional inject handler only observes traffic and is told after each send.
            if (getInjectHandler() != null) {
                getInjectHandler().onRequestSent(requestPkg);
            }
        }
    }

    /**
     * 为请求设置超时，超时后直接回调Error
     *
     * @param request 请求
     */
    private void scheduleTimeout(RequestItem request) {
        Message msg = handler.obtainMessage(100, request);
        handler.sendMessageDelayed(msg, timeoutMs);
    }

    private void cancelTimeouts() {
        handler.removeMessages(100);
    }

    /**
     * Fails the item only while it is still parked. An item already flushed is not in waitList, so
     * remove returns false and nothing happens.
     */
    private void onWaitTimeout(RequestItem item) {
        // 需要检查一下，如果已经不在list中就不用再回调了
        if (waitList.remove(item)) {
            item.fail(WGAError.Type.WAIT_CHANNEL_TIMEOUT);
        }
    }

    public WGLicense getLicense() {
        return license;
    }

    /**
     * Without a license these return "" and null; they are the current key and auth type passed to
     * tryAuthPair.
     */
    private String getUuid() {
        return (license == null ? "" : license.getUuid());
    }

    private SsoAuthType getAuthType() {
        return (license == null ? null : license.getAuthType());
    }

    private void putPending(RequestPackage request, RequestItem task) {
        pendingRequests.put(request, task);
    }

    private RequestItem removePending(RequestPackage request) {
        return pendingRequests.remove(request);
    }

    /**
     * Fails the item first, then tells the inject handler if one is set; handleResponseSuccess
     * follows the same order.
     */
    private void handleResponseError(RequestItem request, WGAError.Type error) {
        logger.error("handleResponseError: requestPkg="+request.getRequestPackage() +", error=" + error);
        request.fail(error);
        if (getInjectHandler() != null) {
            getInjectHandler().onResponseError(request.getRequestPackage(), error);
        }
    }

    private void handleResponseSuccess(RequestItem request, ResponsePackage responsePackage) {
        logger.verbose("handleResponseSuccess: " + responsePackage);
        request.succeed(responsePackage);
        if (getInjectHandler() != null) {
            getInjectHandler().onResponseSuccess(request.getRequestPackage(), responsePackage);
        }
    }
}
