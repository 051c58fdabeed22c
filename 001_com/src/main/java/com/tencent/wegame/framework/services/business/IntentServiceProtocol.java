/*
 * Declares a handler that takes a Context and an intent URL string and returns a boolean.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface IntentServiceProtocol extends WGServiceProtocol {
    boolean handleIntent(Context context, String intentUrl);
}
