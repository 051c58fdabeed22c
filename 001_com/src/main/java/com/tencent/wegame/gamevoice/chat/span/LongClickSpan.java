/*
 * Colored text span that passes long presses to a View.OnLongClickListener. A null listener
 * ignores them, and the listener's return value is dropped.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.ClickableForegroundColorSpan;

public class LongClickSpan extends ClickableForegroundColorSpan
    implements IChatSpan {

  private View.OnLongClickListener listener;

  public LongClickSpan(int textColor, View.OnLongClickListener l) {
    super(textColor);
    this.listener = l;
  }

  @Override
  public void onLongClick(View widget, Rect rect) {
    if (listener != null) {
      listener.onLongClick(widget);
    }
  }
}
