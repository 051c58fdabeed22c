package com.tencent.wglogin.wgaccess;

/**
 * Asked by WGAccess when the channel needs an auth it does not have.
 */
public interface WGAccessAuthProvider {
    enum Reason {
        NO_AUTH,
        INVALID,
        KICK_OUT
    }

    void onAuthRequired(Reason reason, WGAccessAuthorizer authorizer);
}
