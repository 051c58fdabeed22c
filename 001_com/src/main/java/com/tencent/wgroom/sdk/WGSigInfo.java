/*
 * An empty class with no fields or methods.
 */
package com.tencent.wgroom.sdk;

public class WGSigInfo {
}
