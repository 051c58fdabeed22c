/*
 * Marker interface with no methods, so implementers take on no obligations.
 */
package com.tencent.gamejoy.ui.global.animation.listview;

public interface OnDismissCallback {
}
