/*
 * Rebuilds this config's items from a local and a remote Config whenever either one is set. Local
 * items get status NEW and remote ones NORMAL; a local item whose clickId also exists remotely is
 * added again after the remote one, as MODIFIED.
 */
package com.tencent.xrecom.xgather.ui;

import java.util.Map;

/**
 * 本地配置和网络配置混合配置
 */
public class MixConfig extends Config {
    /**
     * True only after a merge that had a non-null remote config.
     */
    public boolean hasRemote = false;
    private Config localConfig;
    private Config remoteConfig;

    public void setLocalConfig(Config config) {
        this.localConfig = config;
        mergeConfigs(this.remoteConfig, localConfig);
    }

    public void setRemoteConfig(Config config) {
        this.remoteConfig = config;
        mergeConfigs(this.remoteConfig, localConfig);
    }

    /**
     * A null local counts as empty, and version is copied only from a non-null remote. Statuses
     * are written onto the ConfigItem objects held by the passed configs, so those objects change
     * too.
     */
    private void mergeConfigs(Config remote, Config local) {
        if (local == null) {
            local = new Config();
        }
        this.items.clear();
        if (remote != null) {
            this.hasRemote = true;
            this.version = remote.version;
            // 添加本地采集的点击事件
            for (Map.Entry<String, ConfigItem> entry : local.items.entrySet()) {
                ConfigItem item = entry.getValue();
                item.status = Status.NEW;
                this.addItem(item);
            }
            //  添加已经采集的点击事件
            for (Map.Entry<String, ConfigItem> entry : remote.items.entrySet()) {
                ConfigItem item = entry.getValue();
                item.status = Status.NORMAL;
                this.addItem(item);
                // 本地也有同一点击事件时，标记为已修改
                item = local.getItem(item.clickId);
                if (item != null) {
                    item.status = Status.MODIFIED;
                    this.addItem(item);
                }
            }
        } else {
            this.hasRemote = false;
            // 添加本地采集的点击事件
            for (Map.Entry<String, ConfigItem> entry : local.items.entrySet()) {
                ConfigItem item = entry.getValue();
                item.status = Status.NEW;
                this.addItem(item);
            }
        }
    }
}
