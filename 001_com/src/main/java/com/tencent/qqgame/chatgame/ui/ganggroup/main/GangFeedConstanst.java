/*
 * Declares no members; nothing in the feed code reads it.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

public class GangFeedConstanst {

}
