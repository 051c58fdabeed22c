package com.tencent.gamejoy.photopicker;

public final class BuildConfig {
}
