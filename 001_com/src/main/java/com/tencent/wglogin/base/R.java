package com.tencent.wglogin.base;

public final class R {
}
