/*
 * Reports the outcome of a share request, identified by its request id and share type.
 */
package com.tencent.gamejoy.ui.share;

public interface ShareResultCallback {

    void onShareSucceeded(int requestId, int shareType);

    void onShareFailed(int requestId, int shareType);

}
