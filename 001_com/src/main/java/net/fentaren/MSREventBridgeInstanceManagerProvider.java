/*
 * Contract for objects that can hand out a ReactInstanceManager.
 */
package net.fentaren;

import com.facebook.react.ReactInstanceManager;

public interface MSREventBridgeInstanceManagerProvider {
    ReactInstanceManager getReactInstanceManager();
}
