/*
 * Runs after PicRemover updates the adapter: it resets the panel gallery's layout state, then
 * requests a fresh layout.
 */
package com.tencent.gamejoy.ui.circle.component;

class PanelRefresher
  implements Runnable
{
  final PicRemover remover;

  PanelRefresher(PicRemover paramPicRemover)
  {
    this.remover = paramPicRemover;
  }

  @Override
  public void run()
  {
    this.remover.picHandler.panel.gallery.requestLayoutReset();
    this.remover.picHandler.panel.gallery.requestLayout();
  }
}
