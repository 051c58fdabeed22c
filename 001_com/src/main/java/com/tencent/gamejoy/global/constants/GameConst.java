/*
 * MAX_FILE_SIZE is 10 MiB, that is 10485760 bytes, as a boxed Long.
 */
package com.tencent.gamejoy.global.constants;

public class GameConst {
	public final static Long MAX_FILE_SIZE = 10 * 1024 * 1024l;
}
