/*
 * Singleton manager that picks the gamejoy base address from the shared environment number, and
 * lets a plugin supply the application Context when the host has not set one.
 */
package com.tencent.component.protocol;

import android.content.Context;

import com.tencent.component.ComponentContext;

public class DefaultGameJoyProtocolManager extends AbstractGameJoyProtocolManager {
    private static volatile DefaultGameJoyProtocolManager instance;  //实例

    @Override
    protected String getBaseUrl() {
        String url;
        // Example: environment 3 gives the development address. Both 1, the starting value, and
        // any number other than 2, 3 or 4 fall to the default, where the gamejoy.server.url system
        // property overrides the built-in address.
        switch (getEnvironment()) {
            case 2:  //预发布环境
                url = "http://pre.service.example/gamejoy/m";
                break;
            case 3:  //开发环境
                url = "http://dev.service.example/gamejoy/m";
                break;
            case 4:  //测试环境
                url = "http://test.service.example/gamejoy/m";
                break;
            default:  //正式环境：地址取自设置 gamejoy.server.url
                url = System.getProperty("gamejoy.server.url", "http://service.example/gamejoy/m");
                break;
        }
        return url;
    }

    private DefaultGameJoyProtocolManager() {
    }

    /**
     * 插件里使用前调用：宿主还没有设置组件Context时，用传入的Context设置，ProtocolManager据此创建
     */
    public void init(Context context) {
        if (context != null && ComponentContext.getAppContext() == null) {
            ComponentContext.setAppContext(context);
        }
    }

    public static DefaultGameJoyProtocolManager getInstance() {
        // Double-checked locking; the volatile field lets threads that skip the lock see only a
        // fully built instance.
        if (instance == null) {
            synchronized (DefaultGameJoyProtocolManager.class) {
                if (instance == null) {
                    instance = new DefaultGameJoyProtocolManager();
                }
            }
        }
        return instance;
    }
}
