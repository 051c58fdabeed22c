/*
 * Contract for live-program lookups: the caller registers an OnGetLiveInfoListener, then calls
 * getLiveInfo; the listener's methods each receive a LiveProgInfo, one for success and one for
 * failure.
 */
package com.tencent.qqlive.mediaplayer.live;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

public interface IGetLiveInfo {

    public void setLiveInfoListener(OnGetLiveInfoListener listener);
    
    public int getLiveInfo(TVK_UserInfo userinfo,String chid,String defn, boolean isApp,boolean isAdvance,String unicomInfo,Context context);
    
    /**
     * 回调接口
     */
    public interface OnGetLiveInfoListener {
        void onLiveInfoSuccess(LiveProgInfo liveProgInfo);
        void onLiveInfoFailure(LiveProgInfo liveProgInfo);
    }
}
