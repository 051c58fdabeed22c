package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.Properties;

public interface ReportServiceProtocol extends WGServiceProtocol {

    String getSessionId();
    /**
     * Unlike getSessionId, this needs a Context.
     */
    String getReportKey(Context context);

    void flush();

    /**
     * 事件信息
     * <p>
     *
     * @param id         事件Id
     */
    void reportEvent(Context c, String id);
    /**
     * 打点事件信息
     * <p>
     *
     * @param id         事件Id
     * @param properties 事件的具体信息，key，value均作为事件信息上报。
     */
    void reportEventWithProps(Context c, String id, Properties properties);

    /**
     * 打点事件信息
     * <p>
     *
     * @param id    事件Id
     * @param label 事件的Label
     * @param map   事件的具体信息，key，value均作为事件信息上报。
     */
    void reportEventDetail(Context c, String id, String label, Properties map);

    /**
     * 打点事件信息
     * <p>
     *
     * @param id   事件Id
     * @param args 多参数key=value, key, value...
     */
    void reportEventValues(Context c, String id, String... args);

    /**
     * 页面访问统计
     *
     * @param webUrl   统计的url
     */
    void onPageStart(Context c, String webUrl);

    /**
     * Takes the same webUrl as onPageStart, plus properties.
     */
    void onPageEnd(Context c, String webUrl, Properties property);

    /**
     * 打点错误信息
     */
    void reportError(Context c, String msg, Properties property);
}
