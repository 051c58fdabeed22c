/*
 * Static entry points that create an MGCContext from an Android context and destroy it again.
 */
package com.tencent.gamemgc.core;

import android.content.Context;

public class MGCSystemCore
{
    public static MGCContext createContext(Context context)
    {
        return MGCContext.create(context);
    }

    public static void destroyContext(MGCContext context)
    {
        context.destroy();
    }
}
