/*
 * Fetches the advertisements for one operation position from the server and delivers them to a
 * service callback as AdvertisementInfo objects. Both interface methods delegate to the static
 * requestAdvertisements, each with its own position id and an asynchronous request. The protocol
 * callback converts every OperationPosInfo into an AdvertisementInfo, or reports an error when the
 * list is null or empty.
 */
package com.tencent.wegame.gamecenter;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.business.AdvertisingServiceProtocol;
import com.tencent.wegame.gamecenter.protocol.GetOperationPosInfoProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.EOperationPosId;
import com.tencent.wegame.gamecenter.protocol.pb.OperationPosInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告信息
 */
public class AdvertisingServiceProtocolImpl implements AdvertisingServiceProtocol {

    private static final String logTag = AdvertisingServiceProtocolImpl.class.getSimpleName();

    @Override
    public void loadAdvertisements(WGServiceCallback<List<AdvertisementInfo>> callback) {
        requestAdvertisements(EOperationPosId.OPER_POS_ID_HOME_PAGE.getValue(), callback, false);
    }

    @Override
    public void refreshAdvertisements(WGServiceCallback<List<AdvertisementInfo>> callback) {
        requestAdvertisements(EOperationPosId.OPER_POS_ID_LOGIN_PAGE.getValue(), callback, false);
    }

    /**
     * posId selects the operation position, and sync is passed straight to postReq; a null
     * callback is allowed, and the results are then dropped.
     */
    public static void requestAdvertisements(long posId, final WGServiceCallback<List<AdvertisementInfo>> callback, boolean sync) {
        GetOperationPosInfoProtocol.Param param = new GetOperationPosInfoProtocol.Param();
        param.busiId = "";
        param.posId = posId;

        new GetOperationPosInfoProtocol().postReq(sync, param, new ProtocolCallback<GetOperationPosInfoProtocol.Result>() {
            @Override
            public void onSuccess(GetOperationPosInfoProtocol.Result result) {
                List<OperationPosInfo> infos = result.operationPosInfos;
                // A null or empty list counts as failure, so onError gets an empty message instead
                // of onResult getting an empty list.
                if (infos != null && infos.size() != 0) {

                    List<AdvertisementInfo> advertisementInfos = new ArrayList<>();
                    for (OperationPosInfo info : infos) {
                        AdvertisementInfo adInfo = new AdvertisementInfo();
                        // The position entry's id becomes adType after conversion through
                        // NumberUtils.toPrimitive.
                        adInfo.adType = NumberUtils.toPrimitive(info.id);
                        adInfo.imageUrl = info.image_url;
                        adInfo.jumpUrl = info.jump_url;

                        advertisementInfos.add(adInfo);
                    }

                    if (callback != null) {
                        // Success always reports result code 0.
                        callback.onResult(0, advertisementInfos);
                    }
                } else {
                    if (callback != null) {
                        callback.onError("");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, GetOperationPosInfoProtocol.Result result) {
                // Server failures are logged and forwarded with the server's message; the numeric
                // code is not passed on.
                TLog.e(logTag, msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }
}
