/*
 * Keeps one shared instance that relays a comment panel's new width and height to a single
 * registered listener. getInstance uses double-checked locking on a volatile field, so concurrent
 * first calls still create exactly one instance.
 */
package com.tencent.gamejoy.ui.feed.common.component;

/**
 * 底部评论面板高度变化的协调类
 *
 */
public class CommentPanelSizeChangeMediator {

    private static volatile CommentPanelSizeChangeMediator instance;
    /**
     * Only one listener is held; a later setListener replaces the earlier one, and the singleton
     * keeps it referenced until then.
     */
    private CommentPanelSizeChangeListener listener;

    private CommentPanelSizeChangeMediator() {
    }

    public static CommentPanelSizeChangeMediator getInstance() {
        if (instance == null) {
            synchronized (CommentPanelSizeChangeMediator.class) {
                if (instance == null) {
                    instance = new CommentPanelSizeChangeMediator();
                }
            }
        }
        return instance;
    }

    public void setListener(CommentPanelSizeChangeListener listener) {
        this.listener = listener;
    }

    public void dispatchSizeChanged(int w, int h, int oldw, int oldh, int childsH, int totalH) {
        if (listener != null) {
            // Only w and h reach the listener; the other four arguments are not passed on.
            listener.onSizeChanged(w, h);
        }
    }

    public interface CommentPanelSizeChangeListener {
        /**
         * 底部评论的高度变化
         */
        public void onSizeChanged(int w, int h);
    }
}
