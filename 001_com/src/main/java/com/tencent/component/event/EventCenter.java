package com.tencent.component.event;

import android.os.Handler;
import android.os.Looper;

import com.tencent.component.annotation.PluginApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件中心：订阅者按事件源名字和事件编号注册，事件发出后分发给匹配的订阅者。
 * addUIObserver 注册的订阅者在主线程收到通知，其余的在发送线程收到。
 * 按类型注册的 Subscriber 收到同类型的事件对象。
 */
@PluginApi
public class EventCenter {

    private static class Registration {
        final Subscriber subscriber;
        final String name;
        final int[] whats;
        final Class<?> type;
        final boolean ui;

        Registration(Subscriber subscriber, String name, int[] whats, Class<?> type, boolean ui) {
            this.subscriber = subscriber;
            this.name = name;
            this.whats = whats;
            this.type = type;
            this.ui = ui;
        }

        boolean sameAs(Registration r) {
            return subscriber == r.subscriber && ui == r.ui && type == r.type
                    && (name == null ? r.name == null : name.equals(r.name)) && Arrays.equals(whats, r.whats);
        }

        boolean accept(Event event) {
            if (name == null || event.source == null || !name.equals(event.source.name)) {
                return false;
            }
            if (whats == null || whats.length == 0) {
                return true;
            }
            for (int what : whats) {
                if (what == event.what) {
                    return true;
                }
            }
            return false;
        }
    }

    private static volatile EventCenter instance;

    private final List<Registration> registrations = new CopyOnWriteArrayList<Registration>();
    private final List<EventInterceptor> interceptors = new CopyOnWriteArrayList<EventInterceptor>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @PluginApi
    public static EventCenter getInstance() {
        if (instance == null) {
            synchronized (EventCenter.class) {
                if (instance == null) {
                    instance = new EventCenter();
                }
            }
        }
        return instance;
    }

    /** 同一注册只保留一份 */
    private synchronized void addRegistration(Registration registration) {
        for (Registration r : registrations) {
            if (r.sameAs(registration)) {
                return;
            }
        }
        registrations.add(registration);
    }

    /** 注册订阅者，在发送线程收到通知 */
    @PluginApi
    public void addObserver(Observer observer, String sourceName, int... whats) {
        addRegistration(new Registration(observer, sourceName, whats, null, false));
    }

    /** 注册订阅者，在主线程收到通知 */
    @PluginApi
    public void addUIObserver(Observer observer, String sourceName, int... whats) {
        addRegistration(new Registration(observer, sourceName, whats, null, true));
    }

    /** 按事件类型注册订阅者 */
    public <T> void addObserver(Subscriber<T> subscriber, Class<T> type) {
        addRegistration(new Registration(subscriber, null, null, type, false));
    }

    public <T> void register(Subscriber<T> subscriber, Class<T> type) {
        addObserver(subscriber, type);
    }

    /** 取消该订阅者的所有注册 */
    @PluginApi
    public void removeObserver(Subscriber subscriber) {
        List<Registration> removed = new ArrayList<Registration>();
        for (Registration r : registrations) {
            if (r.subscriber == subscriber) {
                removed.add(r);
            }
        }
        registrations.removeAll(removed);
    }

    public void addEventInterceptor(EventInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void removeEventInterceptor(EventInterceptor interceptor) {
        interceptors.remove(interceptor);
    }

    @PluginApi
    public void notify(EventSource source, int what, Event.EventRank rank, Object... params) {
        notify(Event.obtain(what, source, rank, params));
    }

    @PluginApi
    public void notify(Event event) {
        for (EventInterceptor interceptor : interceptors) {
            if (interceptor.intercept(event)) {
                return;
            }
        }
        for (Registration r : registrations) {
            if (r.accept(event)) {
                deliver(r, event);
            }
        }
    }

    /** 按类型分发事件对象 */
    public void notify(Object data) {
        if (data instanceof Event) {
            notify((Event) data);
            return;
        }
        for (Registration r : registrations) {
            if (r.type != null && r.type.isInstance(data)) {
                deliver(r, data);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Registration r, final Object data) {
        if (!r.ui || Looper.myLooper() == Looper.getMainLooper()) {
            r.subscriber.receive(data);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 期间可能已取消注册
                if (registrations.contains(r)) {
                    r.subscriber.receive(data);
                }
            }
        });
    }
}
