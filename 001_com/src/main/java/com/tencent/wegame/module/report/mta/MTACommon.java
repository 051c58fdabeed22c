/*
 * Declares an empty interface with no methods or constants.
 */
package com.tencent.wegame.module.report.mta;

public interface MTACommon {}
