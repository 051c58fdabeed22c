package com.tencent.wegame.opensdk.core;

public final class R {

    /**
     * 字符串定义
     */
    public static final class string{
        /**
         * App名称
         */
        public static final int app_name = 0x7f08008b;
    }
}
