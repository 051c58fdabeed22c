/*
 * Keeps the last value passed to a delegate container and forwards only non-null values that
 * differ from it. Observer registration goes straight to the delegate.
 */
package com.tencent.wglogin.framework.observer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class StateObservableContainer<Content> implements ObservableContainer<Content> {
    @Nullable
    private Content value;
    @NonNull
    private ObservableContainer<Content> delegate;

    public StateObservableContainer(@NonNull ObservableContainer<Content> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addObserver(Observer<Content> observer) {
        delegate.addObserver(observer);
    }

    @Override
    public void removeObserver(Observer<Content> observer) {
        delegate.removeObserver(observer);
    }

    @Override
    public void setValue(Content value) {
        // Null is ignored outright. The cache is updated only after delegate.setValue, so code run
        // by the delegate during that call still sees the previous value from getValue.
        if (value == null || value.equals(getValue())) {
            return;
        }
        delegate.setValue(value);
        this.value = value;
    }

    @Nullable
    public Content getValue() {
        return value;
    }

}
