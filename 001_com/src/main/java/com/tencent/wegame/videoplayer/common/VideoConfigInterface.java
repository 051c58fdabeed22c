/*
 * Supplies the player's configuration map; VideoBuilder calls it with a null view.
 */
package com.tencent.wegame.videoplayer.common;

import android.view.View;

import java.util.Map;

public interface VideoConfigInterface {
    Map<String, Object> getConfigMap(View view);
}
