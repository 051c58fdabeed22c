package com.tencent.wegame.gamefriend;

public final class BuildConfig {
}
