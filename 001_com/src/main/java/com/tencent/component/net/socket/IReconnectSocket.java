package com.tencent.component.net.socket;

/**
 * 可重连的 socket，作为 IReconnectStrategy 回调的来源
 */
public interface IReconnectSocket {
}
