/*
 * Singleton manager built like the default one, but its addresses use the sybapp path. Numbers 2,
 * 3 and 4 pick fixed addresses, and any other number uses the gamejoy.server.url system property
 * or the built-in address.
 */
package com.tencent.component.protocol;

public class GameJoyProtocolManager extends AbstractGameJoyProtocolManager {
    private static volatile GameJoyProtocolManager instance;  //实例

    @Override
    protected String getBaseUrl() {
        String url;
        switch (getEnvironment()) {
            case 2:  //预发布环境
                url = "http://pre.service.example/sybapp/m";
                break;
            case 3:  //开发环境
                url = "http://dev.service.example/sybapp/m";
                break;
            case 4:  //测试环境
                url = "http://test.service.example/sybapp/m";
                break;
            default:  //正式环境：地址取自设置 gamejoy.server.url
                url = System.getProperty("gamejoy.server.url", "http://service.example/sybapp/m");
                break;
        }
        return url;
    }

    private GameJoyProtocolManager() {
    }

    public static GameJoyProtocolManager getInstance() {
        if (instance == null) {
            synchronized (GameJoyProtocolManager.class) {
                // Checked again inside the lock so two racing threads cannot both build an
                // instance.
                if (instance == null) {
                    instance = new GameJoyProtocolManager();
                }
            }
        }
        return instance;
    }
}
