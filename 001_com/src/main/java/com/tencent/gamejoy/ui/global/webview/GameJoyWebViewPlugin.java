/*
 * Adapts the base plugin call to handleCallWithParams, passing a string first argument plus the
 * URL-decoded extra parameter values.
 */
package com.tencent.gamejoy.ui.global.webview;

import com.tencent.gamejoy.webview.plugin.WebViewPlugin;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class GameJoyWebViewPlugin extends WebViewPlugin {

    @Override
    protected boolean handleCall(String methodName, String command, Object[] args, HashMap<String, String> extParams) {
        boolean result = false;
        // A call whose first argument is missing or not a String is reported as unhandled without
        // reaching the hook.
        if (args != null && args.length > 0 && args[0] instanceof String) {
            String param = (String) args[0];
            String[] params = null;
            if (extParams != null) {
                params = new String[extParams.size()];
                int index = 0;
                // Only the values are kept, in the map's iteration order, so subclasses read them
                // by position.
                for (Map.Entry<String, String> entry : extParams.entrySet()) {
                    params[index++] = URLDecoder.decode(entry.getValue());
                }
            }
            result = handleCallWithParams(methodName, command, param, params);
        }
        return result;
    }

    /**
     * Subclasses override this; the default false means the call was not handled.
     */
    protected boolean handleCallWithParams(String methodName, String command, String param, String... extParams) {
        return false;
    }
}
