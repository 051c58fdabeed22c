/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.model.jumpproxy;

public class JumpPageType {

}
