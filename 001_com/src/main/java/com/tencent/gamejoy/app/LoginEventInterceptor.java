package com.tencent.gamejoy.app;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventInterceptor;

/**
 * 事件拦截器：只记录登录相关事件，不消费任何事件
 */
class LoginEventInterceptor implements EventInterceptor {

    final DLApp app;

    LoginEventInterceptor(DLApp app) {
        this.app = app;
    }

    @Override
    public boolean intercept(Event event) {
        if (event != null && event.source != null
                && ("syblogin".equals(event.source.name) || "wtlogin".equals(event.source.name))) {
            DLog.debug(DLApp.className, "event " + event.source.name + " what=" + event.what);
        }
        return false;
    }
}
