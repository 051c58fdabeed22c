/*
 * A RecyclerView that adds no behaviour; its three constructors only pass their arguments to
 * RecyclerView, so it can be built in code or inflated from XML with or without a default style.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ChatRecyclerView extends RecyclerView {

  public ChatRecyclerView(Context context) {
    super(context);
  }

  public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
