/*
 * Keeps the request and raw response package given to parse, without decoding the body.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.ResponsePackage;

public class RawResponse implements WGAResponse {
    private WGARequest request;
    private ResponsePackage responsePackage;

    @Override
    public void parse(WGARequest request, ResponsePackage responsePackage) {
        this.request = request;
        this.responsePackage = responsePackage;
    }
}
