package com.tencent.component.net.socket;

import java.util.ArrayList;

/**
 * 用于控制数据包的转换
 *
 */
public interface ISocketPackageDataListener {
    /**
     * 接收数据包解析转换
     * 
     * @return 完整的数据集
     */
    public ArrayList<byte[]> splitPackages(byte[] buf, int length);

    /**
     * 打包成需要发送的数据
     */
    public byte[] packPackage(byte[] buf);
}
