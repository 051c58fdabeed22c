/*
 * Sets up the cache module at startup: builds the shared database pool from the context, then
 * registers a CacheService that forwards every cache call to that pool.
 */
package com.tencent.wegame.cache;

import android.content.Context;

import com.tencent.wegame.cache.kv.Pool;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class CacheModuleInterfaceImpl implements WGModuleInterface {
    @Override
    public void onInit(Context baseContext) {
        Pool.Factory.init(baseContext);
        WGServiceManager.getInstance().registerInstance(CacheServiceProtocol.class, new CacheService());
    }
}
