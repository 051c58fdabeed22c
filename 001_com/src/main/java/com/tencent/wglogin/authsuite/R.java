package com.tencent.wglogin.authsuite;

public final class R {}
