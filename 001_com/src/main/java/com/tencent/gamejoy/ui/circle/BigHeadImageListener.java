/*
 * Ties a BigHeadFaceActivity's loading indicator to one async image load. The start callback shows
 * the indicator, and both the loaded and failed callbacks hide it, so it goes away however the
 * load ends.
 */
package com.tencent.gamejoy.ui.circle;

import com.tencent.component.ui.widget.image.AsyncImageable;

class BigHeadImageListener implements AsyncImageable.AsyncImageListener
{
  final BigHeadFaceActivity activity;

  BigHeadImageListener(BigHeadFaceActivity paramBigHeadFaceActivity)
  {
    this.activity = paramBigHeadFaceActivity;
  }

  @Override
  public void onImageFailed(AsyncImageable paramAsyncImageable)
  {
    this.activity.hideLoading();
  }

  @Override
  public void onImageLoaded(AsyncImageable paramAsyncImageable)
  {
    this.activity.hideLoading();
  }

  /**
   * Progress updates are ignored, so the indicator stays up until the load succeeds or fails.
   */
  @Override
  public void onImageProgress(AsyncImageable paramAsyncImageable, float paramFloat)
  {
  }

  @Override
  public void onImageStarted(AsyncImageable paramAsyncImageable)
  {
    this.activity.showLoading();
  }
}
