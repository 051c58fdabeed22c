/*
 * Defers observer adds and removes requested while setValue is running, applying them after the
 * outermost setValue returns. This keeps the parent's observer list from changing in the middle of
 * that call.
 */
package com.tencent.wglogin.framework.observer;

import java.util.ArrayList;
import java.util.List;

public class WriteSafeObservableContainer<Content> extends SimpleObservableContainer<Content> {
    /**
     * Number of setValue calls currently on the stack. Nested calls made from inside
     * super.setValue raise it above one.
     */
    private int writeDepth;
    private List<Observer<Content>> pendingAdds;
    private List<Observer<Content>> pendingRemoves;

    private void queueAdd(Observer<Content> observer) {
        if (pendingAdds == null) {
            pendingAdds = new ArrayList<>();
        }
        pendingAdds.add(observer);
    }

    private void queueRemove(Observer<Content> observer) {
        if (pendingRemoves == null) {
            pendingRemoves = new ArrayList<>();
        }
        pendingRemoves.add(observer);
    }

    private void flushPending() {
        // Only the outermost setValue flushes; a nested call returns here with the queues kept.
        if (writeDepth != 0) {
            return;
        }
        // Removes are applied before adds, so an observer that is both removed and added during
        // one setValue ends up registered, whatever the order of the requests.
        if (pendingRemoves != null) {
            for (Observer<Content> observer : pendingRemoves) {
                super.removeObserver(observer);
            }
            pendingRemoves = null;
        }

        if (pendingAdds != null) {
            for (Observer<Content> observer : pendingAdds) {
                super.addObserver(observer);
            }
            pendingAdds = null;
        }
    }

    @Override
    public void addObserver(Observer<Content> observer) {
        if (writeDepth != 0) {
            queueAdd(observer);
        } else {
            super.addObserver(observer);
        }
    }

    @Override
    public void removeObserver(Observer<Content> observer) {
        if (writeDepth != 0) {
            queueRemove(observer);
        } else {
            super.removeObserver(observer);
        }
    }

    @Override
    public void setValue(Content value) {
        writeDepth++;
        super.setValue(value);
        writeDepth--;
        flushPending();
    }

}
