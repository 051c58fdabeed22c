/*
 * Base for post-processing a decoded Bitmap: subclasses implement process and getKey, and
 * applyProcessor wraps process so it is never called with null and a null or unchanged result
 * falls back to the original.
 */
package com.tencent.component.cache.image;

import android.graphics.Bitmap;

public abstract class ImageProcessor {
    final Bitmap applyProcessor(Bitmap originalBitmap, boolean mutable) {
        if (originalBitmap == null) {
            return null;
        } else {
            Bitmap resultBmp = process(originalBitmap);
            // A null or identical result means nothing changed, so the original is returned
            // untouched and never recycled.
            if (resultBmp == null || resultBmp == originalBitmap) {
                return originalBitmap;
            } else {
                // Once a new bitmap replaces it, a mutable original is recycled; the isRecycled
                // check keeps it from being recycled twice.
                if (mutable && !originalBitmap.isRecycled()) {
                    originalBitmap.recycle();
                }
                return resultBmp;
            }
        }

    }

    /**
     * 返回一个从ImageLoader加载图片后的进一步处理后的Bitmap
     * 一张图片经过后期处理得到的不同的Bitmap，请确保他们的key都是不同的
     * <p>
     * 在内部实现中，如果这个方法返回的Bitmap相对于原来的Bitmap发生了变化，则原来的Bitmap的内存可能会被释放，因此调用者请不要持有原来
     * 的Bitmap，同时可以避免在这个方法体中调用Bitmap.recycle()
     *
     * @param original 待处理的Bitmap，该Bitmap不会为null，也不会被内部实现所修改
     * @return 处理后的Bitmap，如果该返回值为null或等于original，则会返回原来的Bitmap
     */
    abstract public Bitmap process(Bitmap original);

    /**
     * 获取key值
     * <p>
     * 不同的Bitmap返回的key值一定不能相同
     */
    abstract public String getKey();
}
