/*
 * Serializable key and value pair taken from a TBestGameDataInfo message: the description becomes
 * the key and the best result the value.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoGameDataProto.TBestGameDataInfo;

import com.tencent.gamejoy.app.DLog;

import java.io.Serializable;

public class GameData implements Serializable {
    public String key;
    public String value;

    public GameData() {
    }

    public GameData(TBestGameDataInfo info) {
        // info is read without a null check, so callers must pass a non-null message.
        key = info.desc;
        value = info.bestData;
    }

    @Override
    public String toString() {
        return new StringBuffer().append(key).append("--").append(value).toString();
    }
}
