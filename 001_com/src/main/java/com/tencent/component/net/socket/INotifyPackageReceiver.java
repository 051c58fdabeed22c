package com.tencent.component.net.socket;

/**
 * 收到一个完整的协议包
 */
public interface INotifyPackageReceiver {

    void onPackageReveiver(byte[] pkg);
}
