/*
 * Empty public class in the apkpatch package; it declares no fields or methods.
 */
package com.tencent.gamejoy.global.utils.apkpatch;

public class DataDescriptor {
}
