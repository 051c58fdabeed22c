package com.tencent.wegame.danmu;

public final class BuildConfig {
}
