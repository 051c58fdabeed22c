package com.tencent.component.cache.image;

import android.graphics.Bitmap;

import com.tencent.component.utils.AssertUtil;
import com.tencent.component.utils.SecurityUtil;

import java.io.File;

/**
 * Identifies one decode of one image file. Equality and hashing use only key, so requestWidth and
 * requestHeight never affect lookups.
 */
public final class ImageEntry {
    // Public fields

    /**
     * 图片的存放路径
     */
    public final String path;

    /**
     * 解码缩放因子
     */
    public final int sampleSize;

    /**
     * 是否是可修改的图片
     */
    public final boolean mutable;

    /**
     * 图片的解码格式
     */
    public final Bitmap.Config config;

    /**
     * 图片后期处理器
     */
    public final ImageProcessor processor;

    public int requestWidth;
    public int requestHeight;

    // Private fields
    private final String key;

    ImageEntry(String path, int sampleSize, boolean mutable, Bitmap.Config config, ImageProcessor processor) {
        // path must be non-null: key starts from it, and new File(path) below would throw on null.
        AssertUtil.assertTrue(path != null);

        // Values below 1 are clamped, so a sampleSize of 0 or -3 gives the same key as 1.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        this.path = path;
        this.sampleSize = sampleSize;
        this.mutable = mutable;
        this.config = config;
        this.processor = processor;
            
        // -1 means no requested size until applyOptions sets one.
        requestWidth = -1;
        requestHeight = -1;

        // key由路径、文件长度、最后修改时间及解码参数组成
        StringBuilder sb = new StringBuilder(path);
        File file = new File(path);
        // Length and modification time are added only when the file exists. A rewritten file then
        // gets a new key, and its old decodes are not reused. A missing file's key lacks both, so
        // it changes once the file appears.
        if (file.exists()) {
            sb.append('-').append(file.length());
            sb.append('-').append(file.lastModified());
        }
        // Example key: "/sdcard/a.jpg-2048-1000-2-0-RGB_565" for a 2048-byte file, modified at
        // 1000, sampleSize 2, immutable. A null config appends "null".
        sb.append('-').append(sampleSize);
        sb.append('-').append(mutable ? 1 : 0);
        sb.append('-').append(config);
        // Processor class name and key keep differently processed bitmaps of the same file apart,
        // so each processor must give distinct keys for distinct outputs.
        if (processor != null) {
            sb.append('-').append(processor.getClass().getName()).append('#').append(processor.getKey());
        }

        key = sb.toString();
    }

    /**
     * Null options reset both sizes to -1. These fields stay out of key.
     */
    final void applyOptions(ImageCacheService.Options options) {
        requestWidth = (options == null ? -1 : options.width);
        requestHeight = (options == null ? -1 : options.height);
    }

    final byte[] getKeyBytes() {
        return SecurityUtil.toBytes(this.key);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation on
     * non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value
     * {@code x}, {@code x.equals(x)} should return
     * {@code true}.
     * <li>It is <i>symmetric</i>: for any non-null reference values
     * {@code x} and {@code y}, {@code x.equals(y)}
     * should return {@code true} if and only if
     * {@code y.equals(x)} returns {@code true}.
     * <li>It is <i>transitive</i>: for any non-null reference values
     * {@code x}, {@code y}, and {@code z}, if
     * {@code x.equals(y)} returns {@code true} and
     * {@code y.equals(z)} returns {@code true}, then
     * {@code x.equals(z)} should return {@code true}.
     * <li>It is <i>consistent</i>: for any non-null reference values
     * {@code x} and {@code y}, multiple invocations of
     * {@code x.equals(y)} consistently return {@code true}
     * or consistently return {@code false}, provided no
     * information used in {@code equals} comparisons on the
     * objects is modified.
     * <li>For any non-null reference value {@code x},
     * {@code x.equals(null)} should return {@code false}.
     * </ul>
     * <p>
     * An equivalence relation partitions the elements it operates on
     * into <i>equivalence classes</i>; all the members of an
     * equivalence class are equal to each other. Members of an
     * equivalence class are substitutable for each other, at least
     * for some purposes.
     *
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     * @see java.util.Hashtable
     */
    @Override
    public boolean equals(Object obj) {
        // Equality depends on key alone, which matches hashCode.
        if (obj == null || !(obj instanceof ImageEntry)) {
            return false;
        }
        ImageEntry other = (ImageEntry) obj;
        return equalsNullSafe(key, other.key);
    }

    /**
     * Returns a hash code value for the object. This method is supported
     * for the benefit of hash tables such as those provided by
     * {@link java.util.HashMap}.
     * <p>
     * The general contract of {@code hashCode} is:
     * <ul>
     * <li>Whenever it is invoked on the same object more than once during
     * an execution of a Java application, the {@code hashCode} method
     * must consistently return the same integer, provided no information
     * used in {@code equals} comparisons on the object is modified.
     * This integer need not remain consistent from one execution of an
     * application to another execution of the same application.
     * <li>If two objects are equal according to the {@code equals(Object)}
     * method, then calling the {@code hashCode} method on each of
     * the two objects must produce the same integer result.
     * <li>It is <em>not</em> required that if two objects are unequal
     * according to the {@link Object#equals(Object)}
     * method, then calling the {@code hashCode} method on each of the
     * two objects must produce distinct integer results.  However, the
     * programmer should be aware that producing distinct integer results
     * for unequal objects may improve the performance of hash tables.
     * </ul>
     *
     * @return a hash code value for this object.
     * @see #equals(Object)
     * @see java.util.Hashtable
     */
    @Override
    public int hashCode() {
        return hashCodeNullSafe(key);
    }

    private static boolean equalsNullSafe(Object obj1, Object obj2) {
        return (obj1 == null ? obj2 == null : obj1.equals(obj2));
    }

    private static int hashCodeNullSafe(Object obj) {
        return (obj == null ? 0 : obj.hashCode());
    }
}
