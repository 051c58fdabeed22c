/*
 * Turns item data into display text; DEFAULT passes a CharSequence through and gives empty text
 * for anything else, including null.
 */
package com.tencent.wegame.danmu.tools;

/**
 * 弹幕内容解析器
 */
public interface ContentParser<T> {
    ContentParser DEFAULT = new ContentParser() {

        @Override
        public CharSequence parse(Object object) {
            return object != null && object instanceof CharSequence ? (CharSequence) object : "";
        }
    };

    CharSequence parse(T t);
}
