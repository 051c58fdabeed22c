/*
 * Default class-load hook whose interceptClass answers true for every name.
 */
package com.tencent.component.plugin;

import com.tencent.component.annotation.PluginApi;

public class PluginClassLoaderInterceptor
{
    @PluginApi
    public PluginClassLoaderInterceptor()
    {
    }

    @PluginApi
    public boolean interceptClass(String name)
    {
        return true;
    }
}
