/*
 * Overrides the UploadLogUtil hooks for a feedback upload: request URL, form parameters, and
 * success and failure handling. Results go to an optional UploadFileListener. The user id, token,
 * game id and feedback text are fixed when the object is built. Device, client, network and system
 * details are read from TGTServer, DeviceUtil and NetTools each time parameters are built.
 * LogUploadTask creates it, sets the listener and calls uploadFile with a zip or file path.
 */
package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;

import com.tencent.bible.biz.reporterlog.LogReporterUtil;
import com.tencent.bible.utils.DeviceUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 日志收集功能
 */
public class FeedBackUploadLogImp extends UploadLogUtil {

    private UploadFileListener uploadListener;

    private long gameId;

    private Context context;

    private String userId;
    private String token;
    private String content;


    public interface UploadFileListener {
        public void onSuccess(String responseMsg);

        public void onFailed(int errorCode, String responseMsg);
    }


    public FeedBackUploadLogImp(Context context, String userId, String token, long gameId, String content) {
        this.context = context;
        this.userId = userId;
        this.token = token;
        this.gameId = gameId;
        this.content = content;
    }

    public void setUploadListener(UploadFileListener listener) {
        this.uploadListener = listener;
    }


    @Override
    public Map<String, Object> buildRequestParams() {
        // A TreeMap keeps the keys sorted, so the fields iterate in alphabetical key order, not in
        // the order they are put.
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("cDeviceId", "");
        params.put("cDeviceImei", DeviceUtil.getDeviceId(context));
        params.put("cDeviceMac", TGTServer.getInstance().getDeviceMac());
        params.put("cDevicePPI", TGTServer.getInstance().getDevicePpi());
        // getScreenSize must return at least two entries: index 0 is stored as the width and index
        // 1 as the height.
        params.put("cDeviceScreenWidth", TGTServer.getInstance().getScreenSize()[0]);
        params.put("cDeviceScreenHeight", TGTServer.getInstance().getScreenSize()[1]);
        params.put("cDeviceModel", TGTServer.getInstance().getDeviceModel());
        params.put("cDeviceMem", TGTServer.getInstance().getDeviceMemory());
        params.put("cDeviceCPU", TGTServer.getInstance().getDeviceCpu());
        params.put("cClientVersionName", TGTServer.getInstance().getClientVersionName());
        params.put("cClientVersionCode", TGTServer.getInstance().getClientVersionCode());
        //网络参数
        switch (NetTools.getInstance().getNetworkType()) {
            case 1:
            case 2:
                params.put("cDeviceNet", "2G");
                params.put("cDeviceSP", NetTools.getInstance().getOperatorName());
                break;
            case 3:
                params.put("cDeviceNet", "3G");
                params.put("cDeviceSP", NetTools.getInstance().getOperatorName());
                break;
            case 4:
                params.put("cDeviceNet", "WIFI");
                params.put("cDeviceSP", "");
                break;
            default:
                break;
        }
        params.put("cChannelId", "");
        // The game id goes out under both cGameId and gameId as a Long value.
        params.put("cGameId", gameId);
        params.put("userId", userId);
        params.put("token", token);
        params.put("gameId", gameId);
        params.put("content", content);
        params.put("source", "sdk");
        params.put("cSystem", TGTServer.getInstance().getSystemName());
        params.put("cSystemVersionCode", TGTServer.getInstance().getSystemVersionCode());
        params.put("cSystemVersionName", TGTServer.getInstance().getSystemVersionName());
        return params;
    }

    @Override
    public String getRequestUrl() {
        // The test flag is read on every call, so changing the environment affects the next
        // upload.
        return LogReporterUtil.getInstance(context).isTestEnv() ? "https://test.api.helper.qq.com/game/addfeedback "
                : "https://api2.helper.qq.com/game/addfeedback ";
    }

    @Override
    public void onSuccess(String responseMsg) {
        // With no listener set, the result is dropped.
        if (uploadListener != null) {
            uploadListener.onSuccess(responseMsg);
        }

    }

    @Override
    public void onFailure(int errorCode, String responseMsg) {
        if (uploadListener != null) {
            uploadListener.onFailed(errorCode, responseMsg);
        }
    }


}
