// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): its API handle, held only as a type.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
