package com.tencent.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把消息交给回调处理的 Handler，使用者无需写 Handler 子类（避免内部类持有外部对象）
 */
public class WeakHandler extends Handler {

    /** 处理消息 */
    public interface IHandlerCallBack {
        void handleMsg(Message msg);
    }

    /** 处理消息，返回是否已处理 */
    public interface Listener {
        boolean handleMessage(Message msg);
    }

    private IHandlerCallBack callBack;
    private Listener listener;

    public WeakHandler(Looper looper, IHandlerCallBack callBack) {
        super(looper);
        this.callBack = callBack;
    }

    public WeakHandler(Listener listener) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callBack != null) {
            callBack.handleMsg(msg);
        } else if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
