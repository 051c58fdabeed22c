/*
 * An empty public class with no fields or methods of its own.
 */
package com.tencent.qqgame.chatgame.ui;

public class UIModuleID {
}
