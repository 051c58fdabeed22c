/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wegame.gamecenter.protocol;

public class GameCenterCmdType {
}
