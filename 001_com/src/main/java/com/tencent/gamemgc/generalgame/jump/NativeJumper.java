/*
 * Contract for a handler that opens one native page from its pageid, the game identity and the
 * decoded query params, returning whether it handled the jump.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;

import java.util.HashMap;

public interface NativeJumper {
    public boolean jump(Context ctx, String pageid, GameIdentity gameIdentity, HashMap<String, String> params);
}
