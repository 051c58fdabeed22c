/*
 * An async image view that applies the shared default settings in each constructor, plus a helper
 * that picks an image URL of a given size from a picture parameter struct.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyImageViewLogic;
import com.tencent.mgcproto.commentsvr.PicParamStruct;
import com.tencent.mgcproto.commentsvr.PicSizeType;
import com.tencent.mgcproto.commentsvr.SinglePicInfo;

/**
 * 创建时应用默认设置的AsyncImageView
 * 
 * 
 */
public class MGCImageView extends GameJoyAsyncImageView {

    public MGCImageView(Context context) {
        super(context);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }

    public MGCImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }

    public MGCImageView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }

    /**
     * 某一尺寸的图片地址：基础地址加该尺寸的后缀；没有该尺寸时为默认地址
     */
    public static String getPicUrl(PicParamStruct picParam, PicSizeType sizeType) {
        // A null struct gives null; otherwise the first entry whose size type matches wins, and
        // with no match, no entries or a null list, the default URL is returned.
        if (picParam == null) {
            return null;
        }
        if (picParam.pic_infos != null) {
            for (SinglePicInfo info : picParam.pic_infos) {
                // Null entries and entries without a size type are skipped, so sizeType is
                // dereferenced only once an entry has a size type.
                if (info != null && info.size_type != null && info.size_type == sizeType.getValue()) {
                    // Null parts count as empty strings, so a base b with suffix s gives bs, and a
                    // null base with suffix s gives just s.
                    return (picParam.pic_url_base == null ? "" : picParam.pic_url_base)
                            + (info.surffix == null ? "" : info.surffix);
                }
            }
        }
        return picParam.default_url;
    }

    /**
     * 列表里显示小图
     */
    public void setPicParam(PicParamStruct picParam) {
        // Always asks for the small size; a null struct passes null as the URL.
        setAsyncImageUrl(getPicUrl(picParam, PicSizeType.Small));
    }
}
