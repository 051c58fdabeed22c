package com.tencent.wegame.opensdk.audio;

public final class BuildConfig {
}
