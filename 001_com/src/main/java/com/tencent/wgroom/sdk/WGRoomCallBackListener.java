/*
 * Declares the callbacks a room client implements to hear about errors, room and stream state
 * changes, user list updates, streams being added, played or removed, stream quality, room and
 * user attribute changes, and being kicked out.
 */
package com.tencent.wgroom.sdk;

import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.List;
import java.util.Map;

public interface WGRoomCallBackListener {

    void onError(int errorCode, String errorMsg);

    void onRoomStateChanged(final long roomId, final int state);

    void onStreamStatusChanged(final long streamStatus, final int state);

    void onUserListUpdated(final long channelId, final int count, final int type, final List<WGRoomUserItem> userIds);

    void onStreamAdded(long channelId, String streamId);

    void onStreamRemoved(long channelId, String streamId);

    void onStreamPlayStarted(long channelId, String streamId);

    void onStreamPlayStopped(long channelId, String streamId);

    /**
     * Quality arrives as ZegoStreamQuality objects: here for a played stream, and in
     * onPublishQualityUpdated for the stream being published.
     */
    void onStreamQualityUpdated(long roomId, String streamId, ZegoStreamQuality quality);

    void onPublishQualityUpdated(long channelId, String streamId, ZegoStreamQuality quality);

    void onRoomAttributesChanged(final long roomId, final int errorCode, final Map<String, String> attributes);

    void onUserAttributesChanged(final long roomId, final int errorCode, final Map<String, String> attributes);

    void onRoomUsersReceived(long channelId, List<WGRoomUserItem> userIds);

    void onKickedOut(long roomId, int reason);

}
