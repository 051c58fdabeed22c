/*
 * Ad listener tied to one MediaPlayerManager, kept in a final field for the listener's lifetime.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.videoad.IVideoAdBase;

class VideoAdListenerAdapter implements IVideoAdBase.VideoAdListener {

    VideoAdListenerAdapter(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    final MediaPlayerManager manager;
}
