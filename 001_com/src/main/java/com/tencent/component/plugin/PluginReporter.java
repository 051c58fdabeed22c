package com.tencent.component.plugin;

import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;

/**
 * Reports what happens to plugins (loads and their failures) to the log. Report events are taken
 * from a small pool and given back after use.
 */
final class PluginReporter {
    private static final String TAG = "PluginReporter";

    private static final Pool<ReportEvent> pool = new Pool<ReportEvent>(new ReportEventFactory(), 8);

    private PluginReporter() {
    }

    static void report(String pluginId, String action, boolean success) {
        ReportEvent event = pool.obtain();
        event.pluginId = pluginId;
        event.action = action;
        event.success = success;
        LogUtil.i(TAG, event.toString());
        pool.recycle(event);
    }

    static final class ReportEvent {
        String pluginId;
        String action;
        boolean success;

        @Override
        public String toString() {
            return "plugin " + pluginId + " " + action + (success ? " succeeded" : " failed");
        }
    }

    /**
     * Keeps up to a fixed number of recycled objects; the factory makes new ones when it is empty.
     */
    static final class Pool<T> {
        private final Factory factory;
        private final int capacity;
        private final ArrayList<T> free = new ArrayList<T>();

        Pool(Factory factory, int capacity) {
            this.factory = factory;
            this.capacity = capacity;
        }

        @SuppressWarnings("unchecked")
        synchronized T obtain() {
            return free.isEmpty() ? (T) factory.create() : free.remove(free.size() - 1);
        }

        synchronized void recycle(T object) {
            if (free.size() < capacity) {
                free.add(object);
            }
        }

        interface Factory {
            Object create();
        }
    }
}
