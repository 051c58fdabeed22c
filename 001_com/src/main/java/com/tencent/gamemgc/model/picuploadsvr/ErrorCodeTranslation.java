/*
 * Marker class with no members, kept only as a deprecated type.
 */
package com.tencent.gamemgc.model.picuploadsvr;

@Deprecated
public class ErrorCodeTranslation {
}
