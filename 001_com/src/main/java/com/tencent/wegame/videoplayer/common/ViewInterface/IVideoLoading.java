/*
 * Contract for a loading indicator that can be shown and hidden.
 */
package com.tencent.wegame.videoplayer.common.ViewInterface;

public interface IVideoLoading {

    void showLoading();

    void hideLoading();

}
