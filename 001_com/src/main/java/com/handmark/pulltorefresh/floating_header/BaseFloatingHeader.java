/*
 * Gives floating headers a shared way to report height changes. Listeners are kept as weak
 * references in a list that is built on first use, and notifyHeightChanged calls each one that is
 * still reachable. Subclasses supply the height and offset; getOffset here throws unless it is
 * overridden.
 */
package com.handmark.pulltorefresh.floating_header;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFloatingHeader implements FloatingHeader {

    private OnHeaderHeightChangedListener heightListener;
    private List<WeakReference<OnHeaderHeightChangedListener>> listeners;

    @Override
    public int getOffset() {
        throw new UnsupportedOperationException("impl by your self ! " + this);
    }

    public void notifyHeightChanged() {
        if (heightListener != null) {
            heightListener.onHeightChanged();
        }

        List<WeakReference<OnHeaderHeightChangedListener>> listeners = getListeners();

        // Cleared references are skipped during notification but remain in the list.
        for(WeakReference<FloatingHeader.OnHeaderHeightChangedListener> e: listeners) {
            FloatingHeader.OnHeaderHeightChangedListener listener = e.get();
            if (listener != null) {
                listener.onHeightChanged();
            }
        }
    }

    @Override
    public void addHeightListener(OnHeaderHeightChangedListener listener) {

        List<WeakReference<OnHeaderHeightChangedListener>> listeners = getListeners();

        // Listeners are matched by identity, so adding the same listener twice keeps one entry. A
        // null listener never matches, so each null add appends a new entry.
        boolean added = false;
        for(WeakReference<FloatingHeader.OnHeaderHeightChangedListener> e : listeners) {
            if (e.get() != null && e.get() == listener) {
                added = true;
                break;
            }
        }

        if (!added) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Creates the list lazily so that add and notify never see null. The live list is returned, so
     * callers that change it change the registered listeners.
     */
    public List<WeakReference<OnHeaderHeightChangedListener>> getListeners() {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        return listeners;
    }
}
