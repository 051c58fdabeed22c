/*
 * Lazily builds one shared Wire instance and hands it to every caller.
 */
package com.tencent.wgroom.utils;

import com.squareup.wire1.Wire;

public class WireHelper {

    private static volatile Wire wire = null;

    public static Wire getWire() {
        if(wire == null ) {
            synchronized (WireHelper.class) {
                // Checked again under the lock so racing threads create only one.
                if(wire ==null) {
                    wire = new Wire();
                }
            }
        }
        return wire;
    }
}
