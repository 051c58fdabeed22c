package com.tencent.gamejoy.qqdownloader;

import android.view.MotionEvent;

public abstract interface IInterceptViewHandler
{
  public static class SimpleInterceptViewHandler
  {
    private int lastTouchY = 0;
    private OnTouchInterceptListener listener;
    private int touchSlop = 16;

    public SimpleInterceptViewHandler(OnTouchInterceptListener paramOnTouchInterceptListener)
    {
      this.listener = paramOnTouchInterceptListener;
    }

    public void handleTouchDown(MotionEvent paramMotionEvent)
    {
      this.lastTouchY = ((int)paramMotionEvent.getRawY());
      this.listener.onTouchDown(this.lastTouchY);
    }

    public boolean onInterceptTouch(MotionEvent paramMotionEvent)
    {
      boolean bool = false;
      if (this.listener != null)
      {
        if (paramMotionEvent.getAction() == 0)
          handleTouchDown(paramMotionEvent);
        if (paramMotionEvent.getAction() == 2)
        {
          int i = (int)paramMotionEvent.getRawY() - this.lastTouchY;
          // only vertical moves beyond the slop are offered for interception
          if (Math.abs(i) > this.touchSlop)
            bool = this.listener.onInterceptMove(i, paramMotionEvent);
        }
      }
      return bool;
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
      boolean bool;
      if (this.listener != null)
      {
        switch (paramMotionEvent.getAction())
        {
        case 1:
        case 3:
          this.listener.onTouchEnd();
          break;
        case 2:
          this.listener.onTouchMove((int)paramMotionEvent.getRawY());
          break;
        default:
          break;
        }
        bool = true;
      }
      else
      {
        bool = false;
      }
      return bool;
    }
  }
}
