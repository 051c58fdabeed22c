/*
 * Wraps the YouMe voice API as a lazily created singleton that registers itself as the API's
 * callback and forwards each event to one optional YouMeCallBackInterface. init either reports
 * success at once when the API is already initialized, or starts api.init with keys from string
 * resources. In the second case it holds the caller's callback until onEvent reports event 0
 * (success) or 1 (failure). A nonzero api.init result or event 1 calls destroy, which
 * uninitializes the API and drops the singleton, so the next getInstance builds a fresh helper.
 */
package com.tencent.wgroom;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.YouMeCallBackInterface;
import com.youme.voiceengine.api;
import com.youme.voiceengine.mgr.YouMeManager;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public class YoumeHelper implements YouMeCallBackInterface {

    private static volatile YoumeHelper instance;
    private Context appContext;

    public static YoumeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (YoumeHelper.class) {
                if (instance == null) {
                    instance = new YoumeHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * holds no shorter-lived Context.
     */
    private YoumeHelper(Context context) {
        appContext = context.getApplicationContext();
        YouMeManager.Init(appContext);
        api.SetCallback(this);
    }

    @Nullable
    private YouMeCallBackInterface callback = null;
    private Function1<Integer, Object> initCallback = null;

    /**
     * this.callback clears the forwarding field, while the bare name callback is the parameter
     * that receives the result. A listener set before init is therefore dropped, and setCallback
     * has to be called again after init.
     */
    public void init(Function1<Integer, Object> callback) {
        TLog.e("YoumeHelper","initYoume");
        this.callback = null;
        this.initCallback = null;
        if (api.isInited()) {
            TLog.e("YoumeHelper","api.isInited()");
            callback.invoke(RetCode.SUCESS.getCode());
        } else {
            String appKey = appContext.getString(R.string.youme_app_key);
            String appSecret = appContext.getString(R.string.youme_app_secret);
            // The same region resource is parsed here as an int, and a non-integer value throws
            // NumberFormatException.
            int serverRegion = Integer.parseInt(appContext.getString(R.string.youme_server_regionid));
            String extServerRegion = appContext.getString(R.string.youme_server_regionid);
            int ret = api.init(appKey, appSecret, serverRegion, extServerRegion);
            TLog.e("YoumeHelper","api.init ret = " + ret);
            // A return of 0 only starts initialization; the caller hears the outcome from onEvent.
            if (ret == 0) {
                initCallback = callback;
            } else {
                callback.invoke(RetCode.FAILE.getCode());
                destroy();
            }
        }
    }

    public void setCallback(YouMeCallBackInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(int i, int iErrorCode, String channelID, Object o) {
        // Events 20, 21 and 22 are still forwarded below, just without being logged.
        if (i != 20
                && i != 21
                && i != 22) {
            TLog.e("YoumeHelper","onEvent eventType = " + i + " iErrorCode = " + iErrorCode + " roomid = " + channelID + " param = " + o);
        }
        // initCallback is cleared after its first use, so a repeated init event cannot call it
        // twice. After event 1, destroy has already nulled callback, so that event is not
        // forwarded.
        if (i == 0 && initCallback != null) {
            TLog.e("YoumeHelper","YOUME_EVENT_INIT_OK");
            initCallback.invoke(RetCode.SUCESS.getCode());
            initCallback = null;
        } else if (i == 1 && initCallback != null) {
            TLog.e("YoumeHelper","YOUME_EVENT_INIT_FAILED");
            initCallback.invoke(RetCode.FAILE.getCode());
            initCallback = null;
            destroy();
        }
        if (callback != null) {
            callback.onEvent(i, iErrorCode, channelID, o);
        }
    }

    @Override
    public void onRequestRestAPI(int requestID, int iErrorCode, String strQuery, String strResult) {
        TLog.e("YoumeHelper","onRequestRestAPI requestID = " + requestID + " iErrorCode = " + iErrorCode + " strQuery = " + strQuery + " strResult = " + strResult);
        if (callback != null) {
            callback.onRequestRestAPI(requestID,iErrorCode,strQuery,strResult);
        }
    }

    @Override
    public void onMemberChange(String channelID, MemberChange[] changeList, boolean isUpdate) {
        TLog.e("YoumeHelper","onMemberChange channelID = " + channelID + " changeList = " + Arrays.toString(changeList) + " b = " + isUpdate);
        if (callback != null) {
            callback.onMemberChange(channelID, changeList, isUpdate);
        }
    }

    @Override
    public void onBroadcast(int i, String strBroadcastType, String strChannelName, String strContent, String s1) {
        TLog.e("YoumeHelper","onBroadcast i = " + i + " s = " + strBroadcastType + " s1 = " + strChannelName + " s2 = " + strContent + " s3 = " + s1);
        if (callback != null) {
            callback.onBroadcast(i, strBroadcastType, strChannelName, strContent, s1);
        }
    }

    /**
     * Checks for a helper without creating one. It returns false again after destroy.
     */
    public static boolean isCreated() {
        return instance != null;
    }

    /**
     * The instance is cleared last. Whoever still holds this object can keep calling it, but the
     * next getInstance reruns YouMeManager.Init and SetCallback on a new helper.
     */
    public void destroy() {
        TLog.e("YoumeHelper","destroy");
        callback = null;
        initCallback = null;
        api.unInit();
        instance = null;
    }
}
