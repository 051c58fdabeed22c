/*
 * Exposes one static, unsynchronized raw HashMap shared across the whole process.
 */
package com.tencent.qqlive.mediaplayer.report;

import java.util.HashMap;

public class Utils {
	
	public static final HashMap sharedMap= new HashMap();
}
