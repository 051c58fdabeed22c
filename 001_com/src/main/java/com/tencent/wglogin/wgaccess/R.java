package com.tencent.wglogin.wgaccess;

public final class R {}
