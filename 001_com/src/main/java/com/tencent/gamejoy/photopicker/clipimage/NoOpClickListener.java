/*
 * A package-private click listener whose onClick ignores every click; it also holds an
 * ImageSelectLayout reference.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.view.View;

class NoOpClickListener
        implements View.OnClickListener {
    ImageSelectLayout imageSelectLayout;

    @Override
    public void onClick(View v) {
    }
}
