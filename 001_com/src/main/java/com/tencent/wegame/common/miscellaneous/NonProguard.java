package com.tencent.wegame.common.miscellaneous;

/**
 * Marker for classes whose names and fields must survive obfuscation, e.g. the Param and Result
 * classes of the protocols that are (de)serialized by reflection.
 */
public interface NonProguard {
}
