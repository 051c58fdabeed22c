package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.Properties;

public interface ReportActionServiceProtocol extends WGServiceProtocol {
    /**
     * reporter page action
     *
     * @param pageName page name in english, e.g. launch_app
     * @param actionName action name in english, e.g. 01000
     */
    void reportAction(String pageName, String actionName, Properties properties);
}
