/*
 * Three states a device connection can be in: none, Wi-Fi or mobile.
 */
package com.tencent.wegame.opensdk.core.network;

public enum NetworkType {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_MOBILE
}
