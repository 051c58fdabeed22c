/*
 * Two constants, WEAK and STRONG, naming how strongly a reference is held.
 */
package com.tencent.gamemgc.framework.eventbus;

public enum ReferenceStrength {
    WEAK,
    STRONG
}
