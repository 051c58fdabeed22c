/*
 * Declares a public, empty class with no fields or methods.
 */
package com.tencent.qqgamemi;

public class Cocos2dxGameJoyAssistant {

}
