/*
 * Passes a new video size from the Android MediaPlayer to the owner's display view, then to its
 * event handler as message 3 with the width in arg1 and the height in arg2. mUseTextureView
 * decides which of the two view branches can run, so at most one of them resizes a view.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;
import android.os.Message;

import com.tencent.qqlive.mediaplayer.view.QQLiveTextureView;
import com.tencent.qqlive.mediaplayer.view.QQLiveVideoViewer;

class VideoSizeListener
implements MediaPlayer.OnVideoSizeChangedListener {
    final SystemMediaPlayer owner;

        VideoSizeListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            // The SurfaceView path uses the sizes passed to the callback and fixes the surface
            // buffer to them.
            if (!this.owner.mUseTextureView && this.owner.mSurfaceView != null && this.owner.mSurfaceView instanceof QQLiveVideoViewer) {
                ((QQLiveVideoViewer)this.owner.mSurfaceView).setVideoWidthAndHeight(width, height);
                this.owner.mSurfaceView.getHolder().setFixedSize(width, height);
            }
            // The TextureView path reads the size from the player itself and sets the texture's
            // default buffer to match.
            if (this.owner.mUseTextureView && this.owner.mTextureView != null && this.owner.mTextureView instanceof QQLiveTextureView) {
                ((QQLiveTextureView)this.owner.mTextureView).setVideoWidthAndHeight(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                this.owner.mTextureView.getSurfaceTexture().setDefaultBufferSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }
            if (this.owner.mEventHandler != null) {
                Message message = new Message();
                message.what = 3;
                message.arg1 = width;
                message.arg2 = height;
                this.owner.mEventHandler.sendMessage(message);
            }
        }
    }
