package com.tencent.wglogin.sso.wtlogin;

public final class R {}
