/*
 * Lets a host pass activity results on to an edit helper.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.content.Intent;

public interface EditHelper {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
