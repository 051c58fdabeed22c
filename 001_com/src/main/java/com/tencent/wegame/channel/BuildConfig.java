package com.tencent.wegame.channel;

public final class BuildConfig {
}
