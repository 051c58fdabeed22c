package com.tencent.wegame.common.imagegallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 装 ImageViewTouch 的 ViewPager：图片放大后先拖动图片，拖到边再翻页；翻页时通知 OnPageSelectedListener。
 */
public class ImageTouchViewPager extends ViewPager {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ImageTouchViewPager(Context context) {
        this(context, null);
    }

    public ImageTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageSelectedListener(final OnPageSelectedListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 双指缩放时 ViewPager 可能拿到已抬起的手指
            return false;
        }
    }
}
