package com.tencent.qqgamemi;

public final class BuildConfig {
}
