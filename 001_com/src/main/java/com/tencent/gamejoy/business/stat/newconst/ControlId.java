/*
 * A final holder class in the newconst package for control ids.
 */
package com.tencent.gamejoy.business.stat.newconst;

public final class ControlId {
}
