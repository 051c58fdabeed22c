package com.tencent.wglogin.sso.common;

public final class R {
}
