/*
 * Contract for a seek bar view that can be shown and hidden.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

public interface IVideoSeekBarInterface {

    void showSeekBar();

    void hideSeekBar();

}
