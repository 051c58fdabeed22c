/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.wegame.gamecenter.protocol.room_ext;

public class RoomExtCmdType {
}
