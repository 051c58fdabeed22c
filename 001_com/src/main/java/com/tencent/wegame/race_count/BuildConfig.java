package com.tencent.wegame.race_count;

public final class BuildConfig {
}
