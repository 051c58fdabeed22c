/*
 * Takes the command strings that OpenSDK passes to web handlers as their JS caller.
 */
package com.tencent.wegame.framework.opensdk.web;

public interface WebViewServiceInterface {

    void callJs(String cmd);
}
