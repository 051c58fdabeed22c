/*
 * Exposes to React Native JavaScript, under the module name "MTAStat", methods that forward names
 * and parameter maps to the ReportServiceProtocol service held by WGServiceManager. Each method
 * passes the current activity, which may be null, and converts any JavaScript map to Properties
 * first.
 */
package com.tencent.wegame.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;

import java.util.Map;
import java.util.Properties;

public class MTAStatModule extends ReactContextBaseJavaModule {

    public MTAStatModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MTAStat";
    }

    @ReactMethod
    public void traceEventStart(String eventName, ReadableMap params) {
        findReportService().reportEventWithProps(getCurrentActivity(), eventName, readableMap2Properties(params));
    }

    @ReactMethod
    public void traceEventEnd(String eventName, ReadableMap params) {
        findReportService().onPageEnd(getCurrentActivity(), eventName, readableMap2Properties(params));
    }

    @ReactMethod
    public void tracePageStart(String pageName) {
        findReportService().reportEvent(getCurrentActivity(), pageName);
    }

    @ReactMethod
    public void tracePageEnd(String pageName) {
        findReportService().onPageStart(getCurrentActivity(), pageName);
    }

    @ReactMethod
    public void traceEvent(String eventName, ReadableMap params) {
        findReportService().reportError(getCurrentActivity(), eventName, readableMap2Properties(params));
    }

    @ReactMethod
    public void traceEventModule(String eventName, String module, ReadableMap params) {
        findReportService().reportEventDetail(getCurrentActivity(), eventName, module, readableMap2Properties(params));
    }

    /**
     * Looks the service up on every call instead of caching it, so each trace goes to whatever
     * instance the manager returns at that moment.
     */
    private ReportServiceProtocol findReportService() {
        return WGServiceManager.getService(ReportServiceProtocol.class);
    }

    /**
     * A null map stays null instead of becoming empty Properties. Entries with null values are
     * dropped because Properties, being a Hashtable, rejects null values; for example {a: 1, b:
     * null} keeps only key a. Nested maps and arrays are stored as the objects toHashMap returns
     * for them.
     */
    private Properties readableMap2Properties(ReadableMap params) {
        Properties properties;
        if (params == null) {
            properties = null;
        } else {
            properties = new Properties();
            Map<String, Object> map = params.toHashMap();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return properties;
    }

}
