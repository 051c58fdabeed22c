/*
 * Holds one private, shared AtomicInteger request counter that starts at zero.
 */
package com.tencent.qqlive.mediaplayer.report;

import java.util.concurrent.atomic.AtomicInteger;

public class Reporter
{
	private static AtomicInteger requestCounter = new AtomicInteger(0);
}
