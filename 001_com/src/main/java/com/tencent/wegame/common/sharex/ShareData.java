/*
 * Serializable carrier for one share's payload; the int type code tells whether it holds text, one
 * image or several images.
 */
package com.tencent.wegame.common.sharex;

import java.io.Serializable;

/**
 * 分享的具体内容
 */
public class ShareData implements Serializable {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_MULTI_IMAGE = 3;

    /**
     * Expected to hold one of TYPE_TEXT, TYPE_IMAGE or TYPE_MULTI_IMAGE (1 to 3).
     */
    public int type;
    public String contentType;
    public String action;
    public Serializable data;//具体的分享内容，类型由type确定
}
