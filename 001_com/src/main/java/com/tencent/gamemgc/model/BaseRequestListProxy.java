/*
 * Declares an empty abstract generic base with a memberless loading-listener interface.
 */
package com.tencent.gamemgc.model;

public abstract class BaseRequestListProxy<T> {
    public interface OnLoadingListener {
    }
}
