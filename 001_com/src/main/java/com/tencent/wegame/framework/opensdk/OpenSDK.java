/*
 * Routes a URL to the first registered handler that claims it, checking handlers in registration
 * order. Web handlers also get the activity as a JS caller when it implements the web-view
 * interface. Normal handlers get only the activity and the URL.
 */
package com.tencent.wegame.framework.opensdk;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

import java.util.ArrayList;
import java.util.List;

public class OpenSDK {
    private List<OpenHandler> handlers = new ArrayList<>();

    private static class OpenSDKHolder {
        public static OpenSDK instance = new OpenSDK();
    }

    public static OpenSDK getInstance() {
        return OpenSDKHolder.instance;
    }

    private OpenSDK() {
    }

    public void registerHandler(OpenHandler handler) {
        synchronized (this) {
            handlers.add(handler);
        }
    }

    public void unregisterHandler(OpenHandler handler) {
        synchronized (this) {
            handlers.remove(handler);
        }
    }

    public boolean dispatchOpen(WGActivity activity, String url) {
        synchronized (this) {
            for (OpenHandler handler : handlers) {
                if (handler.canHandle(url)) {
                    // A handler that implements neither subinterface still counts as a match.
                    // Nothing is called for it, but dispatch returns true and stops the search.
                    if (handler instanceof WebOpenHandler) {
                        ((WebOpenHandler) handler).handleWeb(activity, url, activity instanceof WebViewServiceInterface ? (WebViewServiceInterface) activity : null);
                    } else if (handler instanceof NormalOpenHandler) {
                        ((NormalOpenHandler) handler).handleNormal(activity, url);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
