/*
 * Lazily creates one shared Wire instance; the synchronized getter keeps concurrent first calls
 * from creating two.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

public class WireHolder {
    private static com.squareup.wire1.Wire wire = null;

    private WireHolder() {
    }

    synchronized public static com.squareup.wire1.Wire getInstance() {
        if (wire == null) {
            wire = new com.squareup.wire1.Wire();
        }

        return wire;
    }
}
