package com.tencent.qqlive.mediaplayer.vodcgi;

/**
 * 一个可被取消的接口，可通过此接口取消请求
 *
 */
public interface Cancellable
{
    /**
     * 取消，如果返回true则表示成功被取消或被执行过
     * @return 如果返回true则表示成功被取消或被执行过
     */
    public boolean cancel();
}
