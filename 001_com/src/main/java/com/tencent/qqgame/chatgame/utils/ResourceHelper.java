/*
 * Loads drawables through an optional pluggable loader and falls back to the context's resources
 * when none is set.
 */
package com.tencent.qqgame.chatgame.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceHelper
{

    private static IResourceLoader loader = null;

    private ResourceHelper()
    {
    }

    private static float scale = -1;

    public static Drawable getDrawable2(Context conetxt, int resID)
    {
        // With no loader, Resources.getDrawable is used directly; otherwise the loader's result is
        // returned, including a null.
        return loader == null ? conetxt.getResources().getDrawable(resID)
                : loader.load(conetxt, resID);
    }

    public interface IResourceLoader
    {
        public Drawable load(Context context, int resID);
    }
}
