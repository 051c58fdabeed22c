/*
 * Exposes WGSmartRefreshLayout to React Native as a native view component. React creates views
 * through createViewInstance and pushes props through the @ReactProp setters. Pull-to-refresh
 * gestures come back as topRefresh events, which the exported constants map to the JavaScript
 * onRefresh handler.
 */
package com.tencent.wegame.rn.modules.views.refresh;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * React Native 下拉刷新的入口的 View Manager
 */

@ReactModule(name = WGSmartRefreshLayoutManager.REACT_CLASS)
public class WGSmartRefreshLayoutManager extends ViewGroupManager<WGSmartRefreshLayout> {
    protected static final String REACT_CLASS = "WGSmartRefreshLayout";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected WGSmartRefreshLayout createViewInstance(ThemedReactContext reactContext) {
        return new WGSmartRefreshLayout(reactContext);
    }

    /**
     * When JavaScript omits the prop, React passes true.
     */
    @ReactProp(name = "enabled", defaultBoolean = true)
    public void setEnabled(WGSmartRefreshLayout view, boolean value) {
        view.setEnabled(value);
    }

    @ReactProp(name = "colors", customType = "ColorArray")
    public void setColors(final WGSmartRefreshLayout view, @Nullable final ReadableArray colors) {
        if ( colors != null ) {
            int[] nativeColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                nativeColors[i] = colors.getInt(i);
            }
        }
    }

    @ReactProp(name = "progressBackgroundColor",
            customType = "Color",
            defaultInt = 0)
    public void setProgressBackgroundColor(
            final WGSmartRefreshLayout view,
            int colorValue) {
    }

    @ReactProp(name = "size", defaultInt = 1)
    public void setSize(final WGSmartRefreshLayout view, int size) {
    }


    /**
     * No default is declared, so a missing prop arrives as false, and the view itself drops
     * repeats of its current value.
     */
    @ReactProp(name = "refreshing")
    public void setRefreshing(WGSmartRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @ReactProp(name = "progressViewOffset", defaultFloat = 0f)
    public void setProgressViewOffset(final WGSmartRefreshLayout view, float value) {
    }

    @Override
    protected void addEventEmitters(final ThemedReactContext context, final WGSmartRefreshLayout view) {
        // Each view gets its own listener, which dispatches a RefreshEvent tagged with that view's
        // id through the UIManagerModule event dispatcher so the event reaches the matching
        // JavaScript component.
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                context.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(new RefreshEvent(view.getId()));
            }
        });
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedViewConstants() {
        // Exported to JavaScript as SIZE.DEFAULT = 1 and SIZE.LARGE = 0, so the size prop's
        // default of 1 equals DEFAULT.
        return MapBuilder.of("SIZE",
                MapBuilder.of(
                        "DEFAULT", 1,
                        "LARGE", 0));
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // This is a direct event whose key must equal RefreshEvent.getEventName, and
        // registrationName names the JavaScript prop, onRefresh, that receives it.
        return MapBuilder.<String, Object>builder()
                .put("topRefresh", MapBuilder.of("registrationName", "onRefresh"))
                .build();
    }
}
