/*
 * Builds and parses the protobuf messages the connection framework exchanges with the auth server
 * and the service proxy. These cover a token request that returns an identity, tokens and proxy
 * addresses, plus a proxy login and logout, a hello exchange and a standalone host-list query.
 * Each factory getter returns a fresh helper object, and every builder serializes a Wire message
 * into a ProtoRequest tagged with a command and sub-command. The matching parsers decode the reply
 * bytes with one shared static Wire instance. The authority helper keeps state between calls: the
 * build method it ran last decides the SSO type its parseResult reports. Addresses arrive as
 * parallel int lists and are paired index by index into dotted-quad NetworkAddress entries.
 */
package com.tencent.gamemgc.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.component.ComponentContext;
import com.tencent.gamemgc.common.util.NetworkUtils;
import com.tencent.gamemgc.framework.connection.AuthStatus;
import com.tencent.gamemgc.framework.connection.NetworkAddress;
import com.tencent.gamemgc.framework.connection.ProtoFactory;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.authsvr.AccountType;
import com.tencent.mgcproto.authsvr.AuthTokenErrCode;
import com.tencent.mgcproto.authsvr.AuthTokenReq;
import com.tencent.mgcproto.authsvr.AuthTokenRsp;
import com.tencent.mgcproto.authsvr.ServiceProxyListReq;
import com.tencent.mgcproto.authsvr.ServiceProxyListRsp;
import com.tencent.mgcproto.authsvr.authsvr_cmd_types;
import com.tencent.mgcproto.authsvr.authsvr_subcmd_types;
import com.tencent.mgcproto.serviceproxy.HelloReq;
import com.tencent.mgcproto.serviceproxy.HelloRsp;
import com.tencent.mgcproto.serviceproxy.QTLoginReq;
import com.tencent.mgcproto.serviceproxy.QTLoginRsp;
import com.tencent.mgcproto.serviceproxy.QTLogoutReq;
import com.tencent.mgcproto.serviceproxy.QTLogoutRsp;
import com.tencent.mgcproto.serviceproxy.serviceproxy_cmd_types;
import com.tencent.mgcproto.serviceproxy.serviceproxy_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class MGCProtoFactory implements ProtoFactory
{
    private Context context;

    /**
     * The context is handed on to the helpers that read the device ID; the heartbeat and
     * host-query helpers take none.
     */
    public MGCProtoFactory(Context context)
    {
        this.context = context;
    }

    /**
     * Returns a new instance on each call, so two callers never share the SSO type one instance
     * remembers between building a request and parsing its reply.
     */
    @Override
    public AuthorityProto getAuthorityProto()
    {
        return new MGCAuthorityProto(context);
    }

    @Override
    public ConnectProto getConnectProto()
    {
        return new MGCConnectProto(context);
    }

    @Override
    public DisconnectProto getDisconnectProto()
    {
        return new MGCDisconnectProto(context);
    }

    @Override
    public HeartbeatProto getHeartbeatProto()
    {
        return new MGCHeartbeatProto();
    }

    @Override
    public QueryHostProto getQueryHostProto()
    {
        return new MGCQueryHostProto();
    }

    /** Converts a string to a ByteString; null stays null. */
    public static ByteString toByteString(String s)
    {
        // Encodes as UTF-8; for example "ab" becomes the two bytes 0x61 0x62.
        return (s == null) ? null : ByteString.encodeUtf8(s);
    }

    /** Converts a ByteString to a string; null stays null. */
    public static String fromByteString(ByteString bs)
    {
        return (bs == null) ? null : bs.utf8();
    }

    /**
     * 获取DeviceID, READ_PHONE_STATE权限
     */
    public static String getDeviceId(Context context)
    {
        // Stays "0" when the context is null, the permission is not granted, no telephony service
        // or ID is available, or the lookup throws.
        String deviceId = "0";
        // The permission is checked on the given context, while the telephony service below is
        // taken from ComponentContext.
        if (context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            try
            {
                TelephonyManager tm = (TelephonyManager) ComponentContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && tm.getDeviceId() != null)
                {
                    deviceId = tm.getDeviceId();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    /** Converts an IPv4 address packed lowest byte first into dotted form. */
    public static String intToIpString(int i)
    {
        // Reads the lowest byte first; for example 0x0100A8C0 gives 192.168.0.1. The unsigned
        // shift keeps the top byte within 0-255 when the int is negative, where a signed shift
        // would print a negative number.
        return (i & 0xFF) + "." + ((i >>> 8) & 0xFF) + "." + ((i >>> 16) & 0xFF) + "." + (i >>> 24);
    }

    /**
     * Shared by all nested helpers, which log under this one tag.
     */
    private static final ALog.ALogger logger = new ALog.ALogger("MGCProtoFactory");

    /**
     * One parser instance serves the parse methods of every nested helper.
     */
    private static final Wire wire = new Wire();

    /**
     * Builds the auth-token request for one of three account types and turns the reply into an
     * AuthorityResult holding identity, tokens, expiry and proxy addresses.
     */
    public static class MGCAuthorityProto implements AuthorityProto
    {
        private Context context;

        /**
         * Set by whichever build method ran last and copied into the result by parseResult; it is
         * still null if parseResult runs before any build call.
         */
        private SSOAuthType authType;

        public MGCAuthorityProto(Context context)
        {
            this.context = context;
        }

        @Override
        public ProtoRequest buildRequest()
        {
            AuthTokenReq.Builder builder = new AuthTokenReq.Builder();

            // Guest login: the device ID serves as both account name and machine code, and no
            // token is attached.
            authType = SSOAuthType.Tourist;

            String deviceId = getDeviceId(context);
            // Milliseconds divided by 1000 and cast, so the server gets whole seconds as an int.
            int curTime = (int) (System.currentTimeMillis() / 1000);
            String localIp = NetworkUtils.getIpAddress();
            logger.info("localIp:" + localIp + ", deviceId:" + deviceId + ", timestamp:" + curTime);
            // getDeviceId returns "0" rather than an empty string when it cannot read an ID, so
            // this replacement applies only when the telephony service itself reports an empty ID.
            if (TextUtils.isEmpty(deviceId))
            {
                deviceId = "000000";
            }
            builder.account_name(toByteString(deviceId));
            builder.account_type(AccountType.AccountType_Tourist.getValue());
            builder.client_type(301);
            builder.clientip(toByteString(localIp));
            builder.mcode(toByteString(deviceId));
            // Set on the builder field directly rather than through a setter method.
            builder.client_time = curTime;

            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = authsvr_cmd_types.CMD_AUTHSVR.getValue();
            int subCmd = authsvr_subcmd_types.SUBCMD_AUTH_TOKEN.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public ProtoRequest buildTokenRequest(String openId, byte[] authToken, long public_appid, int areaId, int stType)
        {
            // Sends the caller's ticket bytes in st_buf; authToken must not be null because its
            // length is read.
            authType = SSOAuthType.QQ;

            AuthTokenReq.Builder builder = new AuthTokenReq.Builder();
            builder.account_name(toByteString(openId));
            builder.account_type(AccountType.AccountType_QQ.getValue());
            builder.client_type(301);
            builder.areaid(areaId);
            builder.st_type(stType);
            builder.openappid(public_appid);
            builder.st_buf(ByteString.of(authToken, 0, authToken.length));

            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = authsvr_cmd_types.CMD_AUTHSVR.getValue();
            int subCmd = authsvr_subcmd_types.SUBCMD_AUTH_TOKEN.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public ProtoRequest buildQQRequest(String openId, String access_token, long public_appid, int areaId, int stType)
        {
            // Same request shape as buildTokenRequest, but it carries a string access_token
            // instead of ticket bytes, with its own account type and SSO type.
            authType = SSOAuthType.WX;

            AuthTokenReq.Builder builder = new AuthTokenReq.Builder();
            builder.account_name(toByteString(openId));
            builder.account_type(AccountType.AccountType_WeChat.getValue());
            builder.client_type(301);
            builder.areaid(areaId);
            builder.st_type(stType);
            builder.openappid(public_appid);
            builder.access_token(toByteString(access_token));

            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = authsvr_cmd_types.CMD_AUTHSVR.getValue();
            int subCmd = authsvr_subcmd_types.SUBCMD_AUTH_TOKEN.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public AuthorityResult parseResult(byte[] respBytes) throws IOException
        {
            // A decoding failure propagates as the declared IOException.
            AuthTokenRsp rsp = wire.parseFrom(respBytes, AuthTokenRsp.class);
            if (rsp == null)
            {
                logger.error("authorize error: server returned null");
                return null;
            }

            AuthorityResult result = new AuthorityResult();
            // Reports the SSO type of the last request built on this instance, so one instance
            // must not interleave two different logins.
            result.authType = authType;

            // A missing result field becomes -1 before it is mapped to a status.
            int code = Wire.get(rsp.result, -1);
            result.status = toAuthStatus(code);
            result.message = fromByteString(Wire.get(rsp.errmsg, AuthTokenRsp.DEFAULT_ERRMSG));
            // This only logs; the result is still returned on failure, so callers can read its
            // status and message.
            if (result.status.getErrorCode() != 0)
            {
                logger.error("authorize error: status=" + code + ", echo=" + result.message);
            }

            // uuid and openid are copied as they are and stay null when the reply omits them.
            result.uuid = rsp.uuid;
            result.qtOpenId = rsp.openid;
            // Absent token fields fall back to the default constant before being turned into byte
            // arrays, whereas qtAccessToken stays null when absent.
            result.qtAuth = Wire.get(rsp.qt_auth, AuthTokenRsp.DEFAULT_QT_AUTH).toByteArray();
            result.qtToken = Wire.get(rsp.qt_token, AuthTokenRsp.DEFAULT_QT_AUTH).toByteArray();
            result.qtAccessToken = fromByteString(rsp.qt_access_token);
            result.expiresSec = Wire.get(rsp.expires, AuthTokenRsp.DEFAULT_EXPIRES);

            List<Integer> ipList = Wire.get(rsp.iplist, AuthTokenRsp.DEFAULT_IPLIST);
            List<Integer> hostList = Wire.get(rsp.portlist, AuthTokenRsp.DEFAULT_PORTLIST);
            int ipListSize = ipList.size();
            int portListSize = hostList.size();
            logger.info("query proxy response: ipListLen=" + ipListSize + ", portListLen=" + portListSize);
            // Lists of unequal length are paired only up to the shorter one; for example 3 IPs and
            // 2 ports yield at most 2 addresses, and the third IP is dropped.
            if (ipListSize != portListSize)
            {
                logger.warn("query proxy warning: ip list length don't equals host list len");
                ipListSize = Math.min(ipListSize, portListSize);
            }
            List<NetworkAddress> addressList = new ArrayList<NetworkAddress>();
            for (int i = 0; i < ipListSize; ++i)
            {
                NetworkAddress address = new NetworkAddress();
                Integer ip = ipList.get(i);
                Integer port = hostList.get(i);
                int ipInt = Wire.get(ip, 0);
                int portInt = port;
                // An entry with a zero IP or a zero port is logged and skipped, so the list can be
                // shorter than the number of pairs, or empty.
                if (ipInt == 0 || portInt == 0)
                {
                    logger.warn("query proxy warning: illegal ip address, IP=" + ipInt + ", port=" + port + ", index=" + i);
                }
                else
                {
                    // Stores the dotted form produced by intToIpString from the packed int.
                    address.ip = intToIpString(ipInt);
                    address.port = port;
                    addressList.add(address);
                }
            }
            result.hostList = addressList;
            return result;
        }

        /**
         * Success maps to AUTH_SUCCESS. The UUID-failure, inner-timeout and inner-error codes map
         * to USE_CACHE. The unknown-account and auth-failure codes, and any value not listed, map
         * to ERROR_UNKNOW.
         */
        private AuthStatus toAuthStatus(int status)
        {
            if (status == AuthTokenErrCode.AuthTokenErrCode_Success.getValue())
            {
                return AuthStatus.AUTH_SUCCESS;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_UnknowAccount.getValue())
            {
                return AuthStatus.ERROR_UNKNOW;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_QQAuthFail.getValue())
            {
                return AuthStatus.ERROR_UNKNOW;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_QQAuthFail.getValue())
            {
                return AuthStatus.ERROR_UNKNOW;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_UuidFail.getValue())
            {
                return AuthStatus.USE_CACHE;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_InnerTimeOut.getValue())
            {
                return AuthStatus.USE_CACHE;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_InnerError.getValue())
            {
                return AuthStatus.USE_CACHE;
            }
            else if (status == AuthTokenErrCode.AuthTokenErrCode_InnerError.getValue())
            {
                return AuthStatus.USE_CACHE;
            }
            else
            {
                return AuthStatus.ERROR_UNKNOW;
            }
        }
    }

    /**
     * Builds the proxy login request from identity values obtained through authorization and reads
     * back its status code.
     */
    public static class MGCConnectProto implements ConnectProto
    {
        private Context context;

        public MGCConnectProto(Context context)
        {
            this.context = context;
        }

        @Override
        public ProtoRequest buildRequest(String uuid, String qtOpenId, byte[] qtToken)
        {
            QTLoginReq.Builder builder = new QTLoginReq.Builder();
            builder.uuid(toByteString(uuid));
            builder.openid(toByteString(qtOpenId));
            // qtToken must not be null because its length is read.
            builder.qt_token(ByteString.of(qtToken, 0, qtToken.length));
            String deviceId = getDeviceId(context);
            if (deviceId != null)
            {
                builder.machine_code(toByteString(deviceId));
            }
            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
            int subCmd = serviceproxy_subcmd.SUBCMD_SERVICEPROXY_QTLOGIN.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public int parseResponse(byte[] respBytes) throws IOException
        {
            QTLoginRsp rsp = wire.parseFrom(respBytes, QTLoginRsp.class);
            if (rsp == null)
            {
                logger.error("login error: server returned null");
                return -1;
            }

            // Returns the server's code: 0 means success, and a null message or a missing result
            // gives -1.
            int status = Wire.get(rsp.result, -1);
            String echo = rsp.errMsg;
            if (status != 0)
            {
                logger.error("login error: status=" + status + ", echo=" + echo);
            }
            return status;
        }
    }

    /**
     * Mirrors the login helper with the logout sub-command and sends the same uuid, openid, token
     * and machine code.
     */
    public static class MGCDisconnectProto implements DisconnectProto
    {
        private Context context;

        public MGCDisconnectProto(Context context)
        {
            this.context = context;
        }

        @Override
        public ProtoRequest buildRequest(String uuid, String qtOpenId, byte[] qtToken)
        {
            QTLogoutReq.Builder builder = new QTLogoutReq.Builder();
            builder.uuid(toByteString(uuid));
            builder.openid(toByteString(qtOpenId));
            builder.qt_token(ByteString.of(qtToken, 0, qtToken.length));
            String deviceId = getDeviceId(context);
            if (deviceId != null)
            {
                builder.machine_code(toByteString(deviceId));
            }
            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
            int subCmd = serviceproxy_subcmd.SUBCMD_SERVICEPROXY_QTLOGOUT.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public int parseResponse(byte[] respBytes) throws IOException
        {
            // Same contract as login: 0 on success, -1 when the message or its result is missing,
            // otherwise the server's own code.
            QTLogoutRsp rsp = wire.parseFrom(respBytes, QTLogoutRsp.class);
            if (rsp == null)
            {
                logger.error("logout error: server returned null");
                return -1;
            }

            int status = Wire.get(rsp.result, -1);
            String echo = rsp.errMsg;
            if (status != 0)
            {
                logger.error("logout error: status=" + status + ", echo=" + echo);
            }
            return status;
        }
    }

    /**
     * Builds a hello that carries the current time in seconds, and turns the reply into a status,
     * a reconnect demand or the server's hello_time.
     */
    public static class MGCHeartbeatProto implements HeartbeatProto
    {
        @Override
        public ProtoRequest buildRequest()
        {
            HelloReq.Builder builder = new HelloReq.Builder();
            builder.cur_time((int) (System.currentTimeMillis() / 1000));

            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();
            int subCmd = serviceproxy_subcmd.SUBCMD_SERVICEPROXY_HELLO.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public int parseResponse(byte[] respBytes) throws IOException
        {
            HelloRsp rsp = wire.parseFrom(respBytes, HelloRsp.class);
            if (rsp == null)
            {
                logger.error("heartbeat error: server returned null");
                return -1;
            }

            // A failure code and a missing result both return -1 before close_tcp is looked at.
            int status = Wire.get(rsp.result, -1);
            if (status != 0)
            {
                logger.error("heartbeat error: status=" + status);
                return -1;
            }

            // Only close_tcp equal to 1 gives -2; any other value, or an absent field, goes on to
            // hello_time.
            boolean requireReconnect = Wire.get(rsp.close_tcp, 0) == 1;
            if (requireReconnect)
            {
                logger.error("server require reconnect!");
                return -2;
            }
            else
            {
                // An absent hello_time yields -1, the same value the failure path returns.
                return Wire.get(rsp.hello_time, -1);
            }
        }
    }

    /**
     * Asks the auth server for service proxy addresses and turns the reply into NetworkAddress
     * entries.
     */
    public static class MGCQueryHostProto implements QueryHostProto
    {
        @Override
        public ProtoRequest buildRequest(int areaId)
        {
            ServiceProxyListReq.Builder builder = new ServiceProxyListReq.Builder();
            // The areaId argument is sent in the request's client_type field.
            builder.client_type(areaId);
            byte[] reqBytes = builder.build().toByteArray();
            int cmdType = authsvr_cmd_types.CMD_AUTHSVR.getValue();
            int subCmd = authsvr_subcmd_types.SUBCMD_SERVICEPROXY_LIST.getValue();
            return new ProtoRequest(cmdType, subCmd, reqBytes);
        }

        @Override
        public List<NetworkAddress> parseHosts(byte[] respBytes) throws IOException
        {
            ServiceProxyListRsp rsp = wire.parseFrom(respBytes, ServiceProxyListRsp.class);
            if (rsp == null)
            {
                logger.error("query proto error: server returned null");
                return null;
            }

            int status = Wire.get(rsp.result, -1);
            // Only -1, which is also what an absent result becomes, returns null; any other code,
            // nonzero ones included, goes on to read the lists.
            if (status == -1)
            {
                logger.error("query proto error: code=" + status);
                return null;
            }

            List<Integer> ipList = Wire.get(rsp.iplist, ServiceProxyListRsp.DEFAULT_IPLIST);
            List<Integer> hostList = Wire.get(rsp.portlist, ServiceProxyListRsp.DEFAULT_PORTLIST);
            int ipListSize = ipList.size();
            int portListSize = hostList.size();
            logger.info("query proxy response: ipListLen=" + ipListSize + ", portListLen=" + portListSize);
            // As in parseResult, unequal lists are cut to the shorter length; for example 4 IPs
            // and 1 port give at most 1 address.
            if (ipListSize != portListSize)
            {
                logger.warn("query proxy warning: ip list length don't equals host list len");
                ipListSize = Math.min(ipListSize, portListSize);
            }
            List<NetworkAddress> result = new ArrayList<NetworkAddress>();
            for (int i = 0; i < ipListSize; ++i)
            {
                NetworkAddress address = new NetworkAddress();
                Integer ip = ipList.get(i);
                Integer port = hostList.get(i);
                int ipInt = Wire.get(ip, 0);
                int portInt = port;
                // Zero IPs or ports are skipped, so an empty list rather than null comes back when
                // no entry is valid.
                if (ipInt == 0 || portInt == 0)
                {
                    logger.warn("query proxy warning: illegal ip address, IP=" + ipInt + ", port=" + port + ", index=" + i);
                }
                else
                {
                    address.ip = intToIpString(ipInt);
                    address.port = port;
                    result.add(address);
                }
            }
            return result;
        }
    }
}
