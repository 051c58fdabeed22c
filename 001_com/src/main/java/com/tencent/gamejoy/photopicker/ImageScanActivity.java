/*
 * Hosts an ImageScanFragment in a full-screen window and hands it every key press before the
 * default key handling runs.
 */
package com.tencent.gamejoy.photopicker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.tencent.wegame.framework.app.activity.WGActivity;

public class ImageScanActivity extends WGActivity {
  private ImageScanFragment scanFragment;

  @Override protected int getLayoutId() {

    return R.layout.activity_photopicker_content;
  }
  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // After recreation the fragment manager has already restored the fragment, so it is reused
    // rather than adding a second copy.
    if (savedInstanceState != null) {
      scanFragment = (ImageScanFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
    if (scanFragment == null) {
      scanFragment = new ImageScanFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, scanFragment)
          .commitAllowingStateLoss();
    }
  }

  /**
   * The fragment's handling does not stop the key, which always goes on to the default handling as
   * well.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (scanFragment != null) {
      scanFragment.handleKeyEvent(keyCode, event);
    }

    return super.onKeyDown(keyCode, event);
  }
}
