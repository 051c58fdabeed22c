/*
 * Looks up a configuration value through StatConfig, keyed by group and name.
 */
package com.tencent.wegame.module.report;

import com.tencent.common.log.TLog;
import com.tencent.stat.StatConfig;
import com.tencent.wegame.framework.services.business.ConfigServiceProtocol;

public class ConfigService implements ConfigServiceProtocol {
    @Override
    public String getConfig(String key_group, String key_name) {
        // Defaults to key_name, so any Throwable from the lookup returns the name itself.
        String value = key_name;
        try {
            value = StatConfig.a(key_group, key_name);
        } catch (Throwable e) {
            TLog.e("ConfigService", e.getMessage());
        }
        return value;
    }
}
