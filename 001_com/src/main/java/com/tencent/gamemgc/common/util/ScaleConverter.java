package com.tencent.gamemgc.common.util;

import android.content.Context;

/**
 * 按屏幕密度把 dp 值换成像素（四舍五入）
 */
class ScaleConverter {

    int convert(Context context, float scale) {
        return DeviceUtils.dipToPx(context, scale);
    }
}
