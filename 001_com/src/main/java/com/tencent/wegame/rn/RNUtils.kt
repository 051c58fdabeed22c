/*
 * Tells whether React Native is enabled by delegating to DeviceUtils.isSupportedDevice.
 */
package com.tencent.wegame.rn

import com.tencent.wegame.common.utils.DeviceUtils

class RNUtils {
    companion object {
        @JvmStatic
        fun isSupported():Boolean {
            return DeviceUtils.isSupportedDevice()
        }
    }
}
