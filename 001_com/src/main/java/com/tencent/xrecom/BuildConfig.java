package com.tencent.xrecom;

public final class BuildConfig {
}
