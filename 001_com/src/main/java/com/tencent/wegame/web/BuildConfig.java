package com.tencent.wegame.web;

/**
 * An automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
