/*
 * Singleton that loads channel category lists a page of ten at a time and turns each protocol
 * response into a list of model objects. The request methods go through the base class's
 * requestWithCache, while the refresh methods call sendRequest with the same request objects. When
 * a response arrives, buildResult hands it to parseList, which uses the business id to choose the
 * response type and the model class that wraps each entry.
 */
package com.tencent.gamejoy.ui.channel.category;

import PindaoProto.TGamePindaoItem;
import PindaoProto.TGetNonGamePindaoListRsp;
import PindaoProto.TGetPindaoGroupByGameIdRsp;
import PindaoProto.TPindaoDataForList;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.CombineCategroyInfo;
import com.tencent.gamejoy.model.channel.GameCategroyItemInfo;
import com.tencent.gamejoy.protocol.business.GetCombineCategroyReq;
import com.tencent.gamejoy.protocol.business.GetGameChannel;

import java.util.ArrayList;
import java.util.List;

public class ChannelCategroyManager extends BaseModuleManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ChannelCategroyManager instance = new ChannelCategroyManager();

    /**
     * Every request built here asks for this many items per page; only reqPage varies.
     */
    private final int PAGE_SIZE = 10;

    /**
     * For business 28018 each TPindaoDataForList becomes a CombineCategroyInfo, and for 28003 each
     * TGamePindaoItem becomes a GameCategroyItemInfo. The result is null when the response, its
     * business body or vecData is null, or when the id matches neither case. An empty vecData
     * gives an empty list, so callers can tell "no data returned" from "zero items".
     */
    protected List parseList(int businessId, ProtocolRequest request, ProtocolResponse response) {

        List dataList = null;
        switch (businessId) {
            case 28018:
                if (response != null) {
                    TGetNonGamePindaoListRsp rsp = (TGetNonGamePindaoListRsp) response.getBusiResponse();
                    if (rsp != null && rsp.vecData != null) {
                        dataList = new ArrayList<CombineCategroyInfo>();
                        for (TPindaoDataForList forListInfo : rsp.vecData) {
                            CombineCategroyInfo info = new CombineCategroyInfo(forListInfo);
                            dataList.add(info);
                        }
                    }
                }
                break;
            case 28003:
                if (response != null) {
                    TGetPindaoGroupByGameIdRsp rsp = (TGetPindaoGroupByGameIdRsp) response.getBusiResponse();
                    if (rsp != null && rsp.vecData != null) {
                        dataList = new ArrayList<GameCategroyItemInfo>();
                        for (TGamePindaoItem forListInfo : rsp.vecData) {
                            GameCategroyItemInfo info = new GameCategroyItemInfo(forListInfo);
                            dataList.add(info);
                        }
                    }
                }
                break;

        }

        return dataList;
    }

    public static ChannelCategroyManager getInstance() {
        return instance;
    }

    /**
     * Pair with requestGameCategories: both build the request the refresh methods build, but they
     * pass it to requestWithCache instead of sendRequest.
     */
    public void requestCombineCategories(ManagerCallback managerCallback, int reqPage) {
        requestWithCache(new GetCombineCategroyReq(reqPage, PAGE_SIZE), managerCallback);
    }

    public void requestGameCategories(ManagerCallback managerCallback, int reqPage) {
        requestWithCache(new GetGameChannel(reqPage, PAGE_SIZE), managerCallback);
    }

    public void refreshCombineCategories(ManagerCallback managerCallback, int reqPage) {
        sendRequest(new GetCombineCategroyReq(reqPage, PAGE_SIZE), managerCallback);
    }

    public void refreshGameCategories(ManagerCallback managerCallback, int reqPage) {
        sendRequest(new GetGameChannel(reqPage, PAGE_SIZE), managerCallback);
    }

    /**
     * The object handed on as the result is exactly parseList's output: a list of models, or null.
     */
    @Override
    protected Object buildResult(int businessId, ProtocolRequest request, ProtocolResponse response) {
        return parseList(businessId, request, response);
    }

}
