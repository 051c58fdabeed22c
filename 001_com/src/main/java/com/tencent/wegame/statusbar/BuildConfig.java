package com.tencent.wegame.statusbar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
