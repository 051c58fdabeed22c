/*
 * Receives either the response or a WGConnectError for a sent request, together with that request.
 */
package com.tencent.wglogin.connect;

import android.support.annotation.NonNull;

public interface OnResponseListener {
    void onResponse(@NonNull RequestPackage request, @NonNull ResponsePackage response);

    void onError(@NonNull RequestPackage requestPackage, @NonNull WGConnectError error);
}
