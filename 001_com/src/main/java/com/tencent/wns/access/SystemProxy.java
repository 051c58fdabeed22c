/*
 * Supplies the system default proxy host and port from android.net.Proxy as an HttpProxy.
 */
package com.tencent.wns.access;

import android.net.Proxy;

final class SystemProxy extends Http.HttpProxy
{
    @Override
    public int getPort()
    {
        return Proxy.getDefaultPort();
    }

    @Override
    public String getHost()
    {
        return Proxy.getDefaultHost();
    }
}
