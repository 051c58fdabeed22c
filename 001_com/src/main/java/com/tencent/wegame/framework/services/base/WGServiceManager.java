/*
 * Service locator keyed by the simple name of an interface class. A caller registers either a
 * ready instance or an implementation class, and the static getService and findService resolve it.
 * A registered instance wins over a registered class. A class-only entry yields a fresh object
 * from its no-argument constructor on every lookup and is never cached. Both maps are plain
 * HashMaps with no locking.
 */
package com.tencent.wegame.framework.services.base;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class WGServiceManager {
    private Map<String, Class<? extends WGServiceProtocol>> classRegistry = new HashMap<>();

    private Map<String, WGServiceProtocol> instanceRegistry = new HashMap<>();

    private static class WGServiceManagerHolder {
        private static final WGServiceManager instance = new WGServiceManager();
    }

    public static final WGServiceManager getInstance() {
        return WGServiceManagerHolder.instance;
    }

    private WGServiceManager() {

    }

    public void registerInstance(@NonNull Class<? extends WGServiceProtocol> interfaceClazz,
                                 @NonNull WGServiceProtocol instance) {
        // The key is getSimpleName, so interfaces that share a simple name across packages map to
        // the same entry, and a later put replaces the earlier one.
        instanceRegistry.put(interfaceClazz.getSimpleName(), instance);
    }

    public void registerClass(@NonNull Class<? extends WGServiceProtocol> interfaceClazz,
                              @NonNull Class<? extends WGServiceProtocol> serviceClazz) {
        classRegistry.put(interfaceClazz.getSimpleName(), serviceClazz);
    }

    public void unregister(@NonNull Class<? extends WGServiceProtocol> interfaceClazz) {
        instanceRegistry.remove(interfaceClazz.getSimpleName());
        // Removes both kinds of entry, unlike releaseService, which keeps the class.
        classRegistry.remove(interfaceClazz.getSimpleName());
    }

    /**
     * These overloads alias registerInstance and registerClass; the type of the second argument
     * picks which one runs.
     */
    public void registerService(@NonNull Class<? extends WGServiceProtocol> interfaceClazz,
                                @NonNull WGServiceProtocol instance) {
        registerInstance(interfaceClazz, instance);
    }

    public void registerService(@NonNull Class<? extends WGServiceProtocol> interfaceClazz,
                                @NonNull Class<? extends WGServiceProtocol> serviceClazz) {
        registerClass(interfaceClazz, serviceClazz);
    }

    public void unregisterService(@NonNull Class<? extends WGServiceProtocol> interfaceClazz) {
        unregister(interfaceClazz);
    }

    /**
     * Drops the registered instance; a registered class stays.
     */
    public void releaseService(@NonNull Class<? extends WGServiceProtocol> interfaceClazz) {
        instanceRegistry.remove(interfaceClazz.getSimpleName());
    }

    public static <ServiceProtocol extends WGServiceProtocol> ServiceProtocol findService(
            @NonNull Class<ServiceProtocol> interfaceClazz) {
        return getService(interfaceClazz);
    }

    public static <ServiceProtocol extends WGServiceProtocol> ServiceProtocol getService(
            @NonNull Class<ServiceProtocol> interfaceClazz) {
        return WGServiceManager.getInstance().resolveService(interfaceClazz);
    }

    private <ServiceProtocol extends WGServiceProtocol> ServiceProtocol resolveService(
            @NonNull Class<ServiceProtocol> interfaceClazz) {
        String name = interfaceClazz.getSimpleName();
        WGServiceProtocol service = instanceRegistry.get(name);
        if (service == null) {
            Class<? extends WGServiceProtocol> serviceClazz = classRegistry.get(name);
            if (serviceClazz == null) {
                service = null;
            } else {
                try {
                    // Builds a new object on each call. If the class has no accessible no-argument
                    // constructor, or its constructor throws, the stack trace is printed and null
                    // is returned.
                    service = (WGServiceProtocol) serviceClazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    service = null;
                }
            }
        }
        // Returns null when neither map has the name or when instantiation failed. The generic
        // cast is unchecked, so a mismatched registration fails where the caller uses the result.
        return (ServiceProtocol) service;
    }
}
