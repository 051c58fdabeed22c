package com.tencent.wegame.framework.services;

public final class BuildConfig {
}
