/*
 * Plugin-visible handle to a TCP socket that exposes only closing it.
 */
package com.tencent.component.net.socket;

import com.tencent.component.annotation.PluginApi;

@PluginApi
public interface ITcpSocket {
    void close();
}
