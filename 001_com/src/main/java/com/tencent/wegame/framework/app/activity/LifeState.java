/*
 * Names five lifecycle states: start, pause, resume, stop and destroy.
 */
package com.tencent.wegame.framework.app.activity;

public enum LifeState {
    START,
    PAUSE,
    RESUME,
    STOP,
    DESTROY
}
