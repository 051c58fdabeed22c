package com.tencent.wglogin.connect;

/**
 * Asked by the channel, off the main thread, before it connects; both calls may block.
 */
public interface LicenseProvider {
    ConnectLicense provideLicense();

    ServerInfo provideServerInfo();
}
