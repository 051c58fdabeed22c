/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.business.camp.precampgame;

public class PreCampGameParam {
	
}
