package com.tencent.wegame.voiceball;

/**
 * An automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
