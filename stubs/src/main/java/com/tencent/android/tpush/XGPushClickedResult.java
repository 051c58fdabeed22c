// Stand-in for the XG push SDK (com.tencent.android.tpush): a push notification the user tapped.
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushClickedResult implements Serializable {
    private String customContent;

    /** The key-value content sent with the notification, as JSON text. */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [customContent=" + customContent + "]";
    }
}
