/*
 * Marker interface with no methods; it only tags a layout type.
 */
package com.tencent.gamejoy.ui.global.widget.text;

public interface ReMeasureableLayout {
	
}
