package com.tencent.wglogin.wgaccess;

/**
 * Handed to WGAccessAuthProvider.onAuthRequired; told when the auth is in place again.
 */
public interface WGAccessAuthorizer {
    void notifyAuthAlreadyCreated();
}
