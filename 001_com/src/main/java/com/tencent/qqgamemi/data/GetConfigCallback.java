/*
 * A plugin-visible callback that hands back one configuration entry as an integer type and a
 * string content.
 */
package com.tencent.qqgamemi.data;

import com.tencent.component.annotation.PluginApi;

@PluginApi
public interface GetConfigCallback {

    @PluginApi
    public void getConfig(int type, String content);
    
}
