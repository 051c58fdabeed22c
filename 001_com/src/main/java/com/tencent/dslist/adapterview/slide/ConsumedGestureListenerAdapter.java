package com.tencent.dslist.adapterview.slide;

/**
 * ConsumedGestureListener的空实现，按需覆写
 */
public class ConsumedGestureListenerAdapter implements ConsumedGestureListener {

    @Override
    public void onConsumedGestureDown() {
    }

    @Override
    public void onConsumedGestureUp() {
    }

    @Override
    public void onConsumedGestureCancel() {
    }
}
