package com.tencent.wegame.module.report;

public final class BuildConfig {
}
