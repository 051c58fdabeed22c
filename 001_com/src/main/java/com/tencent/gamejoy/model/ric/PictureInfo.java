/*
 * Serializable picture URL and size, copied from a TPicItem. FlowData keeps it and writes it to
 * parcels with writeSerializable.
 */
package com.tencent.gamejoy.model.ric;

import LandaLor.TPicItem;

import java.io.Serializable;

public class PictureInfo implements Serializable {
    /** 图片地址 */
    public String url;
    /** 图片的宽度 */
    public int width;
    /** 图片的高度 */
    public int height;

    public PictureInfo() {

    }

    public PictureInfo(TPicItem info) {
        this.url = info.sUrl;
        this.width = info.iWidth;
        this.height = info.iHeight;
    }

    @Override
    public String toString() {
        // For example, an unset picture prints [width:0 height:0 url:null].
        return String.format("[width:%d height:%d url:%s]", width, height,
                url);
    }
}
