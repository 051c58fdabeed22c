/*
 * Declares a launch handler that takes a Context and a URL and returns a boolean, alongside an
 * Action class with no members.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface LaunchHolderServiceProtocol extends WGServiceProtocol {
    class Action {

    }

    boolean handleLaunch(Context context, String url);
}
