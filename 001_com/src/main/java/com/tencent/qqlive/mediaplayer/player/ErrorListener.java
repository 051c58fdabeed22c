/*
 * Turns an Android MediaPlayer error into one message for the owning SystemMediaPlayer's event
 * handler. It stops the buffer-check timer and works out the playback position to resume from. It
 * maps the extra and what codes to a message code, resets the owner, and posts the message with
 * the position and the state at the time of the error. It then drops the handler. Returning true
 * tells MediaPlayer the error was handled, so MediaPlayer does not also fire its completion
 * callback.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;
import android.os.Message;

import pi.Log;

class ErrorListener
implements MediaPlayer.OnErrorListener {
    final SystemMediaPlayer owner;

        ErrorListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            int position;
            int messageWhat;
            Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "OnError: mState= " + this.owner.mState + " what = " + what + " extra = " + extra);
            this.owner.destroyCheckBufferTimer();
            // This is taken before any state change below, so arg2 reports the state at the error
            // even when the reopen case switches to STOPPED.
            int stateOrdinal = this.owner.mState.ordinal();
            // While the player is preparing or only just prepared, the requested start position is
            // reused instead of asking the player.
            if (this.owner.mState == IPlayerBase.PlayerState.PREPARING || this.owner.mState == IPlayerBase.PlayerState.PREPARED) {
                position = this.owner.mStartPosition;
            } else {
                int playerPosition = mediaPlayer.getCurrentPosition();
                // Only a position strictly inside the clip is kept. For example, 5000 with
                // mDuration 60000 updates mCurrentPosition, while 0 or 60000 leaves the last known
                // value.
                if (playerPosition > 0 && playerPosition < this.owner.mDuration) {
                    this.owner.mCurrentPosition = playerPosition;
                }
                this.owner.mStartPosition = this.owner.mCurrentPosition;
                position = this.owner.mCurrentPosition;
            }
            // A nonzero resume point marks the next seek as the resume seek, which
            // SeekCompleteListener treats specially and does not report with message 1.
            this.owner.mVideoOptimization = this.owner.mStartPosition > 0;
            // extra is checked first. -110 (MEDIA_ERROR_TIMED_OUT) and -1004 (MEDIA_ERROR_IO),
            // together with -1003 and -1005, form the reopen group. -1007 is MEDIA_ERROR_MALFORMED
            // and -1010 is MEDIA_ERROR_UNSUPPORTED.
            switch (extra) {
                case -110: 
                case -1005: 
                case -1004: 
                case -1003: 
                    messageWhat = 2043;
                    break;
                case -1007: 
                    messageWhat = 1006;
                    break;
                case -1010: {
                    messageWhat = 1007;
                    break;
                }
                default: {
                    // Only when extra matched nothing does what decide. 1 is MEDIA_ERROR_UNKNOWN,
                    // 100 is MEDIA_ERROR_SERVER_DIED and 200 is
                    // MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK; any other value gives
                    // message 200.
                    switch (what) {
                        default: {
                            messageWhat = 200;
                            break;
                        }
                        case 200: {
                            messageWhat = 1008;
                            break;
                        }
                        case 100: {
                            messageWhat = 2014;
                            break;
                        }
                        case 1: {
                            messageWhat = 1000;
                            break;
                        }
                    }
                }
            }
            // The reopen group is posted as 1009 with the owner marked STOPPED. For example, extra
            // -1004 at position 5000 sends what 1009 and arg1 5000.
            if (messageWhat == 2043) {
                Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "Do reopen ErrorTimes= " + this.owner.errorCode);
                this.owner.mState = IPlayerBase.PlayerState.STOPPED;
                messageWhat = 1009;
            }
            this.owner.reset3();
            if (this.owner.mEventHandler != null) {
                Message message = new Message();
                message.what = messageWhat;
                message.arg1 = position;
                message.arg2 = stateOrdinal;
                this.owner.mEventHandler.sendMessage(message);
            }
            this.owner.mEventHandler = null;
            return true;
        }
    }
