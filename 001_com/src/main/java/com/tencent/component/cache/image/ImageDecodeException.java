/*
 * Unchecked exception carrying only a detail message, so callers need not declare it.
 */
package com.tencent.component.cache.image;

public class ImageDecodeException extends RuntimeException {
    public ImageDecodeException(String detailMessage) {
        super(detailMessage);
    }
}
