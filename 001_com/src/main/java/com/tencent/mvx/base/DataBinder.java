package com.tencent.mvx.base;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Ties keys to view ids. A value set for a key is shown in its view (as text) once the binder is
 * attached to the page's view; values set earlier are shown on attach.
 */
public class DataBinder {

    private final Map<String, Integer> viewIds = new HashMap<String, Integer>();
    private final Map<String, Object> values = new HashMap<String, Object>();
    private View root;

    public void bindView(String key, int viewId) {
        viewIds.put(key, viewId);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
        show(key);
    }

    public void putAttr(String key, Object value) {
        setValue(key, value);
    }

    void attach(View root) {
        this.root = root;
        for (String key : values.keySet()) {
            show(key);
        }
    }

    private void show(String key) {
        Integer viewId = viewIds.get(key);
        if (root == null || viewId == null) {
            return;
        }
        View view = root.findViewById(viewId);
        if (view instanceof TextView) {
            Object value = values.get(key);
            ((TextView) view).setText(value == null ? null : String.valueOf(value));
        }
    }
}
