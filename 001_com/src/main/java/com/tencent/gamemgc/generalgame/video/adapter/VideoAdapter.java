/*
 * Base for the video adapters. It holds the context, the game identity and its game id, which is
 * -1 when the identity is null.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamemgc.common.GameIdentity;

public abstract class VideoAdapter<T> extends SafeAdapter<T>{
	protected GameIdentity gameIdentity = null;
    protected int gameId = -1;
	protected Context context;
	
	public VideoAdapter(Context context, GameIdentity gameIdentity){
		this.gameIdentity = gameIdentity;
        this.gameId = this.gameIdentity != null ? this.gameIdentity.getGameId() : -1;
        this.context = context;
	}
}
