/*
 * Declares the callback through which the alphabet index bar reports a changed selection.
 */
package com.tencent.gamejoy.ui.global.widget;

public abstract interface AlphabetIndexerBar$OnIndexChangeListener
{
  public abstract void onIndexChanged(AlphabetIndexerBar indexBar, int index, String text);
}
