package com.tencent.wegame.gamecenter;

public final class BuildConfig {
}
