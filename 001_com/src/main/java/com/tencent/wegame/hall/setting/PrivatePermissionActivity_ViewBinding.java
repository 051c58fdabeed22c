/*
 * Fills and clears the eighteen view fields of PrivatePermissionActivity. The constructor looks
 * each one up by id in the source view and assigns it straight into the target's package-private
 * fields. unbind sets all of them, and the stored target, back to null. ButterKnife.bind in the
 * activity's onCreate creates this object, finding the class by the activity's class name plus the
 * _ViewBinding suffix.
 */
package com.tencent.wegame.hall.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.hall.R;

public class PrivatePermissionActivity_ViewBinding<T extends PrivatePermissionActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public PrivatePermissionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or the view is not the
        // requested class, and puts the quoted field description in the message. A layout change
        // that drops one of these ids therefore fails at bind time, not at first use.
        target.mCameraSet = Utils.findRequiredViewAsType(source, R.id.camera_set, "field 'mCameraSet'", TextView.class);
        target.mCameraArrow = Utils.findRequiredViewAsType(source, R.id.camera_arrow, "field 'mCameraArrow'", ImageView.class);
        target.mCameraWeb = Utils.findRequiredViewAsType(source, R.id.camera_web, "field 'mCameraWeb'", TextView.class);
        target.mQuDianSet = Utils.findRequiredViewAsType(source, R.id.qudian_set, "field 'mQuDianSet'", TextView.class);
        target.mQudianArrow = Utils.findRequiredViewAsType(source, R.id.qudian_arrow, "field 'mQudianArrow'", ImageView.class);
        target.mQudianWeb = Utils.findRequiredViewAsType(source, R.id.qudian_web, "field 'mQudianWeb'", TextView.class);
        target.mMicSet = Utils.findRequiredViewAsType(source, R.id.mic_set, "field 'mMicSet'", TextView.class);
        target.mMicArrow = Utils.findRequiredViewAsType(source, R.id.mic_arrow, "field 'mMicArrow'", ImageView.class);
        target.mMicWeb = Utils.findRequiredViewAsType(source, R.id.mic_web, "field 'mMicWeb'", TextView.class);
        target.mLocationSet = Utils.findRequiredViewAsType(source, R.id.location_set, "field 'mLocationSet'", TextView.class);
        target.mLocationArrow = Utils.findRequiredViewAsType(source, R.id.location_arrow, "field 'mLocationArrow'", ImageView.class);
        target.mLocationWeb = Utils.findRequiredViewAsType(source, R.id.location_web, "field 'mLocationWeb'", TextView.class);
        target.mStorageSet = Utils.findRequiredViewAsType(source, R.id.storage_set, "field 'mStorageSet'", TextView.class);
        target.mStorageArrow = Utils.findRequiredViewAsType(source, R.id.storage_arrow, "field 'mStorageArrow'", ImageView.class);
        target.mStorageWeb = Utils.findRequiredViewAsType(source, R.id.storage_web, "field 'mStorageWeb'", TextView.class);
        target.mPhoneSet = Utils.findRequiredViewAsType(source, R.id.phone_set, "field 'mPhoneSet'", TextView.class);
        target.mPhoneArrow = Utils.findRequiredViewAsType(source, R.id.phone_arrow, "field 'mPhoneArrow'", ImageView.class);
        target.mPhoneWeb = Utils.findRequiredViewAsType(source, R.id.phone_web, "field 'mPhoneWeb'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is reset here, six rows times three views. A row
        // added in one place must be added in the other.
        target.mCameraSet = null;
        target.mCameraArrow = null;
        target.mCameraWeb = null;
        target.mQuDianSet = null;
        target.mQudianArrow = null;
        target.mQudianWeb = null;
        target.mMicSet = null;
        target.mMicArrow = null;
        target.mMicWeb = null;
        target.mLocationSet = null;
        target.mLocationArrow = null;
        target.mLocationWeb = null;
        target.mStorageSet = null;
        target.mStorageArrow = null;
        target.mStorageWeb = null;
        target.mPhoneSet = null;
        target.mPhoneArrow = null;
        target.mPhoneWeb = null;

        this.target = null;
    }
}
