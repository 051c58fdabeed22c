package com.tencent.wegame.framework.opensdk;

public final class BuildConfig {
}
