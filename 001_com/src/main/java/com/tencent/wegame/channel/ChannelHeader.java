/*
 * Linear layout that inflates layout_channel_header into itself when constructed and adds no
 * further behavior.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class ChannelHeader extends LinearLayout {
    public ChannelHeader(Context context){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_channel_header,this);
    }
}
