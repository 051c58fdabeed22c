package com.tencent.gamejoy.biz;

public final class BuildConfig {
}
