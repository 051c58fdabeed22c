package com.tencent.gamemgc.framework.connection;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.qt.base.net.DefaultHandler;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;

import java.io.IOException;

/**
 * 打开专区的连接：连到设置 mgc.server.address（"host:port"，系统属性）指定的服务代理，
 * 先游客授权，再用授权得到的 uuid、openid 和票据登录；成功后在主线程回调 OnConnectListener。
 * 没有配置地址、授权或登录失败时只记日志，等着的请求由各自的超时处理。
 */
public class ConnectionManager {
    private static final ALog.ALogger logger = new ALog.ALogger("ConnectionManager");

    public interface OnConnectListener {
        void onConnected(ProtoFactory.AuthorityResult result);
    }

    private final ProtoFactory protoFactory;
    private boolean connecting;

    public ConnectionManager(ProtoFactory protoFactory) {
        this.protoFactory = protoFactory;
    }

    /**
     * 把网络引擎指向设置的服务代理地址；没有设置时返回 false
     */
    public boolean init() {
        String address = System.getProperty("mgc.server.address");
        int colon = address == null ? -1 : address.lastIndexOf(':');
        if (colon < 0) {
            logger.error("connect: no server address set (mgc.server.address)");
            return false;
        }
        NetworkEngine.shareEngine().setServer(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        return true;
    }

    public void connect(final OnConnectListener listener) {
        if (connecting) {
            return;
        }
        if (!init()) {
            return;
        }
        connecting = true;
        final ProtoFactory.AuthorityProto authorityProto = protoFactory.getAuthorityProto();
        send(authorityProto.buildRequest(), new DefaultHandler() {
            @Override
            public void onMessage(Request request, Message message) {
                ProtoFactory.AuthorityResult result = null;
                try {
                    result = authorityProto.parseResult(message.payload);
                } catch (IOException e) {
                    logger.error("authorize: " + e);
                }
                if (result == null || result.status != AuthStatus.AUTH_SUCCESS) {
                    fail("authorize failed");
                } else {
                    login(result, listener);
                }
            }

            @Override
            public void onTimeout(Request request) {
                fail("authorize timeout");
            }
        });
    }

    private void login(final ProtoFactory.AuthorityResult result, final OnConnectListener listener) {
        final ProtoFactory.ConnectProto connectProto = protoFactory.getConnectProto();
        send(connectProto.buildRequest(result.uuid, result.qtOpenId, result.qtToken), new DefaultHandler() {
            @Override
            public void onMessage(Request request, Message message) {
                int status = -1;
                try {
                    status = connectProto.parseResponse(message.payload);
                } catch (IOException e) {
                    logger.error("login: " + e);
                }
                if (status != 0) {
                    fail("login failed: " + status);
                } else {
                    connecting = false;
                    logger.info("connected: uuid=" + result.uuid);
                    listener.onConnected(result);
                }
            }

            @Override
            public void onTimeout(Request request) {
                fail("login timeout");
            }
        });
    }

    private void send(ProtoFactory.ProtoRequest request, DefaultHandler handler) {
        if (NetworkEngine.shareEngine().sendRequest(request.command, request.subCommand, request.data, handler) == -1) {
            fail("send failed");
        }
    }

    private void fail(String error) {
        connecting = false;
        logger.error("connect: " + error);
    }
}
