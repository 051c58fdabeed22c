package com.tencent.wegame.framework_rn_common;

public final class BuildConfig {
}
