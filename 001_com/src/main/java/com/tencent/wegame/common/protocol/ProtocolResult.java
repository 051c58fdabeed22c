/*
 * Base result that parsers fill in, holding a numeric code and an optional message. It defines the
 * shared code table, where 0 means success and each failure kind has its own negative value. It
 * also defines matching localized messages, which are resolved from the application resources
 * once, when the class is first initialized.
 */
package com.tencent.wegame.common.protocol;

import android.content.res.Resources;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.miscellaneous.NonProguard;

public class ProtocolResult implements NonProguard {
    public static final int RESULT_CODE_UNKNOWN = -1; // 未知
    public static final int RESULT_CODE_TIMEOUT = -2; // 超时
    public static final int RESULT_CODE_SENDFAIL = -3; // 发送失败
    public static final int RESULT_CODE_SERVERFAIL = -4; // 服务器错误
    public static final int RESULT_CODE_NO_NETWORK = -5; // 没有网络
    public static final int RESULT_CODE_SUCCESS = 0; // 成功
    public static final int RESULT_CODE_PROTO_PACK = -7; // 协议打包失败
    public static final int RESULT_CODE_INVALID_PARAM = -8; // 无效参数
    public static final int RESULT_CODE_TOKEN_FAIL = -9; // token失效
    public static final int RESULT_CODE_PARSE_JSON_FAIL = -10; // json解析错误
    public static final int RESULT_CODE_TOKEN_TIMEOUT = -11; // token过期


    /**
     * The messages are looked up during static initialization, so ContextHolder must already
     * supply the application context before anything first touches this class.
     */
    private static final Resources resources = ContextHolder.getApplicationContext().getResources();
    public static final String ERROR_MSG__UNKNOWN = resources.getString(R.string.unknown_error_wording);
    public static final String ERROR_MSG__TIMEOUT = resources.getString(R.string.request_timeout_wording);
    public static String ERROR_MSG__SENDFAIL = resources.getString(R.string.request_failed_wording);
    public static final String ERROR_MSG__SERVERFAIL = resources.getString(R.string.server_error_wording);
    public static final String ERROR_MSG__NO_NETWORK = resources.getString(R.string.network_unvailable_wording);
    public static final String ERROR_MSG__PROTO_PACK = resources.getString(R.string.parse_pb_failed_wording);
    public static final String ERROR_MSG__INVALID_PARAM = resources.getString(R.string.invalid_param_wording);
    public static final String ERROR_MSG__TOKEN_FAIL= resources.getString(R.string.invalid_token_wording);
    public static final String ERROR_MSG_PARSE_JSON_FAIL = resources.getString(R.string.parse_json_failed_wording);
    public static final String ERROR_MSG__TOKEN_TIMEOUT = resources.getString(R.string.timeout_token_wording);

    /**
     * Starts as UNKNOWN (-1), so a result that no parser ever fills reads as a failure rather than
     * a success.
     */
    public int result = RESULT_CODE_UNKNOWN;

    /**
     * Stays null unless a parser copies a message in; UnpackProtoHelper does so only when the code
     * is missing or nonzero.
     */
    public String errMsg = null;
}
