/*
 * Declares read access to a web view's URL, title and cookie, each as a string.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface WebViewServiceProtocol extends WGServiceProtocol {
    String getUrl();

    String getTitle();

    String getCookie();

}
