package com.tencent.component.image.image;

/**
 * 加载得到的图片
 */
public class Image {
}
