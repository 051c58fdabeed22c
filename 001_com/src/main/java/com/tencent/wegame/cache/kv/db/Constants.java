/*
 * Declares an interface that holds no constants or methods.
 */
package com.tencent.wegame.cache.kv.db;

public interface Constants {
}
