package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;

/**
 * Told by WGAEngine of each package sent and of how it ended.
 */
interface InjectHandler {
    void onRequestSent(RequestPackage request);

    void onResponseError(RequestPackage request, WGAError.Type error);

    void onResponseSuccess(RequestPackage request, ResponsePackage response);
}
