package com.tencent.wegame.opensdk.audio.channel;

/**
 * 通道相关错误码
 */
public enum ErrorCode {

    /** 正常状态 */
    ERROR_CODE_OK,

    /** Socket错误 */
    ERROR_CODE_SOCKET_ERROR,

    /** 内部网络错误 */
    ERROR_CODE_NETWORK_BROKEN,

    /** 远端服务错误 */
    ERROR_CODE_REMOTE_SERVER_ERROR

}
