package com.tencent.gamemgc.common.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtils {

    /**
     * dp 换成像素（四舍五入）
     */
    public static int dip2px(Context context, float dip) {
        return DeviceUtils.dipToPx(context, dip);
    }
}
