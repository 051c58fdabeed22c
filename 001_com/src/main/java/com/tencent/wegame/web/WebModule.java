/*
 * On module init, registers a WebServiceProtocol with WGServiceManager whose openWebPage opens
 * WebActivity with the given title and URL.
 */
package com.tencent.wegame.web;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;

import org.jetbrains.annotations.NotNull;

public class WebModule implements WGModuleInterface {
    @Override
    public void onInit(Context context) {
        WGServiceManager.getInstance().registerInstance(WebServiceProtocol.class, new WebServiceProtocol() {

            @Override
            public void openWebPage(@NotNull Context context, @NotNull String title, @NotNull String url) {
                // launch adds a new-task flag when the context is not an Activity.
                WebActivity.launch(context, title, url);
            }
        });
    }
}
