/*
 * Adapter for the message list rows, built on CommonExAdapter with a constructor argument of 2.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;

import com.tencent.dslist.core.CommonExAdapter;

public class MsgListAdapter extends CommonExAdapter {
    public MsgListAdapter(Context context) {
        super(context, 2);
    }
}
