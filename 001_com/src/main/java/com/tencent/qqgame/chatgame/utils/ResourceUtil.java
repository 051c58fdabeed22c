/*
 * Looks up a drawable resource id by name at runtime, using the plugin's static context unless a
 * local one is set.
 */
package com.tencent.qqgame.chatgame.utils;

import android.content.Context;

import com.tencent.qqgame.chatgame.constant.PluginConstant;

public class ResourceUtil
{
    private static Context context = null;

    public static int getDrawableId(String name)
    {
        return getResourceId(name, "drawable");
    }

    private static int getResourceId(String name, String devType)
    {
        int dot = name.lastIndexOf(".");
        // Keeps only the text after the last dot, so "R.drawable.icon" becomes "icon"; a dot at
        // index 0 is left in place.
        if (dot > 0)
        {
            name = name.substring(dot + 1);
        }
        Context c = context == null ? PluginConstant.context : context;
        // getIdentifier returns 0 when no resource matches.
        return c.getResources().getIdentifier(name, devType, c.getPackageName());
    }
}
