package com.tencent.gamemgc.framework.connection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听专区连接的打开：register 之后，连接登录成功时 listener 收到 onConnect(0)。
 * 每个使用者取自己的 monitor（MGCContext.getConnectionMonitor()），只挂一个 listener。
 */
public class ConnectionMonitor {

    public interface OnConnectionMonitorListener {
        /**
         * @param result 0 表示连接已打开并登录
         */
        void onConnect(int result);

        void onHeartHandler(String err);
    }

    private static final List<ConnectionMonitor> registered = new CopyOnWriteArrayList<ConnectionMonitor>();

    private OnConnectionMonitorListener listener;
    private SSOAuthType authType;
    private String authId;

    public void register(OnConnectionMonitorListener listener) {
        this.listener = listener;
        if (!registered.contains(this)) {
            registered.add(this);
        }
    }

    public void unregister() {
        registered.remove(this);
        listener = null;
    }

    public boolean isRegistered() {
        return registered.contains(this);
    }

    /**
     * 最近一次连接的登录方式
     */
    public SSOAuthType getAuthType() {
        return authType;
    }

    /**
     * 最近一次连接的 uuid
     */
    public String getAuthId() {
        return authId;
    }

    /**
     * 通知所有已注册的 monitor：连接结果 result，身份 authType/authId
     */
    public static void notifyConnect(int result, SSOAuthType authType, String authId) {
        for (ConnectionMonitor monitor : registered) {
            monitor.authType = authType;
            monitor.authId = authId;
            OnConnectionMonitorListener l = monitor.listener;
            if (l != null) {
                l.onConnect(result);
            }
        }
    }
}
