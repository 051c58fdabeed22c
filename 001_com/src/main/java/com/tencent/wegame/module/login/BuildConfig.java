package com.tencent.wegame.module.login;

public final class BuildConfig {
}
