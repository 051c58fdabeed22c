/*
 * Declares a public class in the constant package with no members.
 */
package com.tencent.qqgame.chatgame.constant;

public class ChatAction
{
}
