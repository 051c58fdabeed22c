/*
 * Exposes EraseView to React Native under the name "EraseView" and builds each instance from the
 * themed context.
 */
package com.tencent.wegame.rn.modules.views.scatch;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Map;

import javax.annotation.Nullable;

public class EraseViewManager extends SimpleViewManager<EraseView> {
    private static final String REACT_CLASS = "EraseView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public EraseView createViewInstance(ThemedReactContext reactContext) {
        return new EraseView(reactContext);
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Registers onTouchEvent as a direct event with the JavaScript prop onTouchEvent. This key
        // must match OnTouchEvent.getEventName() for EraseView's events to reach the prop.
        return MapBuilder.<String, Object>builder()
                .put(
                        "onTouchEvent",
                        MapBuilder.of("registrationName", "onTouchEvent"))
                .build();
    }

}
