/*
 * Namespace interface; its nested SUBSCRIBE_NEWGAME_FROM declares no members.
 */
package com.tencent.wegame.gamecenter;

public interface MTAData {

    interface SUBSCRIBE_NEWGAME_FROM{
    }
}
