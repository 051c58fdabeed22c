package com.tencent.wegame.common.wglist;

import android.graphics.drawable.Drawable;

/**
 * Supplies the empty state's text, icon and retry permission. All three methods receive the same
 * error code and message.
 */
public interface EmptyDataProvider {
    /**
     * 返回数据为空时的显示文字
     * @param errorCode 错误码
     * @param errorMsg 错误提示信息
     **/
    String getEmptyHint(int errorCode, String errorMsg);

    /**
     * 返回列表为空时是否允许点击重试
     * @param errorCode 错误码
     * @param errorMsg 错误提示信息
     **/
    boolean canRetry(int errorCode, String errorMsg);

    /**
     * 返回当前的错误码会使用的图标
     * @param errorCode 错误码
     * @param errorMsg 错误提示信息
     **/
    Drawable getEmptyIcon(int errorCode, String errorMsg);
}
