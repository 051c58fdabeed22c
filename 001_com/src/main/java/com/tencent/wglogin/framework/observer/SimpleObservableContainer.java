package com.tencent.wglogin.framework.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifies its observers in the order they were added; an observer is held once.
 */
public class SimpleObservableContainer<Content> implements ObservableContainer<Content> {
    private List<Observer<Content>> observers = new ArrayList<>();

    @Override
    public void addObserver(Observer<Content> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(Observer<Content> observer) {
        observers.remove(observer);
    }

    @Override
    public void setValue(Content value) {
        for (Observer<Content> observer : new ArrayList<>(observers)) {
            observer.update(value);
        }
    }
}
