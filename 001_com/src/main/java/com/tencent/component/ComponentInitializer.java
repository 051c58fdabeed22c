/*
 * Passes the context to each component's init once per process, in a fixed order from utilities
 * through downloads, network and cache to UI widgets.
 */
package com.tencent.component;

import android.content.Context;

import com.tencent.component.cache.CacheManager;
import com.tencent.component.net.NetworkManager;
import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.utils.CustomUIWidgetUtil;

public class ComponentInitializer {
    private static volatile boolean initialized = false;

    public static void initialize(Context context) {
        // The flag is set before any init runs, so repeated calls return at once.
        if (!initialized) {
            initialized = true;
        } else {
            return;
        }

        UtilitiesInitial.init(context);
        FileDownload.init(context);
        NetworkManager.init(context);
        CacheManager.init(context);
        CustomUIWidgetUtil.init(context);
    }
}
