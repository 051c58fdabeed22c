/*
 * Declares a floating layer that exposes its own id, checks by id whether a layer is showing, and
 * has a no-argument dismiss.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface FloatingLayerProtocol extends WGServiceProtocol {

    long getLayerId();

    boolean isLayerShowing(long layerId);

    void dismiss();
}
