/*
 * Click callback for player views that returns a boolean to its caller.
 */
package com.tencent.wegame.videoplayer.common;

import android.view.View;

public interface VideoOnClickListener {
    boolean onClick(View v);
}
