/*
 * Default plugin data channel with no storage: read returns defValue at once without calling the
 * callback, and write discards its arguments.
 */
package com.tencent.component.plugin;

import com.tencent.component.annotation.PluginApi;

public class PluginCommander
{
    @PluginApi
    public PluginCommander()
    {
    }

    @PluginApi
    public Object read(String pluginName, Object appDataId, Object defValue, ReadDataCallback callback)
    {
        return defValue;
    }

    @PluginApi
    public void write(String appDataId, Object value)
    {
    }

    @PluginApi
    public static abstract interface ReadDataCallback
    {
        @PluginApi
        public abstract void onReadDataFinish(String paramString, Object paramObject);
    }
}
