/*
 * Joins an optional prefix and each extra part with underscores: generate("feed", 7, "a") gives
 * "feed_7_a", while a null or empty prefix gives "_7" for generate(null, 7).
 */
package com.tencent.gamemgc.common.cache;

import android.text.TextUtils;

/**
 * 帮助生成key的
 *
 */
public class KeyGenerate {
    /**
     * 得到一个key
     * @param p 以内存的主key
     * @param o 以'_'连接在主key之后的各部分
     * @return 生成的key
     */
    public static String generate(String p, Object...o)
    {
        final StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(p))
        {
            builder.append(p);
        }

        for(Object i : o)
        {
            builder.append('_');
            builder.append(i);
        }
        return builder.toString();
    }
}
