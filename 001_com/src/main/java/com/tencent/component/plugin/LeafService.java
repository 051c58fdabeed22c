/*
 * Plugin-side Service set up through init, which attaches the plugin's context as its base, keeps
 * the TreeService it runs under and then calls onCreate. setServiceForeground and
 * setServiceBackground delegate to that TreeService, so they need init first.
 */
package com.tencent.component.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.component.annotation.PluginApi;

public class LeafService extends Service {

    private TreeService treeService;

    @PluginApi
    public LeafService() {
    }

    @PluginApi
    public void init(Plugin plugin, TreeService treeService) {
        attachBaseContext(plugin.getContext());
        this.treeService = treeService;
        onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @PluginApi
    protected void setServiceForeground() {
        treeService.setForeground();
    }

    @PluginApi
    protected void setServiceBackground() {
        treeService.setBackground();
    }
}
