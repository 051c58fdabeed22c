package com.tencent.wegame.creditscore;

public final class BuildConfig {
}
