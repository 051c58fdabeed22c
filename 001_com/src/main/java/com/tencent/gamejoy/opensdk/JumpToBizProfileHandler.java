/*
 * Handles web links whose scheme is JumpToBizProfile by opening a profile page for the
 * qqShouyoubaoUin query value.
 */
package com.tencent.gamejoy.opensdk;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.wegame.common.utils.JumpToBizProfileUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

public class JumpToBizProfileHandler implements WebOpenHandler {

  /**
   * Set by canHandle and read by handleWeb, so canHandle must run on the same URL first.
   */
  private Uri targetUri;

  @Override
  public boolean canHandle(@NonNull String url) {
    // Null or empty URLs are rejected before parsing.
    if (!TextUtils.isEmpty(url)) {
      this.targetUri = Uri.parse(url);
      return this.targetUri != null && "JumpToBizProfile"
          .equalsIgnoreCase(this.targetUri.getScheme());
    }

    return false;
  }

  @Override
  public void handleWeb(WGActivity activity, String url, WebViewServiceInterface h5service) {
    // The url argument is ignored in favour of targetUri; a missing query parameter passes null
    // on.
    JumpToBizProfileUtil.goToQQBizProfile(activity, targetUri.getQueryParameter("qqShouyoubaoUin"));
  }
}
