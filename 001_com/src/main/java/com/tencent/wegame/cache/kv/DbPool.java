package com.tencent.wegame.cache.kv;

/**
 * A Pool kept in a database table.
 */
public interface DbPool extends Pool {
}
