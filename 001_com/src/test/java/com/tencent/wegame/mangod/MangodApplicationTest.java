package com.tencent.wegame.mangod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MangodApplicationTest {

    @Test
    public void startSetsUpContextHolderAndTheModulesServices() {
        assertSame(RuntimeEnvironment.getApplication(), ContextHolder.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), ContextHolder.getApplicationContext());

        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.put("launch_count", 3);
        assertEquals(Integer.valueOf(3), cache.getObject("launch_count", Integer.class));
    }

    @Test
    public void cacheKeepsKeysThatDifferOnlyWhereOneHasAnUnderscore() {
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
        cache.put("user1", "first");
        cache.put("user_", "second");
        assertEquals("first", cache.getObject("user1", String.class));
        assertEquals("second", cache.getObject("user_", String.class));
    }
}
