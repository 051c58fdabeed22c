package com.tencent.wegamex.uploader;

public final class BuildConfig {
}
