package com.tencent.gamejoy.business.feed;

import TelreZo.TUserDynamicRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.UserDynamicRequest;

import java.util.ArrayList;

/**
 * 个人主页的动态：一个用户的动态列表（命令 366），按页拉取，第一页缓存。
 * Events of source "UserDynamic": 1 loaded, params {list, hasNext, overridePrevious, owner uin};
 * 2 failed, params {hasMore, error code, owner uin}.
 */
public class UserDynamicManager extends Observable implements ProtocolRequestListener {

    private static final String TAG = "UserDynamicManager";

    private final long uin;

    /** 下一页的分页上下文，空为第一页 */
    private String context = "";

    public UserDynamicManager(long uin) {
        super("UserDynamic");
        this.uin = uin;
    }

    /**
     * 缓存里的第一页动态，没有时为空列表
     */
    public ArrayList getCachedDynamics() {
        TUserDynamicRsp rsp = (TUserDynamicRsp) MainLogicCtrl.cache.getStructByKey(cacheKey(),
                TUserDynamicRsp.class, true);
        if (rsp != null && rsp.userDynamicList != null) {
            return rsp.userDynamicList;
        }
        return new ArrayList();
    }

    /**
     * 从第一页重新拉取
     */
    public void refresh() {
        context = "";
        request();
    }

    /**
     * 按上次回包的分页上下文拉取下一页
     */
    public void loadMore() {
        request();
    }

    private void request() {
        DLog.debug(TAG, "request uin:" + uin + " context:" + context);
        UserDynamicRequest request = new UserDynamicRequest(null, Long.valueOf(uin), context);
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    private String cacheKey() {
        return "UserDynamic_" + uin;
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        TUserDynamicRsp rsp = (TUserDynamicRsp) response.getBusiResponse();
        boolean firstPage = TextUtils.isEmpty(((UserDynamicRequest) request).context);
        ArrayList dynamics = rsp != null && rsp.userDynamicList != null ? rsp.userDynamicList : new ArrayList();
        context = rsp != null && rsp.context != null ? rsp.context : "";
        boolean hasNext = !TextUtils.isEmpty(context) && dynamics.size() > 0;
        if (firstPage && rsp != null) {
            MainLogicCtrl.cache.saveStructByKey(rsp, cacheKey());
        }
        notifyNormal(1, dynamics, Boolean.valueOf(hasNext), Boolean.valueOf(firstPage), Long.valueOf(uin));
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        int code = response != null ? response.getResultCode() : -1;
        DLog.debug(TAG, "onRequestFailed uin:" + uin + " code:" + code);
        notifyNormal(2, Boolean.valueOf(!TextUtils.isEmpty(context)), Integer.valueOf(code), Long.valueOf(uin));
    }
}
