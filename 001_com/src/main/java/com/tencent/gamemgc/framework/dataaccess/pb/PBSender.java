/*
 * Holds protobuf requests in a queue until the app context has a complete, logged-in identity,
 * then sends them through the shared NetworkEngine. Each sent request is tracked until its
 * response, its timeout or a connection close. Requests enter pendingQueue; startSendRequests
 * drains it, and each accepted send moves the request into waitList, which also keeps the
 * connection monitor registered. When the connection closes, requests with retry flags go back
 * into pendingQueue marked needRetry and are resent only if the login state matches what their
 * flags require. A handler on the main looper fails the head of pendingQueue once it has waited
 * timeoutMillis.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactory;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.connection.ConnectionMonitor;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PBSender<PARAM> {
    static final ALog.ALogger logger = new ALog.ALogger("DataAccess", "PBSender");
    private ConnectionMonitor connectionMonitor;
    /**
     * Requests not yet sent, in arrival order. checkTimeout compares peek with poll in case
     * another caller takes the head between the two calls.
     */
    private Queue<PBRequest<PARAM>> pendingQueue = new LinkedBlockingQueue();
    /**
     * Requests sent and awaiting a reply. addToWaitList fills it; the response handler and
     * onConnectionClosed empty it.
     */
    private List<PBRequest<PARAM>> waitList = new LinkedList();
    /**
     * Identity snapshot, refreshed each time the queue is drained and handed to every listener
     * that builds request bytes.
     */
    private LoginState loginState;
    /**
     * Serves both as the network timeout for each send and as the longest time a request may wait
     * in the queue.
     */
    private int timeoutMillis = 20000;
    /**
     * Delayed messages posted here are handled on the main looper; message code 0 marks the
     * timeout check.
     */
    private Handler handler = new SenderTimeoutHandler(this, Looper.getMainLooper());

    private ConnectionMonitor.OnConnectionMonitorListener connectionListener = new SenderConnectionListener(this);

    /**
     * A value of zero or less still gives 20000 ms for network sends, but scheduleTimeoutCheck and
     * checkTimeout use the value exactly as set.
     */
    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public PBRequest<PARAM> send(int command, int subCommand, PARAM[] params, OnPBSenderListener<PARAM> onPbSenderListener) {
        // Returns the same object that was queued, with default flags, so only retryReopen is set.
        PBRequest pbRequest = newRequest(command, subCommand, params);
        sendRequest(pbRequest, onPbSenderListener);
        return pbRequest;
    }

    public void sendRequest(PBRequest<PARAM> pbRequest, OnPBSenderListener<PARAM> onPbSenderListener) {
        logger.info("in sendRequest: request=" + pbRequest);
        pbRequest.listener = onPbSenderListener;

        // Stamped before queuing so checkTimeout can measure the wait; onConnectionClosed stamps
        // it again for resends.
        pbRequest.enqueueTime = System.currentTimeMillis();
        enqueue(pbRequest);

        // Passing true posts a timeout check if the context is not ready yet.
        checkForSend(true);
    }

    public static <PARAM> PBRequest<PARAM> newRequest(int command, int subCommand, PARAM[] params) {
        return new PBRequest(command, subCommand, params);
    }

    /**
     * With a full logged-in identity the whole queue is sent now. Otherwise the connection is
     * brought up and, if requested, a timeout check is posted.
     */
    private void checkForSend(boolean scheduleTimeoutCheck) {
        boolean isReady = isReady();
        logger.info("checkForSend: isReady=" + isReady + ", uuid=" + MGCContext.current().getUuid());
        if (isReady) {
            startSendRequests();
        } else {
            standByConnection();
            if (scheduleTimeoutCheck) {
                scheduleTimeoutCheck();
            }
        }
    }

    private void startSendRequests() {
        // Any posted timeout check is dropped, because the queue is being drained now.
        cancelTimeoutCheck();
        // One snapshot serves the whole batch. It throws IllegalStateException if an identity
        // field has become null since isReady.
        loadLoginState();
        logger.info("startSendRequests: queue size=" + this.pendingQueue.size() + ", loginState=" + this.loginState);
        PBRequest request;
        // A plain request is sent at once; a requeued one is first tested against its retry flags.
        while ((request = this.pendingQueue.poll()) != null) {
            if (!request.needRetry) {
                sendRequestInner(request);
            } else {
                // "Bound" means an auth type is set and it is not Tourist.
                boolean isBoundCurrently = (this.loginState.getAuthType() != null) && (this.loginState.getAuthType() != SSOAuthType.Tourist);
                logger.info("startSendRequests: previous retry request: isBoundWhenClose=" + request.boundWhenClose + ", isBoundCurrently=" + isBoundCurrently + ", retryWhenBound=" + request.retryWhenBound + ", retryWhenUnbound=" + request.retryWhenUnbound + ", retryReopen=" + request.retryReopen + ", uuidWhenClose=" + request.uuidWhenClose + ", currentUUid=" + this.loginState.getUuid() + ", request=" + request);
                // Resend when any one holds: retryWhenBound and the user went from unbound at
                // close to bound now; retryWhenUnbound and the reverse change; or retryReopen and
                // the uuid at close equals the current uuid. Example: a request closed as Tourist
                // with uuid U and only retryReopen set is resent while the uuid is still U, and
                // abandoned otherwise.
                if (((request.retryWhenBound) && (!request.boundWhenClose) && (isBoundCurrently)) || ((request.retryWhenUnbound) && (request.boundWhenClose) && (!isBoundCurrently)) || ((request.retryReopen) && (request.uuidWhenClose != null) && (request.uuidWhenClose.equals(this.loginState.getUuid())))) {
                    logger.warn("startSendRequests: send previous retry request, request=" + request);
                    sendRequestInner(request);
                } else if (request.listener != null) {
                    // Without a listener, an abandoned retry is dropped with no report.
                    request.listener.onError(request, ErrorFactoryPb.RETRY_ABANDONED);
                }
            }
        }
    }

    private void sendRequestInner(PBRequest<PARAM> pbRequest) {
        int command = pbRequest.command;
        int subCommand = pbRequest.subCommand;
        // The listener builds the bytes from the current snapshot; a null result is only logged
        // and is still passed to the engine.
        byte[] requestData = pbRequest.listener.onBuildRequest(pbRequest, this.loginState);
        if (requestData == null) {
            logger.warn("onBuildRequestData returned null!");
        }

        logger.info("sendRequestInner: request=" + pbRequest);

        int timeoutMillis = this.timeoutMillis > 0 ? this.timeoutMillis : 20000;
        // A result of -1 fails the request at once with SEND_FAILED, and it never enters waitList.
        // Any other result puts it in waitList to await its ResponseHandler.
        if (NetworkEngine.shareEngine().sendRequest(command, subCommand, requestData, new ResponseHandler(pbRequest), timeoutMillis) == -1) {
            if (pbRequest.listener != null) {
                pbRequest.listener.onError(pbRequest, ErrorFactoryPb.SEND_FAILED);
            }
        } else {
            addToWaitList(pbRequest);
        }
    }

    private void standByConnection() {
        logger.info("stand by connection");

        // The listener is registered before the context is asked to connect.
        openConnection();
        MGCContext.current().connect();
    }

    private void openConnection() {
        // The monitor is taken from the context on first use and then reused.
        if (this.connectionMonitor == null) {
            this.connectionMonitor = MGCContext.current().getConnectionMonitor();
        }

        // The isRegistered guard means repeated calls register at most once.
        if (!this.connectionMonitor.isRegistered()) {
            this.connectionMonitor.register(this.connectionListener);
        }
    }

    private void closeConnection() {
        if ((this.connectionMonitor != null) && (this.connectionMonitor.isRegistered()))
            this.connectionMonitor.unregister();
    }

    private void scheduleTimeoutCheck() {
        // Code 0 is the only message used, so cancelTimeoutCheck removes every pending check at
        // once.
        this.handler.sendEmptyMessageDelayed(0, this.timeoutMillis);
    }

    private void cancelTimeoutCheck() {
        this.handler.removeMessages(0);
    }

    /**
     * Fails only the queue head, and only once it has waited at least timeoutMillis. Example: with
     * 20000 ms, a head queued 25000 ms ago gets TIMEOUT, while one queued 5000 ms ago stays. No
     * follow-up check is posted after a head fails.
     */
    final void checkTimeout() {
        PBRequest head = this.pendingQueue.peek();
        if (head == null) {
            return;
        }

        if (System.currentTimeMillis() - head.enqueueTime >= this.timeoutMillis) {
            PBRequest head2 = this.pendingQueue.poll();
            // If another caller took the head between peek and poll, the request actually polled
            // gets a new timestamp, goes back to the tail, and a new check is posted.
            if (head2 == head) {
                head.listener.onError(head, ErrorFactory.TIMEOUT);
            } else if (head2 != null) {
                logger.warn("some thread already polled the original queue head !");
                head2.enqueueTime = System.currentTimeMillis();
                this.pendingQueue.offer(head2);
                scheduleTimeoutCheck();
            }
        }
    }

    private void loadLoginState() {
        String uuid = MGCContext.current().getUuid();
        String openid = MGCContext.current().getOpenid();
        SSOAuthType authtype = MGCContext.current().getAuthType();
        String ssoIdentity = MGCContext.current().getSsoIdentity();
        // Runs only from startSendRequests after isReady passed, so a null here is treated as an
        // illegal state rather than as a reason to wait.
        if ((uuid == null) || (openid == null) || (authtype == null) || (ssoIdentity == null)) {
            throw new IllegalStateException("connection opened, but the identity is null: uuid=" + uuid + ", openid=" + openid + ", authType=" + authtype + ", ssoIdentity=" + ssoIdentity);
        }
        this.loginState = new LoginState(uuid, openid, authtype, ssoIdentity);
    }

    private boolean isReady() {
        String uuid = MGCContext.current().getUuid();
        String openid = MGCContext.current().getOpenid();
        SSOAuthType authtype = MGCContext.current().getAuthType();
        String ssoIdentity = MGCContext.current().getSsoIdentity();
        boolean isLoginSucc = MGCContext.current().isLoginSucc();

        // Ready requires all four identity values and a successful login.
        return (uuid != null) && (openid != null) && (authtype != null) && (ssoIdentity != null) && (isLoginSucc);
    }

    private void enqueue(PBRequest<PARAM> request) {
        this.pendingQueue.offer(request);
    }

    /**
     * Passing false means this path posts no new timeout check.
     */
    final void onConnectionOpened() {
        logger.info("handleConnectionOpened, authType=" + this.connectionMonitor.getAuthType() + ", uuid=" + this.connectionMonitor.getAuthId());

        checkForSend(false);
    }

    final void onConnectionClosed() {
        logger.info("handleConnectionClosed, authType=" + this.connectionMonitor.getAuthType() + ", uuid=" + this.connectionMonitor.getAuthId());

        // Each in-flight request is either requeued for retry or failed with CONNECTION_CLOSED.
        // For a retry, the uuid at close, the bound state and a fresh enqueue time are recorded
        // for the resend test in startSendRequests.
        for (int i = 0; i < this.waitList.size(); i++) {
            PBRequest request = this.waitList.get(i);

            if ((request.retryWhenBound) || (request.retryWhenUnbound) || (request.retryReopen)) {
                logger.info("handleConnectionClosed, request need retry, retryWhenBound=" + request.retryWhenBound + ", retryWhenUnbound=" + request.retryWhenUnbound + ", retryReopen=" + request.retryReopen + ", request=" + request);
                request.needRetry = true;
                request.uuidWhenClose = this.connectionMonitor.getAuthId();
                request.enqueueTime = System.currentTimeMillis();
                request.boundWhenClose = ((this.connectionMonitor.getAuthType() != null) && (this.connectionMonitor.getAuthType() != SSOAuthType.Tourist));

                enqueue(request);
                // One timeout check is posted for each requeued request.
                scheduleTimeoutCheck();
            } else if (request.listener != null) {
                request.listener.onError(request, ErrorFactoryPb.CONNECTION_CLOSED);
            }
        }
        // Cleared after the loop, so requeued requests are no longer counted as in flight until
        // they are resent.
        this.waitList.clear();
        // With nothing queued the monitor is unregistered. Otherwise a send is attempted, which
        // reconnects if the identity is not ready.
        if (this.pendingQueue.size() == 0)
            closeConnection();
        else
            checkForSend(false);
    }

    private void addToWaitList(PBRequest<PARAM> request) {
        // Each accepted send keeps the monitor registered, so a close can still be seen while
        // replies are pending.
        openConnection();
        this.waitList.add(request);
    }

    private boolean removeFromWaitList(PBRequest<PARAM> request) {
        boolean success = this.waitList.remove(request);
        // The monitor is released once both collections are empty, even when the remove itself
        // found nothing.
        if ((this.waitList.size() == 0) && (this.pendingQueue.size() == 0)) {
            closeConnection();
        }
        // False means the request was already settled, for example cleared by onConnectionClosed.
        // Callers then skip the listener, so each request is reported at most once from here.
        if (!success) {
            logger.warn("removeFromWaitList: already transact request=" + request);
        }
        return success;
    }

    private class ResponseHandler implements MessageHandler {
        private PBRequest request;

        public ResponseHandler(PBRequest pbRequest) {
            this.request = pbRequest;
        }

        public boolean match(int cmd, int subcmd, int uin) {
            return false;
        }

        public void onMessage(Request request, Message response) {
            PBSender.logger.info("onMessage: request=" + this.request);

            // Branches are checked in order: canceled, access denied, empty payload, then success.
            // In every branch the request leaves waitList, and the listener is called only when
            // that removal succeeded.
            if (this.request.canceled) {
                PBSender.logger.info("onMessage: Ignore canceled request response");
                PBSender.this.removeFromWaitList(this.request);
            } else if (response.isAccessDenied()) {
                PBSender.logger.error("access denied: request=" + this.request);
                if ((PBSender.this.removeFromWaitList(this.request)) && (this.request.listener != null))
                    this.request.listener.onError(this.request, ErrorFactoryPb.ACCESS_DENIED);
            } else if ((response.payload == null) || (response.payload.length == 0)) {
                PBSender.logger.error("server return empty data: " + response.payload + ", request=" + this.request);
                if ((PBSender.this.removeFromWaitList(this.request)) && (this.request.listener != null))
                    this.request.listener.onError(this.request, ErrorFactoryPb.EMPTY_RESPONSE);
            } else {
                if ((PBSender.this.removeFromWaitList(this.request)) && (this.request.listener != null))
                    this.request.listener.onResponse(this.request, response.payload);
            }
        }

        public void onTimeout(Request request) {
            PBSender.logger.error("onTimeout: request=" + this.request);

            // A canceled request is removed without any report. Otherwise TIMEOUT is reported only
            // if this call removed the request from waitList.
            if (this.request.canceled) {
                PBSender.logger.warn("onTimeout: Ignore canceled request timeout");
                PBSender.this.removeFromWaitList(this.request);
            } else if ((PBSender.this.removeFromWaitList(this.request)) && (this.request.listener != null))
                this.request.listener.onError(this.request, ErrorFactoryPb.TIMEOUT);
        }
    }

    public static abstract interface OnPBSenderListener<PARAM> {
        /**
         * Called before each network send, resends included, with the snapshot loaded for that
         * batch.
         */
        public abstract byte[] onBuildRequest(PBRequest<PARAM> paramPBRequest, PBSender<PARAM>.LoginState paramLoginState);

        public abstract void onResponse(PBRequest<PARAM> paramPBRequest, byte[] paramArrayOfByte);

        public abstract void onError(PBRequest<PARAM> paramPBRequest, BaseError paramBaseError);
    }

    /**
     * Read-only identity snapshot, built only by loadLoginState, which rejects null fields.
     */
    public class LoginState {
        private String uuid;
        private String openid;
        private SSOAuthType authType;
        private String ssoIdentity;

        private LoginState(String uuid, String openid, SSOAuthType authType, String ssoIdentity) {
            this.uuid = uuid;
            this.openid = openid;
            this.authType = authType;
            this.ssoIdentity = ssoIdentity;
        }

        public String getUuid() {
            return this.uuid;
        }

        public String getOpenid() {
            return this.openid;
        }

        public SSOAuthType getAuthType() {
            return this.authType;
        }

        public String getSsoIdentity() {
            return this.ssoIdentity;
        }

        public String toString() {
            return "LoginState{uuid=" + this.uuid + ", openid=" + this.openid + ", authType=" + this.authType + ", ssoIdentity=" + this.ssoIdentity + "}";
        }
    }
}
