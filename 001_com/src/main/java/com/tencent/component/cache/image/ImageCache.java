package com.tencent.component.cache.image;

import android.graphics.Bitmap;

/**
 * 图片的内存缓存：解码后的位图按字节数计入 ImageSizeLruCache，按张数计的条目计入 ImageCountLruCache
 */
public class ImageCache {

    /**
     * 一张位图，size 为它占的字节数
     */
    static final class BitmapEntry {
        final Bitmap bitmap;
        final int size;

        BitmapEntry(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.size = bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * 按张数计的条目，count 为它含的图片数
     */
    static final class CountedEntry {
        final Object value;
        final int count;

        CountedEntry(Object value, int count) {
            this.value = value;
            this.count = count;
        }
    }
}
