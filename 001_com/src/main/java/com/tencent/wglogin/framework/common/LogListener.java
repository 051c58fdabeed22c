package com.tencent.wglogin.framework.common;

/**
 * 接收SDK日志输出，见{@link ALog#setListener(LogListener)}
 */
public interface LogListener {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
