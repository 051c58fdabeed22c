package com.tencent.wegame.resource;

public final class BuildConfig {
}
