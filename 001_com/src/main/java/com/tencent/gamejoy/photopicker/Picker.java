/*
 * Declares Picker, an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.photopicker;

public class Picker {}
