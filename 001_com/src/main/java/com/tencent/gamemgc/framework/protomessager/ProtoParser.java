package com.tencent.gamemgc.framework.protomessager;

import java.io.IOException;

/**
 * proto请求响应数据解析类。
 * 通过{@link PBSender}获取响应结果数据，并通过本类的{@link #parse(byte[])} 方法解析。
 * ProtoParser无法区分协议号，需要使用的另一个子类 {@link ProtoParserDiv} 代替。
 *
 * @param <PARAM>  参数类型。数组表示。
 * @param <RESULT> 返回结果类型。
 * @param <STATUS> 状态码，一般是枚举类型
 */
public abstract class ProtoParser<PARAM, RESULT, STATUS> {
    /**
     * Set by parse implementations. getStatus returns whatever the last parse left, or null before
     * any parse.
     */
    public STATUS status;

    /**
     * 获取{@link #parse(byte[])} 方法解析后解析到的状态值。
     */
    public STATUS getStatus() {
        return status;
    }

    /**
     * 解析接收到的数据流。
     *
     * @param data  需要解析的byte数据流。该方法在内部调用。
     * @return      解析生成的result
     */
    public abstract RESULT parse(byte[] data) throws IOException;
}
