/*
 * Empty class with no fields or methods.
 */
package com.tencent.wegame.gamevoice.chat.entity;

public class RoomStatus {
}
