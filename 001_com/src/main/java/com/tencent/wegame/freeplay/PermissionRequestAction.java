/*
 * Maps the two outcomes of a rationale prompt onto a pending PermissionRequest, so the user's
 * choice either continues the system permission request or cancels it, with one call for each
 * outcome.
 */
package com.tencent.wegame.freeplay;

import permissions.dispatcher.PermissionRequest;

class PermissionRequestAction implements RuntimePermissionHelper.onPermissionAction {
    final /* synthetic */ PermissionsFragment val$fragment;
    final /* synthetic */ PermissionRequest val$request;

    PermissionRequestAction(PermissionsFragment fragment2, PermissionRequest request2) {
        this.val$fragment = fragment2;
        this.val$request = request2;
    }

    @Override
    public void onProceed() {
        this.val$request.proceed();
    }

    @Override
    public void onCancel() {
        this.val$request.cancel();
    }
}
