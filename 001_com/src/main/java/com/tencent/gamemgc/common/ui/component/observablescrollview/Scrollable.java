/*
 * Marker interface for views that take part in observable scrolling.
 */
package com.tencent.gamemgc.common.ui.component.observablescrollview;

public interface Scrollable {
}
