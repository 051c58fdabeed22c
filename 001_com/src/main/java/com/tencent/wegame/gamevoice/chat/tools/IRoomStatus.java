package com.tencent.wegame.gamevoice.chat.tools;

/**
 * Marker interface with no members; implementing it adds no behavior.
 */
public interface IRoomStatus {
}
