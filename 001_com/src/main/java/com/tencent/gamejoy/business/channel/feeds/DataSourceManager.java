package com.tencent.gamejoy.business.channel.feeds;

import com.tencent.gamejoy.model.ric.IFlowData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory holder of feed lists for the running process: FeedsManager keeps the last shown channel
 * feeds here (under its home page key) so a new page shows them before the first load returns.
 */
public class DataSourceManager {

    private static final Map<String, List<IFlowData>> tmpCache = new ConcurrentHashMap<String, List<IFlowData>>();

    public static Map<String, List<IFlowData>> getTmpCache() {
        return tmpCache;
    }
}
