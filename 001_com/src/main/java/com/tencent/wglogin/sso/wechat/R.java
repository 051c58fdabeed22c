package com.tencent.wglogin.sso.wechat;

public final class R {
}
