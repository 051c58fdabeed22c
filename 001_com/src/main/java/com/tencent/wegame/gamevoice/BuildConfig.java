package com.tencent.wegame.gamevoice;

public final class BuildConfig {
}
