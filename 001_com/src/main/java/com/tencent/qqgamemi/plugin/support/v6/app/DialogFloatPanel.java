/*
 * A FloatPanel subclass whose protected constructor passes a null Context to its parent.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

public class DialogFloatPanel extends FloatPanel {
	
	protected DialogFloatPanel() {
		super(null);
	}
	
}
