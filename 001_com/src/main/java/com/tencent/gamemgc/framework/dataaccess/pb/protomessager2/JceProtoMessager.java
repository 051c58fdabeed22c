/*
 * Adapts ProtoMessager to requests sent under a fixed command and subcommand, with the real
 * command carried inside the payload. The subclass chooses between two outer commands through
 * isJce and supplies the inner command through getJceCommand. ProtoMessager calls encodeRequest
 * after buildRequestData, and it prepends that inner command as four big-endian bytes.
 */
package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 采用jce协议的ProtoMessager.
 */
public abstract class JceProtoMessager<PARAM, RESULT, STATUS> extends ProtoMessager<PARAM, RESULT, STATUS> {
    private static final ALog.ALogger log = new ALog.ALogger("DataAccess", "JceProtoMessager");

    protected abstract boolean isJce();

    protected abstract int getJceCommand();

    /**
     * 发送请求，retryWhenBound 固定为 true
     */
    @Override
    public ProtoMessageRequest<PARAM, RESULT, STATUS> sendRequest(OnProtoMessagerListener<PARAM, RESULT, STATUS> listener, PARAM... params) {
        return super.sendRequest(listener, true, params);
    }

    @Override
    public int getCommand() {
        // Only two command values are possible here, chosen by isJce; the subcommand below is
        // always 1.
        return isJce() ? 16386 : 16388;
    }

    @Override
    public int getSubCommand() {
        return 1;
    }

    @Override
    protected byte[] encodeRequest(byte[] requestBuffer) {
        // Null from buildRequestData passes straight back as null, without the command prefix.
        if (null == requestBuffer) {
            return requestBuffer;
        }

        int command = getJceCommand();
        log.i("postProcessRequestData: jceCommand="
                + StringUtils.formatLongWithHex(command) + ", data="
                + StringUtils.toHexString(requestBuffer, 0, 16) + "...("
                + requestBuffer.length + "Bytes)");

        // 在数据前加上4字节大端序的jce命令字
        ByteBuffer buffer = ByteBuffer.allocate(4 + requestBuffer.length);
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Example: command 0x1234 and a 10-byte payload give 14 bytes, 00 00 12 34, followed by
        // the unchanged payload.
        buffer.putInt(command);
        buffer.put(requestBuffer);
        return buffer.array();
    }

    @Override
    protected byte[] decodeResponse(byte[] rspData) {
        return super.decodeResponse(rspData);
    }
}
