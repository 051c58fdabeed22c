/*
 * Base handler contract: reports whether it claims a given URL.
 */
package com.tencent.wegame.framework.opensdk;

import android.support.annotation.NonNull;

public interface OpenHandler {
    boolean canHandle(@NonNull String url);
}
