package com.tencent.wegame.hall.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.hall.R;

public class PrivatePermissionActivity_ViewBinding<T extends PrivatePermissionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PrivatePermissionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mCameraSet = Utils.a(source, R.id.camera_set, "field 'mCameraSet'", TextView.class);
        target.mCameraArrow = Utils.a(source, R.id.camera_arrow, "field 'mCameraArrow'", ImageView.class);
        target.mCameraWeb = Utils.a(source, R.id.camera_web, "field 'mCameraWeb'", TextView.class);
        target.mQuDianSet = Utils.a(source, R.id.qudian_set, "field 'mQuDianSet'", TextView.class);
        target.mQudianArrow = Utils.a(source, R.id.qudian_arrow, "field 'mQudianArrow'", ImageView.class);
        target.mQudianWeb = Utils.a(source, R.id.qudian_web, "field 'mQudianWeb'", TextView.class);
        target.mMicSet = Utils.a(source, R.id.mic_set, "field 'mMicSet'", TextView.class);
        target.mMicArrow = Utils.a(source, R.id.mic_arrow, "field 'mMicArrow'", ImageView.class);
        target.mMicWeb = Utils.a(source, R.id.mic_web, "field 'mMicWeb'", TextView.class);
        target.mLocationSet = Utils.a(source, R.id.location_set, "field 'mLocationSet'", TextView.class);
        target.mLocationArrow = Utils.a(source, R.id.location_arrow, "field 'mLocationArrow'", ImageView.class);
        target.mLocationWeb = Utils.a(source, R.id.location_web, "field 'mLocationWeb'", TextView.class);
        target.mStorageSet = Utils.a(source, R.id.storage_set, "field 'mStorageSet'", TextView.class);
        target.mStorageArrow = Utils.a(source, R.id.storage_arrow, "field 'mStorageArrow'", ImageView.class);
        target.mStorageWeb = Utils.a(source, R.id.storage_web, "field 'mStorageWeb'", TextView.class);
        target.mPhoneSet = Utils.a(source, R.id.phone_set, "field 'mPhoneSet'", TextView.class);
        target.mPhoneArrow = Utils.a(source, R.id.phone_arrow, "field 'mPhoneArrow'", ImageView.class);
        target.mPhoneWeb = Utils.a(source, R.id.phone_web, "field 'mPhoneWeb'", TextView.class);
    }
}
