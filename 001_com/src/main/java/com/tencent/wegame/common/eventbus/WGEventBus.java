/*
 * Routes events two ways: by topic string to methods annotated with @TopicSubscribe, kept in an
 * in-memory map of topic to handler lists, and by object type through greenrobot EventBus's
 * default instance for methods annotated with @Subscribe. register and unregister scan the
 * subscriber's public methods once, adding or removing topic handlers, and pass the subscriber on
 * to EventBus only when at least one @Subscribe method is found. post(topic, event) invokes each
 * handler registered for that topic by reflection on the calling thread, while postObject and
 * postObjectSticky hand the object straight to EventBus. The map holds strong references to
 * subscribers until unregister removes them.
 */
package com.tencent.wegame.common.eventbus;

import android.text.TextUtils;

import com.tencent.common.log.TLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 本地事件总线：基于EventBus库的封装，增加了topic支持
 *
 * 使用方式：
 *      WGEventBus.getDefault().post("topic", event);
 *      @TopicSubscribe(topic = "topic")
 *      public void onEvent(EventObj event){}
 *
 *      注意：在使用 @TopicSubscribe 注解后，onEvent的参数可以根据情况而定，但是使用 @Subscribe 注解后，必须在onEvent中声明参数类型，否则运行时会出错
 */
public class WGEventBus {
    /**
     * The only instance is the one created by the holder class and returned by getDefault.
     */
    private WGEventBus() {}

    public static WGEventBus getDefault() {
        return WGEventBusHolder.HOLDER;
    }

    /**
     * Initialization-on-demand holder: HOLDER is created when getDefault first touches this class,
     * and class loading guarantees it is created once.
     */
    private static class WGEventBusHolder {
        private static WGEventBus HOLDER = new WGEventBus();
    }

    /**
     * One registration: the subscriber object and the annotated method to invoke on it for a
     * topic.
     */
    private static class TopicSubscribeHandler {
        public Object subscriber;
        public Method method;
    }

    /**
     * Topic name to handlers in registration order; guarded by locking on the map itself, in
     * addition to the methods' lock on this instance.
     */
    private final Map<String, List<TopicSubscribeHandler>> topicHandler = new HashMap<>();

    /**
     * 订阅事件，在使用 @TopicSubscribe 注解后，onEvent的参数可以根据情况而定，{@see WGEventBus}，
     * 但是使用 @Subscribe 注解后，必须在onEvent中声明参数类型，否则运行时会出错
     *
     * @param subscriber 事件订阅者
     */
    public synchronized void register(Object subscriber) {
        // getMethods returns only public methods, inherited ones included, so non-public annotated
        // methods are not seen by this scan.
        Method[] methods = subscriber.getClass().getMethods();
        boolean isSubscribed = false;
        synchronized (topicHandler) {
            for (Method method: methods) {
                TopicSubscribe subscribe = method.getAnnotation(TopicSubscribe.class);
                // An annotation with an empty topic is ignored. Registering the same subscriber
                // twice adds a second handler, so each post would then call its method twice.
                if (subscribe != null && !TextUtils.isEmpty(subscribe.topic())) {
                    TopicSubscribeHandler subscribeHandler = new TopicSubscribeHandler();
                    subscribeHandler.subscriber = subscriber;
                    subscribeHandler.method = method;

                    List<TopicSubscribeHandler> handlers = topicHandler.get(subscribe.topic());
                    if (handlers == null) {
                        handlers = new ArrayList<>();
                        topicHandler.put(subscribe.topic(), handlers);
                    }
                    handlers.add(subscribeHandler);
                }

                // Once any public method carries @Subscribe the flag stays true; only then is the
                // subscriber passed to EventBus.register.
                if (!isSubscribed) {
                    isSubscribed = method.getAnnotation(Subscribe.class) != null;
                }
            }
        }

        if (isSubscribed) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        Method[] methods = subscriber.getClass().getMethods();
        boolean isSubscribed = false;
        synchronized (topicHandler) {
            for (Method method: methods) {
                TopicSubscribe subscribe = method.getAnnotation(TopicSubscribe.class);
                if (subscribe != null && !TextUtils.isEmpty(subscribe.topic())) {
                    List<TopicSubscribeHandler> handlers = topicHandler.get(subscribe.topic());
                    if (handlers != null) {
                        List<TopicSubscribeHandler> toRemove = new ArrayList<>();
                        for (TopicSubscribeHandler handler : handlers) {
                            // Matches by identity, so only handlers of this exact object are
                            // removed, not those of another instance of the same class.
                            if (handler.subscriber == subscriber) {
                                toRemove.add(handler);
                            }
                        }
                        // Removing after the loop avoids changing the list while iterating it; an
                        // emptied list stays in the map under its topic.
                        handlers.removeAll(toRemove);
                    }
                }

                if (!isSubscribed) {
                    isSubscribed = method.getAnnotation(Subscribe.class) != null;
                }
            }
        }

        if (isSubscribed) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 针对topic事件直接post
     *
     * @param topic 事件topic
     */
    public void post(String topic) {
        // Topic handlers receive null as the event argument.
        post(topic, null);
    }

    /**
     * 针对topic事件进行post
     *
     * 使用过 @TopicSubscribe 注解的订阅方，会接受到对应topic事件
     *
     * @param topic 事件topic
     * @param event 事件参数
     */
    public synchronized void post(String topic, Object event) {
        // Copies the handlers under the lock and invokes them outside it, so a handler may
        // register or unregister during delivery without changing the list being iterated.
        List<TopicSubscribeHandler> handlers = new ArrayList<>();
        synchronized (topicHandler) {
            List<TopicSubscribeHandler> topicHandlers = topicHandler.get(topic);
            if (topicHandlers != null) {
                handlers.addAll(topicHandlers);
            }
        }

        for (TopicSubscribeHandler handler : handlers) {
            try {
                // Reflection passes the event as the single argument; an IllegalArgumentException
                // from a mismatched signature, or the handler's own exception wrapped in
                // InvocationTargetException, is caught and logged, so delivery continues to the
                // remaining handlers.
                handler.method.invoke(handler.subscriber, event);
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }

    /**
     * 发送事件
     */
    public void postObject(Object event) {
        // Delivered by type to @Subscribe methods through EventBus, never to topic handlers.
        EventBus.getDefault().post(event);
    }

    /**
     * 发送事件，粘性事件可在订阅时收到上一次发送过的消息
     */
    public void postObjectSticky(Object event) {
        // EventBus keeps the latest sticky event of each class and delivers it to sticky
        // subscribers registered afterwards.
        EventBus.getDefault().postSticky(event);
    }

}
