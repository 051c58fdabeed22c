/*
 * Contract for modules, each initialised through a call to onInit with a Context.
 */
package com.tencent.wegame.framework.app.module;

import android.content.Context;

public interface WGModuleInterface {

    /**
     * 模块初始化接口。
     *
     * @param context Context实例。
     */
    void onInit(Context context);

}
