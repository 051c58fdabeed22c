/*
 * Bundles the channel id, current user name and identity that the ding screens share, plus the
 * callback slot that DingAdapter fills. create rejects a non-positive channel id and reads the
 * user from the session service.
 */
package com.tencent.wegame.gamevoice.ding;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.Identity;

public class DingContext {
    public static final String TAG = DingContext.class.getSimpleName();

    public int channelId;
    public String userId;
    public Identity identity;

    public AdapterCallback adapterCallback;

    public static DingContext create(int channelId, Identity identity) {
        // Non-positive ids are rejected with a NullPointerException even though the id is an int;
        // for example, 0 throws.
        if (channelId <= 0) {
            throw new NullPointerException("DingContext channelId is null");
        }

        DingContext dingContext = new DingContext();
        dingContext.channelId = channelId;
        dingContext.userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        // An empty user name is only logged; the context is still returned with it.
        if (TextUtils.isEmpty(dingContext.userId)) {
            TLog.e(TAG, "userId = " + dingContext.userId);
        }

        dingContext.identity = identity;

        return dingContext;
    }
}
