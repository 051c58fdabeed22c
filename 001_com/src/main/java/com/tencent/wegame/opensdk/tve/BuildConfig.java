package com.tencent.wegame.opensdk.tve;

public final class BuildConfig {
}
