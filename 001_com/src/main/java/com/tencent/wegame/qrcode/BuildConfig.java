package com.tencent.wegame.qrcode;

public final class BuildConfig {
}
