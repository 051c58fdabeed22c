/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.app.service;

public class PushCommon {
}
