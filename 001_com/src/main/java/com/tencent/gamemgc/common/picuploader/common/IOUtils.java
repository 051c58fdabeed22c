/*
 * An empty class whose only member is a public no-argument constructor.
 */
package com.tencent.gamemgc.common.picuploader.common;

public class IOUtils {

	public IOUtils() {
	}
}
