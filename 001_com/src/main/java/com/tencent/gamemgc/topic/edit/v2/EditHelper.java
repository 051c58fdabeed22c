/*
 * Lets an edit adapter receive activity results that TopicEditFragmentHelper forwards.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.content.Intent;

public interface EditHelper {
    void handleResult(int requestCode, int resultCode, Intent data);
}
