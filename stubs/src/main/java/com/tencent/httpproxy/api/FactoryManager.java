// Stand-in for the video download component's API (com.tencent.httpproxy.api), the native download
// core of the video player: its component manager keeps the folders, server and download config and
// user data it is given (plain: no native core, downloads nothing).
package com.tencent.httpproxy.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FactoryManager {

    private static final ComponentManager componentManager = new ComponentManager();

    public static ComponentManager getComponentManager() {
        return componentManager;
    }

    public static class ComponentManager {
        private String downloadPath;
        private String internalPath;
        private String serverConfig;
        private String downloadConfig;
        private final Map<String, UserDataClass> userData = new LinkedHashMap<String, UserDataClass>();

        public synchronized void setServerConfig(String serverConfig, String downloadConfig, Context context) {
            this.serverConfig = serverConfig;
            if (downloadConfig != null) {
                this.downloadConfig = downloadConfig;
            }
        }

        public synchronized void init(String downloadPath, String internalPath, String serverConfig,
                Context context, List<UserDataClass> userData) {
            this.downloadPath = downloadPath;
            this.internalPath = internalPath;
            this.serverConfig = serverConfig;
            setUserData(userData);
        }

        public synchronized void setUserData(List<UserDataClass> list) {
            for (UserDataClass item : list) {
                userData.put(item.key, item);
            }
        }
    }
}
