/*
 * Holds share payloads in a static map keyed by integer request id, where take both returns and
 * removes an entry. It also hands out increasing ids from a counter guarded by a lock.
 */
package com.tencent.gamejoy.ui.share;

import java.util.HashMap;

/**
 * 缓存要分享的信息，取出时移除缓存的信息
 *
 */
public class ShareDataMap {

    private static HashMap<Integer, Object> dataMap = new HashMap<Integer, Object>();

    private static int idCounter = 0;

    private static byte[] lock = new byte[0];

    public static void put(Integer key, Object data) {
        dataMap.put(key, data);
    }

    /**
     * Returns null when the key is absent or has already been taken.
     */
    public static Object take(Integer key) {
        return dataMap.remove(key);
    }

    /**
     * 生成请求的ID
     *
     * @return int id
     */
    public static int generateId() {
        synchronized (lock) {
            idCounter++;
        }
        return idCounter;
    }

}
