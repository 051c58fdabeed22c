package com.tencent.wegame.opensdk.audio;

import java.util.Map;

/**
 * The final modifier only stops the method rebinding volumeList, not changing the map.
 */
public interface WGXVolumeUpdateListener {
    /**
     * Notify external object for updated voice volume
     *
     * @param volumeList    - a map of uin and its volume
     * @return              - None
     */
    public void onVolumeUpdate(final Map<Long, Integer> volumeList);
}
