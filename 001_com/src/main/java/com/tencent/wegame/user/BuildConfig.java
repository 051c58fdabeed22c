package com.tencent.wegame.user;

public final class BuildConfig {
}
