package com.tencent.wglogin.wgauth;

public final class R {
}
