/*
 * Configures the app's Glide setup: every request decodes to RGB_565 by default, and the disk
 * cache lives in DirManager.imageDirectory().
 */
package com.tencent.wegame.common.imageloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.wegame.common.dir.DirManager;

public final class GalleryModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));

        // 100M
        builder.setDiskCache(new DiskLruCacheFactory(DirManager.imageDirectory(), 1024 * 1024 * 100));
    }

}
