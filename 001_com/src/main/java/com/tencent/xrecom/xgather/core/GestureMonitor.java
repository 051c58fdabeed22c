/*
 * Turns raw touch events from any activity or dialog into tap, long-press and touch-down
 * notifications. One GestureDetector and one listener are shared by all windows. Before each
 * event, handleTouch points the listener at the current window's context and decor view, records
 * its kind, then feeds the detector. The listener finds the tapped view under that decor view
 * through ViewFinder and posts a ClickView to GatherListenersCenter.
 */
package com.tencent.xrecom.xgather.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.xrecom.xgather.ClickView;
import com.tencent.xrecom.xgather.Monitor;

import java.lang.ref.WeakReference;

public class GestureMonitor implements Monitor {
  private GestureDetector detector;
  private MyGestureListener listener = null;

  public GestureMonitor() {
  }

  @Override
  public void dispatchDialogTouch(Dialog dialog, MotionEvent ev) {
    // Kind 2 marks dialog windows and 1 activity windows, matching the path prefix chosen in
    // ClickView.
    handleTouch(dialog.getContext(), dialog.getWindow().getDecorView(), ev, 2);
  }

  @Override
  public void dispatchActivityTouch(Activity activity, MotionEvent ev) {
    handleTouch(activity, activity.getWindow().getDecorView(), ev, 1);
  }

  /**
   * Both the listener and the detector are created lazily on the first touch, and the detector
   * keeps the context it was first built with.
   */
  private void handleTouch(Context context, View container, MotionEvent ev, int type) {
    if (listener == null) {
      listener = new MyGestureListener();
    }

    if (detector == null) {
      detector = new GestureDetector(context, listener);
    }

    // A cleared weak reference reads as null, so it is rebuilt as well; comparing first avoids
    // allocating a reference on every event.
    if (listener.getContext() != context) {
      listener.contextRef = new WeakReference<>(context);
    }

    if (listener.getView() != container) {
      listener.viewRef = new WeakReference<>(container);
    }

    listener.type = type;
    detector.onTouchEvent(ev);
  }

  private static class MyGestureListener implements GestureDetector.OnGestureListener {
    /**
     * Weak references keep the shared listener from holding a closed activity or dialog alive.
     */
    WeakReference<View> viewRef;
    WeakReference<Context> contextRef;
    int type = 1;
    public MyGestureListener() { }

    private View getView() {
      return this.viewRef != null ? this.viewRef.get() : null;
    }

    private Context getContext() {
      return this.contextRef != null ? this.contextRef.get() : null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Every touch-down is reported, including ones that later turn into scrolls or flings.
      GatherListenersCenter.getInstance().postPress();
      return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
      // nothing
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      View root = getView();
      Context ctx = getContext();
      // Either window reference may already have been collected, in which case the tap is dropped.
      if (root == null || ctx == null) {
        return false;
      }

      // Hit testing uses the event's raw screen coordinates, so the root's position on screen does
      // not matter.
      View target = ViewFinder.findClickedView(root, e);
      if (target != null) {
        String key = ViewFinder.getResourceName(ctx, target.getId());
        // The kind stored is the one set by the most recent handleTouch call.
        ClickView clickView = new ClickView(target, type, key);
        GatherListenersCenter.getInstance().postClick(clickView);
      }
      return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // nothing
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      View root = getView();
      Context ctx = getContext();
      if (root == null || ctx == null) {
        return;
      }

      // Same lookup as a tap, posted as a long click instead.
      View target = ViewFinder.findClickedView(root, e);
      if (target != null) {
        String key = ViewFinder.getResourceName(ctx, target.getId());
        ClickView clickView = new ClickView(target, type, key);
        GatherListenersCenter.getInstance().postLongClick(clickView);
      }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // nothing
      return false;
    }
  }
}
