/*
 * Declares paired reportOperate and cancelOperate calls, each acting on one channel, identified by
 * a long id, for a given username under an Android Context.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface ChannelOperateServiceProtocol extends WGServiceProtocol {
    void reportOperate(Context context, long channelId, String username);

    void cancelOperate(Context context, long channelId, String username);
}
