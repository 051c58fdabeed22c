package com.tencent.wegame.hall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
