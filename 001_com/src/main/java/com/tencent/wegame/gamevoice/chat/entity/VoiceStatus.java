/*
 * Two-state on or off value with no behaviour.
 */
package com.tencent.wegame.gamevoice.chat.entity;

public enum VoiceStatus {
    ON,
    OFF
}
