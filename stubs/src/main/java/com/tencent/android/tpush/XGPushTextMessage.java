// Stand-in for the XG push SDK (com.tencent.android.tpush): a pass-through text message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
