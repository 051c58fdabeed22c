package com.tencent.component.cache.image;

/**
 * 图片缓存服务
 */
public class ImageCacheService {

    /**
     * 解码参数：要求的宽高，-1 为不限
     */
    public static class Options {
        public int width = -1;
        public int height = -1;
    }
}
