/*
 * One danmu entry: the caller's data, plus the track, start time, gap, delay and travel time the
 * view fills in while scheduling it.
 */
package com.tencent.wegame.danmu;

/**
 * 弹幕数据
 */
public class DanmuItem<T> {

    public int id;
    public long playTime;
    public int line;
    public long gap;
    public long playDelay;
    public T data;
    public long travelTime;

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", playTime=" + playTime +
                ", line=" + line +
                ", playDelay=" + playDelay +
                ", data=" + (data != null ? data.toString() : "null") +
                '}';
    }
}
