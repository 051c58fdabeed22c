package com.tencent.gamejoy;

public final class BuildConfig {
}
