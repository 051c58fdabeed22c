/*
 * Creates an empty React Native WritableMap when constructed and keeps it in a private field.
 */
package com.tencent.wegame.rn.modules.views.image_picker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ResponseHelper {
    public ResponseHelper() {
        this.eventMap = Arguments.createMap();
    }

    private WritableMap eventMap;
}
