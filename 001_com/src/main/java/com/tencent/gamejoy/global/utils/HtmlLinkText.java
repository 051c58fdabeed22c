/*
 * A URLSpan whose clicks go to an HtmlLinkTextListener along with the span's URL, with underlining
 * controlled by a flag.
 */
package com.tencent.gamejoy.global.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class HtmlLinkText
{
  public static abstract interface HtmlLinkTextListener
  {
    public abstract void onLinkClick(View paramView, String paramString);
  }

  public static class MyURLSpan extends URLSpan
  {
    private HtmlLinkText.HtmlLinkTextListener listener;
    private boolean underlined;

    public void updateDrawState(TextPaint paramTextPaint)
    {
      super.updateDrawState(paramTextPaint);
      // This runs after super, so the flag overrides URLSpan's default underline while keeping its
      // link colour.
      paramTextPaint.setUnderlineText(this.underlined);
    }

    public void onClick(View paramView)
    {
      String str = getURL();
      // super.onClick is never called, so with no listener a click does nothing.
      if (this.listener != null)
        this.listener.onLinkClick(paramView, str);
    }

    protected MyURLSpan()
    {
      super((String)null);
    }
  }
}
