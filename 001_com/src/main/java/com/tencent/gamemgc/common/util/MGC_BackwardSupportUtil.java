/*
 * Groups nested holder classes. Only BitmapFactory.calcScale has behaviour: it passes the context
 * and scale to a new ScaleConverter and returns its int result. The other nested interfaces and
 * ExifHelper declare no members.
 */
package com.tencent.gamemgc.common.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 兼容老版本SDK的一些实现,如工具方法.
 * 
 */
@SuppressLint("NewApi")
public class MGC_BackwardSupportUtil {

    public static class BitmapFactory {
        public static int calcScale(Context context, float scale) {
            return new ScaleConverter().convert(context, scale);
        }

        public interface Decode {

        }
    }

    public static class AnimationHelper {
        public interface IHelper {

        }
    }

    public static class SmoothScrollFactory {
        public interface IScroll {
        }
    }

    public static class ExifHelper {

    }
}
