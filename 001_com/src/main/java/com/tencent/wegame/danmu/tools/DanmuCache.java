/*
 * Pools views and animators for reuse through weak references, so pooled objects the collector
 * reclaims just vanish and obtain then returns null, leaving the caller to build a fresh one. Each
 * pool adds an object at most once, compared by identity, and obtain removes and returns one live
 * entry. Each list is guarded by its own monitor.
 */
package com.tencent.wegame.danmu.tools;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存View
 * 缓存Animator
 */
public class DanmuCache {

    private final List<WeakReference<View>> views = new ArrayList<>();
    private final List<WeakReference<Animator>> animators = new ArrayList<>();

    public void recycleView(View view) {
        synchronized (views) {
            boolean hasRecycled = false;
            // The identity check keeps one view from being pooled twice and then handed to two
            // items at once.
            for (WeakReference<View> parentRef : views) {
                if (parentRef.get() == view) {
                    hasRecycled = true;
                    break;
                }
            }
            if (!hasRecycled) {
                views.add(new WeakReference<>(view));
            }
        }
    }

    public View obtainView() {
        WeakReference<View> reference;
        synchronized (views) {
            View cacheView = null;
            reference = null;
            for (WeakReference<View> parentRef : views) {
                cacheView = parentRef.get();
                // A view that still has a parent is skipped, so it is not reused while attached;
                // cleared references stay in the list.
                if (cacheView != null && cacheView.getParent() == null) {
                    reference = parentRef;
                    break;
                }
            }
            if (reference != null) {
                views.remove(reference);
                cacheView = reference.get();
            } else {
                cacheView = null;
            }
            return cacheView;
        }
    }

    public void recycleAnimator(Animator animator){
        synchronized (animators) {
            boolean hasRecycled = false;
            for (WeakReference<Animator> parentRef : animators) {
                if (animator == parentRef.get()) {
                    hasRecycled = true;
                    break;
                }
            }
            if (!hasRecycled) {
                animators.add(new WeakReference<>(animator));
            }
        }
    }

    public Animator obtainAnimator(){
        WeakReference<Animator> reference;
        synchronized (animators) {
            Animator cache = null;
            reference = null;
            // 取最后一个仍然存活的动画
            for (WeakReference<Animator> parentRef : animators) {
                if (parentRef.get() != null) {
                    reference = parentRef;
                }
            }
            if (reference != null) {
                animators.remove(reference);
                cache = reference.get();
            }
            return cache;
        }
    }

    /**
     * Drops every pooled reference; objects currently in use are not touched.
     */
    public void clear() {
        views.clear();
        animators.clear();
    }
}
