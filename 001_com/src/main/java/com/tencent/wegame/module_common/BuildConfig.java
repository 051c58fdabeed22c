package com.tencent.wegame.module_common;

public final class BuildConfig {
}
