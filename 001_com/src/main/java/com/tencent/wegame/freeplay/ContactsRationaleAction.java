/*
 * Adapts a rationale prompt's two outcomes for RejectRecordFragment: proceeding continues the
 * pending PermissionRequest, and cancelling leaves the request alone and just reloads the reject
 * records.
 */
package com.tencent.wegame.freeplay;

import permissions.dispatcher.PermissionRequest;

class ContactsRationaleAction implements RuntimePermissionHelper.onPermissionAction {
    final /* synthetic */ RejectRecordFragment val$fragment;
    final /* synthetic */ PermissionRequest val$request;

    ContactsRationaleAction(RejectRecordFragment rejectRecordFragment, PermissionRequest request) {
        this.val$fragment = rejectRecordFragment;
        this.val$request = request;
    }

    @Override
    public void onProceed() {
        this.val$request.proceed();
    }

    @Override
    public void onCancel() {
        this.val$fragment.loadRejectData();
    }
}
