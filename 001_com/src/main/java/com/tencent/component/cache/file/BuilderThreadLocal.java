/*
 * Gives each thread its own StringBuilder, built through createBuilder on that thread's first
 * get().
 */
package com.tencent.component.cache.file;

final class BuilderThreadLocal extends ThreadLocal<StringBuilder> {
    @Override
    protected StringBuilder initialValue() {
        return createBuilder();
    }

    protected StringBuilder createBuilder() {
        return new StringBuilder();
    }
}
