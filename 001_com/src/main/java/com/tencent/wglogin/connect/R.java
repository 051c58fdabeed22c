package com.tencent.wglogin.connect;

public final class R {
}
