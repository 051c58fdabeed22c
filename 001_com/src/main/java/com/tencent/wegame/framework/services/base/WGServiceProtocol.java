/*
 * Marker interface that every service registered with WGServiceManager must implement.
 */
package com.tencent.wegame.framework.services.base;

public interface WGServiceProtocol {
}
