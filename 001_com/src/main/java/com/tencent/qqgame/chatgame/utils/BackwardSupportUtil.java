/*
 * Groups static helpers and empty marker interfaces as nested classes. Only BitmapFactory has
 * code: each of its two methods builds a fresh BitmapDecoder and hands the call to it, so decoding
 * and dp conversion behave as that class does.
 */
package com.tencent.qqgame.chatgame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * BackwardSupportUtil.There are some util classes based on feature of different
 * Android platform .
 */
@SuppressLint("NewApi")
public class BackwardSupportUtil
{

    public static class BitmapFactory
    {
        public interface Decode
        {
        }

        /**
         * Returns whatever BitmapFactory.decodeFile gives for the path and options, including null
         * when the file cannot be decoded.
         */
        public static Bitmap decodeBitmap (String pathName,android.graphics.BitmapFactory.Options opts)
        {
            return new BitmapDecoder().decodeBitmap(pathName, opts);
        }

        /**
         * Unlike Util.dpToPx, the result is rounded, not truncated.
         */
        public static int dpToPx (Context context,float dp)
        {
            return new BitmapDecoder().toPixels(context, dp);
        }

    }

    public static class AnimationHelper
    {
        public interface IHelper
        {
        }
    }


    public static class SmoothScrollFactory
    {
        public interface IScroll
        {
        }
    }

    public static class ExifHelper
    {
    }

}
