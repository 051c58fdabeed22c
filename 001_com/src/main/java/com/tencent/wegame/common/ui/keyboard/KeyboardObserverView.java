package com.tencent.wegame.common.ui.keyboard;

/**
 * 能感知软键盘弹出和收起的View
 */
public interface KeyboardObserverView {

    void setKeyboardObserver(Observer keyboardObserver);

    boolean isKeyboardShowing();

    interface Observer {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }
}
