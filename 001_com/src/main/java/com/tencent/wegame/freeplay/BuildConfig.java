package com.tencent.wegame.freeplay;

public final class BuildConfig {
}
