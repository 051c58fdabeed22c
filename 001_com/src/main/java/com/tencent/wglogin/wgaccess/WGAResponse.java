/*
 * Contract for objects that fill themselves from a response package and throw IOException on
 * unreadable data.
 */
package com.tencent.wglogin.wgaccess;

import android.support.annotation.NonNull;

import com.tencent.wglogin.connect.ResponsePackage;

import java.io.IOException;

public interface WGAResponse {

    void parse(@NonNull WGARequest request, @NonNull ResponsePackage rsp) throws IOException;
}
