/*
 * Hands gesture events from the detector to the registered listener on the main thread. Post
 * methods wrap each event in a Message with a numeric code and queue it, and handleMessage maps
 * the code back to the matching callback. Because the handler is bound to the main looper,
 * callbacks run there whichever thread posts.
 */
package com.tencent.xrecom.xgather.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.xrecom.xgather.ClickView;
import com.tencent.xrecom.xgather.GatherListener;

public class GatherListenersCenter extends Handler {
  private static GatherListenersCenter instance = new GatherListenersCenter();
  /**
   * Only one listener is held; events arriving while it is null are dropped.
   */
  private GatherListener listener;
  private GatherListenersCenter() {
    super(Looper.getMainLooper());
  }

  public static GatherListenersCenter getInstance() {
    return instance;
  }

  public void setListener(GatherListener listener) {
    this.listener = listener;
  }

  void postClick(ClickView clickView) {
    // Message.obtain takes a message from the shared pool instead of allocating a new one.
    Message message = Message.obtain();
    message.obj = clickView;
    // Codes 1, 2 and 3 mean tap, long press and touch-down, and handleMessage must decode the same
    // values.
    message.what = 1;
    sendMessage(message);
  }

  void postLongClick(ClickView clickView) {
    Message message = Message.obtain();
    message.obj = clickView;
    message.what = 2;
    sendMessage(message);
  }

  void postPress() {
    Message message = Message.obtain();
    message.what = 3;
    sendMessage(message);
  }

  @Override
  public void handleMessage(Message msg) {
    // Any other code is ignored.
    if (msg.what == 1) {
      dispatchClick((ClickView) msg.obj);
    } else if (msg.what == 2) {
      dispatchLongClick((ClickView) msg.obj);
    } else if (msg.what == 3) {
      dispatchPress();
    }
  }

  private void dispatchLongClick(ClickView clickView) {
    // Read once into a local so a concurrent setListener cannot null it between the check and the
    // call.
    GatherListener listener = this.listener;
    if (listener != null) {
      listener.onLongClick(clickView);
    }
  }

  private void dispatchClick(ClickView clickView) {
    GatherListener listener = this.listener;
    if (listener != null) {
      listener.onClick(clickView);
    }
  }

  private void dispatchPress() {
    GatherListener listener = this.listener;
    if (listener != null) {
      listener.onPress();
    }
  }
}
