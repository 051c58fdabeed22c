package com.tencent.wegame.rn;

public final class BuildConfig {
}
