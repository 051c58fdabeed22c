package com.tencent.wglogin.framework.observer;

/**
 * Holds observers; setValue hands the value to each of them.
 */
public interface ObservableContainer<Content> {
    void addObserver(Observer<Content> observer);

    void removeObserver(Observer<Content> observer);

    void setValue(Content value);
}
