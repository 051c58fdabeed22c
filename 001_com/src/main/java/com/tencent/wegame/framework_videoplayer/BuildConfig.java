package com.tencent.wegame.framework_videoplayer;

public final class BuildConfig {
}
