/*
 * Lists the five channels the share dialog can show and dispatch.
 */
package com.tencent.wegame.common.sharex;

public enum ShareType {

    SHARE_TYPE_WX_FRIEND, SHARE_TYPE_WX_PYQ, SHARE_TYPE_QQ, SHARE_TYPE_QZONE, SHARE_TYPE_COPY
}
