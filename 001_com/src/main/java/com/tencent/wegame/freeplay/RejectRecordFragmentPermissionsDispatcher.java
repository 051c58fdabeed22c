/*
 * Holds the pending READ_CONTACTS request for RejectRecordFragment that a rationale prompt can act
 * on, using request code 0. Proceeding re-issues the system request, and cancelling routes to
 * onReadContactsDenied, which still loads the records.
 */
package com.tencent.wegame.freeplay;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class RejectRecordFragmentPermissionsDispatcher {
    private static final String[] READ_CONTACTS_PERMISSIONS = new String[]{"android.permission.READ_CONTACTS"};

    private RejectRecordFragmentPermissionsDispatcher() {
    }

    private static final class OnReadContactsPermissionRequest implements PermissionRequest {
        /**
         * Weak so that an open prompt does not keep the fragment alive; once it is collected, both
         * actions return without effect.
         */
        private final WeakReference<RejectRecordFragment> fragmentRef;

        private OnReadContactsPermissionRequest(RejectRecordFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void proceed() {
            RejectRecordFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            // Code 0 keeps this request apart from codes 1 to 3, which the parent's dispatcher
            // uses for camera, location and storage.
            fragment.requestPermissions(READ_CONTACTS_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            RejectRecordFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            fragment.onReadContactsDenied();
        }
    }
}
