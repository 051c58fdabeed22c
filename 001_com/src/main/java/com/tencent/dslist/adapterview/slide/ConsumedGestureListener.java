package com.tencent.dslist.adapterview.slide;

/**
 * 被子View消费的手势事件监听
 */
public interface ConsumedGestureListener {

    void onConsumedGestureDown();

    void onConsumedGestureUp();

    void onConsumedGestureCancel();
}
