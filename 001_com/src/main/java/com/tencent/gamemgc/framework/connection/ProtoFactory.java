package com.tencent.gamemgc.framework.connection;

import java.io.IOException;
import java.util.List;

/**
 * 连接用到的各协议：授权、登录、注销、心跳、查询服务器列表
 */
public interface ProtoFactory {

    AuthorityProto getAuthorityProto();

    ConnectProto getConnectProto();

    DisconnectProto getDisconnectProto();

    HeartbeatProto getHeartbeatProto();

    QueryHostProto getQueryHostProto();

    /**
     * 一个待发送的请求：命令字、子命令字和请求包体
     */
    class ProtoRequest {
        public final int command;
        public final int subCommand;
        public final byte[] data;

        public ProtoRequest(int command, int subCommand, byte[] data) {
            this.command = command;
            this.subCommand = subCommand;
            this.data = data;
        }
    }

    /**
     * 授权的结果：身份、票据和可用的服务器
     */
    class AuthorityResult {
        public SSOAuthType authType;
        public AuthStatus status;
        public String message;
        public String uuid;
        public String qtOpenId;
        public byte[] qtAuth;
        public byte[] qtToken;
        public String qtAccessToken;
        public int expiresSec;
        public List<NetworkAddress> hostList;
    }

    interface AuthorityProto {
        /**
         * 游客授权
         */
        ProtoRequest buildRequest();

        ProtoRequest buildTokenRequest(String openId, byte[] authToken, long public_appid, int areaId, int stType);

        ProtoRequest buildQQRequest(String openId, String access_token, long public_appid, int areaId, int stType);

        AuthorityResult parseResult(byte[] respBytes) throws IOException;
    }

    interface ConnectProto {
        ProtoRequest buildRequest(String uuid, String qtOpenId, byte[] qtToken);

        /**
         * @return 0 为成功
         */
        int parseResponse(byte[] respBytes) throws IOException;
    }

    interface DisconnectProto {
        ProtoRequest buildRequest(String uuid, String qtOpenId, byte[] qtToken);

        int parseResponse(byte[] respBytes) throws IOException;
    }

    interface HeartbeatProto {
        ProtoRequest buildRequest();

        int parseResponse(byte[] respBytes) throws IOException;
    }

    interface QueryHostProto {
        ProtoRequest buildRequest(int areaId);

        List<NetworkAddress> parseHosts(byte[] respBytes) throws IOException;
    }
}
