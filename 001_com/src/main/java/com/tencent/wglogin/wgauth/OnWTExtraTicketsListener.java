/*
 * Callback pair for fetching extra tickets: either a map of ticket bytes by name or an AuthError.
 */
package com.tencent.wglogin.wgauth;

import com.tencent.wglogin.datastruct.AuthError;

import java.util.Map;

public interface OnWTExtraTicketsListener {
    public void onTicketsReceived(Map<String, byte[]> ticketsMap);

    public void onError(AuthError error);
}
