/*
 * Extends React Native's UIImplementation so that five shadow-tree operations run under one
 * private lock: creating views, setting children, changing children, registering a root view and
 * removing a root node. No two of these can run at once on different threads. Every other
 * inherited method runs unlocked, and the constructors only pass their arguments through.
 */
package com.tencent.wegame.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.MeasureSpecProvider;
import com.facebook.react.uimanager.SizeMonitoringFrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;

import javax.annotation.Nullable;

public class WeGameUIImplementation extends UIImplementation {
    /**
     * Each instance has its own lock. Holding it across the super call keeps each locked tree
     * change whole while another thread runs a different locked operation.
     */
    private final Object lock = new Object();

    public WeGameUIImplementation(ReactApplicationContext reactContext, UIManagerModule.ViewManagerResolver viewManagerResolver, EventDispatcher eventDispatcher, int minTimeLeftInFrameForNonBatchedOperationMs) {
        super(reactContext, viewManagerResolver, eventDispatcher, minTimeLeftInFrameForNonBatchedOperationMs);
    }

    public WeGameUIImplementation(ReactApplicationContext reactContext, List<ViewManager> viewManagerList, EventDispatcher eventDispatcher, int minTimeLeftInFrameForNonBatchedOperationMs) {
        super(reactContext, viewManagerList, eventDispatcher, minTimeLeftInFrameForNonBatchedOperationMs);
    }

    /**
     * The removals, moves, additions and deletions of one parent's children are applied as a
     * single step under the lock.
     */
    @Override
    public void manageChildren(int viewTag, @Nullable ReadableArray indicesToRemove, @Nullable ReadableArray viewsToAdd, @Nullable ReadableArray tagsToDelete, @Nullable ReadableArray indicesToDelete, @Nullable ReadableArray tagsToAdd) {
        synchronized (lock) {
            super.manageChildren(viewTag, indicesToRemove, viewsToAdd, tagsToDelete, indicesToDelete, tagsToAdd);
        }
    }

    @Override
    public void setChildren(int tag, ReadableArray indices) {
        synchronized (lock) {
            super.setChildren(tag, indices);
        }
    }

    @Override
    public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
        synchronized (lock) {
            super.createView(tag, className, rootViewTag, props);
        }
    }

    @Override
    public void removeRootShadowNode(int rootTag) {
        synchronized (lock) {
            super.removeRootShadowNode(rootTag);
        }
    }

    /**
     * Root registration and root removal share the lock with view creation and child changes, so a
     * root is never added or dropped partway through another of these tree changes.
     */
    @Override
    public <T extends SizeMonitoringFrameLayout & MeasureSpecProvider> void registerRootView(T viewGroup, int widthMeasureSpec, ThemedReactContext themedContext) {
        synchronized (lock) {
            super.registerRootView(viewGroup, widthMeasureSpec, themedContext);
        }
    }
}
