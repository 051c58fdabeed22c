package com.tencent.component.net.socket;

/**
 * 把一个协议包交给工厂的包接收者
 */
class ReceivedPackageTask implements Runnable {
    final TcpSocketFactory factory;
    final byte[] data;

    ReceivedPackageTask(TcpSocketFactory factory, byte[] data) {
        this.factory = factory;
        this.data = data;
    }

    @Override
    public void run() {
        INotifyPackageReceiver receiver = factory.packageReceiver;
        if (receiver != null) {
            receiver.onPackageReveiver(data);
        }
    }
}
