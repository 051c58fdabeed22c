/*
 * Extends Application without adding or overriding any members.
 */
package com.tencent.wegame.framework.app.application;

import android.app.Application;

public class WGApplication extends Application {
}
