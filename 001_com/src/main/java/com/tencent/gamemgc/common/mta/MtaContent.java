/*
 * Empty marker interface in the statistics package; it declares no methods.
 */
package com.tencent.gamemgc.common.mta;

public interface MtaContent {
}
