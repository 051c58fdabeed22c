/*
 * Callback that RecordSettingView invokes when its save button is clicked.
 */
package com.tencent.gamejoy.recorder;

import android.view.View;

public interface OnSaveListener {

    public void onSave(View v);

}
