package com.tencent.component.plugin;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.app.BaseFragment;

/**
 * Base of a plugin's pages. A plugin opens one through PluginHelper.startActivity; the platform's
 * PluginShellActivity creates it with the plugin's class loader and shows it.
 */
public class PluginFragment extends BaseFragment {

    @PluginApi
    public PluginFragment() {
    }
}
